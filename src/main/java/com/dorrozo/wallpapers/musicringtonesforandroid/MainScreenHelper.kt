package com.dorrozo.wallpapers.musicringtonesforandroid

import android.app.Activity

/** Called once the paywall opened from the main screen has closed. */
object MainScreenHelper {
    /** The VIP button is already recomputed by the caller; nothing else on the main screen depends on a purchase. */
    fun onPaywallClosed(activity: Activity) = Unit
}
