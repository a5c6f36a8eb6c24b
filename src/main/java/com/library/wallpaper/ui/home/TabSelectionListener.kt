/*
 * Tracks tab changes for HomePagerFragment. It writes each new position into the back stack
 * entry's SavedStateHandle, which the fragment reads back when its view is created. It then asks
 * the hosting WallpaperActivity for an interstitial keyed by that activity's current config.
 */
package com.library.wallpaper.ui.home

import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.helper.ads.library.core.utils.showInterstitial
import com.library.wallpaper.ui.WallpaperActivity
import com.helper.ads.library.core.utils.isAlive

// Stores the selected tab and shows an interstitial when the tab actually changes.
internal class TabSelectionListener(
    private val fragment: HomePagerFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val savedStateHandle =
            fragment.findNavController().currentBackStackEntry?.savedStateHandle ?: return
        val lastTabPosition = savedStateHandle.get<Int>("last_tab_position")

        tab ?: return
        // Selecting the stored position again is a no-op; with nothing stored, the first selection
        // always proceeds.
        if (lastTabPosition != null && tab.position == lastTabPosition) return

        savedStateHandle["last_tab_position"] = tab.position

        val activity = fragment.activity
        // A null config passes a null key to showInterstitial.
        if (activity.isAlive() && activity is WallpaperActivity) {
            activity.showInterstitial(
                activity.currentConfig()?.interstitialEnableKey,
                "wallpaper",
                ::onInterstitialDismissed,
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    /**
     * Dismissal needs no follow-up here.
     */
    private fun onInterstitialDismissed() = Unit
}
