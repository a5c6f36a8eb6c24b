/*
 * Shows a bottom-anchored settings sheet whose action buttons call a SettingsClickListener and
 * then close it. onCreateView inflates the binding that every later step reads, and onStart styles
 * the window. onViewCreated sets visibility, click handlers and the personalized-ads switch, which
 * mirrors the stored preference. show() attaches the listener before display.
 */
package app.settings

import prefs.PersonalizedAdsPrefs
import config.FeatureFlags
import databinding.SettingsBinding
import admost.sdk.base.AdMost
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.dorrozo.wallpapers.musicringtonesforandroid.R

class SettingsDialogFragment : DialogFragment() {
    private var binding: SettingsBinding? = null
    /**
     * Optional; when null, button taps only dismiss the dialog.
     */
    private var listener: SettingsClickListener? = null

    fun setListener(listener: SettingsClickListener) {
        this.listener = listener
    }

    /**
     * Throws a NullPointerException if called before onCreateView has set the binding.
     */
    private fun getBinding(): SettingsBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onStart() {
        super.onStart()
        // Full width and content height, pinned to the bottom with the content behind dimmed to
        // half.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.decorView?.setBackgroundResource(android.R.color.black)
        dialog?.window?.setDimAmount(0.5f)
        (context)?.let {
            // Runs only while a context is attached, which supplies the window background
            // drawable.
            dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(it, R.drawable.settings_dialog_bg))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-zero only when FLAG_DEBUGGABLE is set in the app's flags.
        val isDebug = (0 != (ApplicationInfo.FLAG_DEBUGGABLE and requireActivity().applicationInfo.flags))

        // Each reported label recomputes the consent button's visibility together with the debug
        // flag.
        AdMost.getInstance().setPrivacyConsentListener(requireContext()) { vendor_label: String? ->
            updateAdConsentVisibility(isDebug, vendor_label)
        }
        // Shown only when the subscribe_enable flag is on and CoreSharedPreferences reports an
        // active purchase.
        getBinding().settingsSubsciptionBtn.visibility = if (FeatureFlags.instance.isEnabled("subscribe_enable") && CoreSharedPreferences.purchaseIsActive) View.VISIBLE else View.GONE
        // The consent button is hidden while the subscription button is shown
        if (getBinding().settingsAdConsentBtn.visibility == View.VISIBLE) {
            getBinding().settingsAdConsentBtn.visibility =
                if (getBinding().settingsSubsciptionBtn.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Each action button tells the listener and then dismisses; the subscription button opens
        // the store instead and leaves the dialog open.
        getBinding().settingsAdConsentBtn.setOnClickListener { onPrimaryClick(it) }
        getBinding().settingsSecondaryBtn.setOnClickListener { onSecondaryClick(it) }
        getBinding().settingsTertiaryBtn.setOnClickListener { onTertiaryClick(it) }
        getBinding().settingsQuaternaryBtn.setOnClickListener { onQuaternaryClick(it) }
        getBinding().settingsSubsciptionBtn.setOnClickListener { openSubscriptions(it) }
        // A null stored preference reads as not allowed, so the switch starts unchecked.
        getBinding().settingsPersonalizedAdsSwitch.isChecked = PersonalizedAdsPrefs(view.context).isAllowed() ?: false
        getBinding().settingsPersonalizedAdsSwitch.setOnClickListener { toggleAdsSetting(it) }
    }

    // Shown in debug builds or when a consent label other than "None" is reported
    private fun updateAdConsentVisibility(isDebug: Boolean, vendorLabel: String?) {
        // Example: a release build with label "None" or null gives GONE; any other label, or any
        // label in a debug build, gives VISIBLE.
        getBinding().settingsAdConsentBtn.visibility =
            if (isDebug || (null != vendorLabel && (vendorLabel != "None"))) View.VISIBLE else View.GONE
    }

    private fun onPrimaryClick(v: View) {
        listener?.onConsentClick()
        dismiss()
    }

    private fun onSecondaryClick(v: View) {
        listener?.onRateClick()
        dismiss()
    }

    private fun onTertiaryClick(v: View) {
        listener?.onPrivacyPolicyClick()
        dismiss()
    }

    private fun onQuaternaryClick(v: View) {
        listener?.onShareClick()
        dismiss()
    }

    private fun openSubscriptions(view: View) {
        // Restricting the intent to the store package keeps other apps from handling the URI;
        // startActivity throws if that package is absent.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
        intent.setPackage("com.android.vending")
        startActivity(intent)
    }

    private fun toggleAdsSetting(view: View) {
        // Flips the stored value, treating null as false: null or false becomes true, and true
        // becomes false.
        val isAdsPersonalizationAllowed: Boolean =
            PersonalizedAdsPrefs(view.context).isAllowed() ?: false
        PersonalizedAdsPrefs.setAllowed(
            view.context,
            isAdsPersonalizationAllowed.not()
        )
        // Rereads the store after writing so the switch shows the saved value.
        getBinding().settingsPersonalizedAdsSwitch.isChecked = PersonalizedAdsPrefs(view.context).isAllowed() ?: false
    }

    companion object {
        /**
         * The tag passed is the new fragment's own, which is null until it is added.
         */
        fun show(activity: FragmentActivity, listener: SettingsClickListener) {
            val dialog = SettingsDialogFragment()
            dialog.setListener(listener)
            dialog.show(activity.supportFragmentManager,dialog.tag)
        }
    }
}
