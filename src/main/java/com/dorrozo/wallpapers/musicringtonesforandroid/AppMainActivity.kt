/*
 * Runs the main screen: a navigation drawer, a settings dialog, a VIP paywall button and sharing,
 * and it also serves as the ad host for feature modules. Each drawer entry for a feature screen
 * goes through rateThenRun. RateDialog.showIfNeeded runs first and hands an AdResult to a
 * callback, which may show an interstitial before the screen's launcher runs. Each launcher logs
 * an analytics event, then starts its activity with the shared configKeys. Listeners and the
 * paywall callback all read binding, so onCreate sets it before registering any of them.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import ads.AdManager
import ads.NativeAd
import applovin.AppLovinAd
import app.di.BaseHiltActivity
import app.di.LoadingViewModel
import consent.ConsentManager
import core.AdHost
import core.FeatureFlags
import core.openPrivacyPolicy
import databinding.AppMainBinding
import nativead.NativeAdBinder
import paywall.PaywallManager
import ratedialog.RateDialog
import rating.RateFlow.AdResult
import app.settings.SettingsClickListener
import app.settings.SettingsDialogFragment
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.example.emojimaker.EmojiMainActivity
import com.example.ringtonemodule.RingtoneXmlMainActivity
import com.gitlab.dorrario.CallScreenMainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.ActivityUtils
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.InterstitialUtils
import com.library.jalnetor.ui.main.JalneTorMainActivity
import com.library.wallpaper.ui.WallpaperActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

class AppMainActivity : BaseHiltActivity(), SettingsClickListener, AdHost {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AppMainBinding

    /**
     * A single interstitial instance lives as long as this activity, and getInterstitial hands out
     * this same object on every call.
     */
    private val interstitialAd = AppLovinAd("app_lovin_interstitial_id")

    val viewModel : LoadingViewModel by viewModels()


    /**
     * The three remote flag names for banner, native and interstitial ads are passed unchanged to
     * every feature screen launcher.
     */
    val configKeys = ConfigKeys(
        "module_banner_enable",
        "module_native_enable",
        "module_inters_enable"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setup(this)
        binding = AppMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before purchaseIsActive is read in the paywall check and the VIP visibility
        // line below.
        CoreSharedPreferences.tryInit(this)

        binding.menuButton.setOnClickListener { onDrawerButtonClick(it) }

        // The paywall opens on creation only when all four hold: subscriptions are enabled, the
        // view model is not loading, the after-tutorial flag is on, and no purchase is active.
        // Closing it refreshes the VIP button through handleVipVisibility.
        if (FeatureFlags.getBoolean("subscribe_enable") && !viewModel.isLoading && FeatureFlags.getBoolean("show_paywall_after_tutor_inters") && !CoreSharedPreferences.purchaseIsActive) {
            PaywallManager.getInstance().showPaywall(
                this,
                "CallerifyPaywall1",
                "main"
            ) { handleVipVisibility() }
        }
        // The same expression is re-evaluated in handleVipVisibility after the paywall closes, so
        // a purchase made there hides the button.
        binding.vip.isVisible = FeatureFlags.getBoolean("subscribe_enable") && !CoreSharedPreferences.purchaseIsActive
        binding.settingsButton.setOnClickListener { onSettingsClick() }
        binding.vip.setOnClickListener { onVipButtonClick() }
        // A null tint list leaves the menu icons in their own drawable colors instead of a single
        // tint.
        binding.navView.itemIconTintList = null
        binding.navView.post {
            // The call screen title is two lines in resources; show it on one line in the menu.
            val callerMenuItem = binding.navView.menu.findItem(R.id.nav_caller)
            callerMenuItem?.title = getString(R.string.call_screen).replace(System.lineSeparator(), " ")
        }
        // Each handled item closes the drawer before its action and returns true.
        // Unknown ids return false so they are not marked handled.
        binding.navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.nav_ringtone -> {
                    binding.drawerLayout.closeDrawers()
                    openRingtoneAfterRate()
                    true
                }

                R.id.nav_wallpaper -> {
                    binding.drawerLayout.closeDrawers()
                    openWallpaperAfterRate()
                    true
                }

                R.id.nav_caller -> {
                    binding.drawerLayout.closeDrawers()
                    openCallScreenAfterRate()
                    true
                }

                R.id.nav_edge -> {
                    binding.drawerLayout.closeDrawers()
                    openJalneTorAfterRate()
                    true
                }

                R.id.nav_emoji -> {
                    binding.drawerLayout.closeDrawers()
                    openEmojiMakerAfterRate()
                    true
                }

                R.id.nav_share -> {
                    binding.drawerLayout.closeDrawers()
                    onShareClick()
                    true
                }

                R.id.nav_rate -> {
                    binding.drawerLayout.closeDrawers()
                    onRateClick()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Each launcher logs its event before starting the screen, so the event is recorded even if
     * the start fails.
     */
    private fun openRingtoneScreen() {
        FirebaseAnalytics.getInstance(this).logEvent("ringtone_open", null)
        RingtoneXmlMainActivity.start(this, configKeys)
    }

    private fun openWallpaperScreen() {
        FirebaseAnalytics.getInstance(this).logEvent("wallpaper_open", null)
        WallpaperActivity.start(this, configKeys)
    }

    private fun openCallScreen() {
        FirebaseAnalytics.getInstance(this).logEvent("call_screen_open", null)
        // Unlike the other screens, the call screen also receives a content app id and a
        // background items key.
        CallScreenMainActivity.start(
            this,
            configKeys,
            "YOUR_CONTENT_APP_ID",
            "background_items_new_new"
        )
    }

    private fun openJalneTorScreen() {
        FirebaseAnalytics.getInstance(this).logEvent("edge_light_open", null)
        JalneTorMainActivity.start(this, configKeys)
    }

    private fun openEmojiMakerScreen() {
        FirebaseAnalytics.getInstance(this).logEvent("emoji_maker_open", null)
        EmojiMainActivity.start(this, configKeys)
    }

    /**
     * These wrappers are what the drawer calls, so every feature screen passes through the rate
     * prompt and the possible interstitial first.
     */
    fun openRingtoneAfterRate() {
        rateThenRun { openRingtoneScreen() }
    }

    fun openWallpaperAfterRate() {
        rateThenRun { openWallpaperScreen() }
    }

    fun openCallScreenAfterRate() {
        rateThenRun { openCallScreen() }
    }

    fun openJalneTorAfterRate() {
        rateThenRun { openJalneTorScreen() }
    }

    fun openEmojiMakerAfterRate() {
        rateThenRun { openEmojiMakerScreen() }
    }

    /** Shows the rate prompt when due, then runs the action, possibly after an interstitial. */
    fun rateThenRun(action: Runnable) {
        // Both branches use the same frequency and start-point keys for the rate dialog. They
        // differ only in what the callback does with the AdResult.
        if (getInterstitial() == null){
            RateDialog.showIfNeeded(this, null, "rate_click_frequency", "rate_start_point") {
                runAfterAd(action, it)
            }
        } else{
            RateDialog.showIfNeeded(this, null, "rate_click_frequency", "rate_start_point") {
                runOrShowInterstitial(action, this, it)
            }
        }
    }

    /**
     * The result is not consulted, and the action runs right away.
     */
    private fun runAfterAd(action: Runnable, result: AdResult) {
        action.run()
    }

    private fun ignoreAdResult(result: AdResult) {
    }

    /**
     * If the result reports an ad as already shown, the screen opens with no second ad. Otherwise
     * InterstitialUtils shows the interstitial under the "home_page_inters" placement, gated by
     * the "app_lovin_interstitial_enabled" key, and the action runs in its completion callback.
     */
    private fun runOrShowInterstitial(action: Runnable, activity: AppMainActivity, result: AdResult) {
        if(result.isShown()) runNow(action)
        else InterstitialUtils.showInterstitial(activity, "app_lovin_interstitial_enabled", "home_page_inters") {
            runNow(action)
        }
    }

    private fun runNow(action: Runnable) {
        action.run()
    }


    /**
     * The consent form is requested with true, and its completion callback does nothing.
     */
    override fun onConsentClick() {
        ConsentManager.requestConsent(this, true) {
        }
    }

    /**
     * Unlike rateThenRun, this shows the rate dialog without the frequency check. The result goes
     * to ignoreAdResult, so no screen follows.
     */
    override fun onRateClick() {
        RateDialog.show(this) {
            ignoreAdResult(it)
        }
    }

    override fun getInterstitial(): AdManager {
        return interstitialAd
    }

    override fun loadNativeAd(
        activity: Activity,
        container: LinearLayout?,
        format: NativeAd.AdFormat,
        key: String?,
        onEvent: ((Boolean) -> Unit)?
    ) {
        // A new native ad object is created on every call, and the binder is chosen from the
        // requested format.
        val nativeAd = AppLovinAd("app_lovin_native_id")

        nativeAd.loadNative(activity, container, NativeAdBinder.from(format), key, onEvent)
    }

    override fun onPrivacyPolicyClick() {
        openPrivacyPolicy()
    }

    override fun onShareClick() {
        shareApp(R.string.app_share)
    }

    /** Shares the store link of this app, prefixed with the given text or the default share text. */
    fun Context.shareApp(messageRes: Int?) {
        // A null id falls back to R.string.app_share. onShareClick passes that same id, so both
        // paths produce the same text.
        val message = messageRes?.let { getString(it) } ?: getString(R.string.app_share)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The store listing link is built from packageName, so it always points at the installed
        // app's own id.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            message + "\nhttps://play.google.com/store/apps/details?id=" + packageName
        )
        intent.type = "text/plain"
        // The message is also used as the chooser title.
        startActivity(Intent.createChooser(intent, message))
    }


    private fun onSettingsClick() {
        // The activity is passed both as the host and as the SettingsClickListener, so settings
        // actions arrive at the overrides below.
        SettingsDialogFragment.show(this,this)
    }

    /**
     * Runs when the paywall opened in onCreate closes. It rechecks purchase state, since a
     * purchase may have just become active, and then lets MainScreenHelper react.
     */
    private fun handleVipVisibility() {
        binding.vip.isVisible = FeatureFlags.getBoolean("subscribe_enable") && !CoreSharedPreferences.purchaseIsActive
        MainScreenHelper.onPaywallClosed(this)
    }

    /**
     * The same paywall opens from the VIP button under the "home_vip_btn" placement, and its close
     * callback does nothing.
     */
    private fun onVipButtonClick() {
        PaywallManager.getInstance().showPaywall(
            this,
            "CallerifyPaywall1",
            "home_vip_btn"
        ) {
        }
    }

    private fun onDrawerButtonClick (v: View?) {
        // The tap is logged before the drawer opens.
        FirebaseAnalytics.getInstance(this).logEvent("drawer_menu_click", null)
        binding.drawerLayout.open()
    }


    /**
     * The drawer closes only when it is open, and the return value reports which case happened.
     */
    fun closeDrawerIfOpen(): Boolean {
        return if (binding.drawerLayout.isDrawerOpen(binding.navView)) {
            // This closes every drawer, although the check above looks only at navView.
            binding.drawerLayout.closeDrawers()
            true
        } else false
    }


}
