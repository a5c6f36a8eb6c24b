/*
 * Shows a pager with two tabs, ringtones and favorites, where swiping is turned off so only
 * tapping a tab changes the page, and asks for an interstitial ad on tab selections. The view
 * binding exists only between onCreateView and onDestroyView. TabLayoutMediator titles each tab
 * from a local list by position. One BooleanRef flag is shared with the tab listener so that its
 * first onTabSelected call only sets the flag.
 */
package com.example.ringtonemodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ringtone.databinding.RingtoneHomeBinding
import app.ringtone.res.StringRes
import com.example.ringtonemodule.RingtoneXmlMainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.helper.ads.library.core.utils.AdsUtils
import com.helper.ads.library.core.utils.isAlive
import ringtone.ui2.SectionsPagerAdapter
import kotlin.jvm.internal.Ref

internal class RingtoneHomeFragment : Fragment() {

    private var binding: RingtoneHomeBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, because binding is
     * null then.
     */
    private val requireBinding get() = binding!!



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RingtoneHomeBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to a destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setTabTitle reads this list by pager position, so position 0 is ringtones and 1 is
        // favorites; a position past the end would throw.
        val listOfTab = listOf(
            getString(StringRes.ringtone_module_text_ringtones),
            getString(StringRes.ringtone_module_title_favorites)
        )

        requireBinding.homePager.adapter = SectionsPagerAdapter(this)
        TabLayoutMediator(
            requireBinding.homePagerTab,
            requireBinding.homePager
        ) { tab, position ->
            setTabTitle(listOfTab, tab, position)
        }.attach()

        // Starts false; the listener flips it on its first selection callback and reads it on
        // later ones.
        val isFirst = Ref.BooleanRef()

        // disabled viewPager swipe to change tab
        requireBinding.homePager.isUserInputEnabled = false

        requireBinding.homePagerTab.addOnTabSelectedListener(object : TabSelectionListener(isFirst, this@RingtoneHomeFragment) {})
    }

    companion object {

        private fun setTabTitle(
            listOfTab: List<String>,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // For example, position 1 gets the favorites string.
            tab.text = listOfTab[position]
        }
    }

    private open class TabSelectionListener(
        val isFirst: Ref.BooleanRef,
        val ringtoneHomeFragment: RingtoneHomeFragment
    ) : TabLayout.OnTabSelectedListener {
        private companion object {
            /**
             * Passed as the completion callback, so nothing runs after the interstitial.
             */
            fun doNothing() { /* No implementation needed */ }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            /* Not used */
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            /* Not used */
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // The first selection after the listener is attached sets the flag and returns without
            // asking for an ad.
            if (!isFirst.element) {
                isFirst.element = true
                return
            }

            val ctx = ringtoneHomeFragment.activity
            // An ad is requested only when the activity is alive and is a RingtoneXmlMainActivity,
            // because its configKeys supply the enable key; null configKeys pass a null key.
            if (ctx.isAlive() && ctx is RingtoneXmlMainActivity) {
            AdsUtils.showInterstitial(
                ctx,
                ctx.configKeys?.interstitialEnableKey,
                "ringtone_tab_inters",
                ::doNothing
            )}
        }
    }
}
