// Stand-in for the ad-helper library's ad calls. No ad network is reachable here: no ad ever
// loads or shows, and each callback runs at once so the screen's own flow goes on.
package com.helper.ads.library.core.utils

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import ads.AdFormat
import ads.AdUnit
import nativeads.NativeAdOptions

/** True while the activity can still be used: it exists, is not finishing and not destroyed. */
fun Activity?.isAlive(): Boolean = this != null && !isFinishing && !isDestroyed

/** The ad slots of a screen; each call leaves its container empty. */
class AdSlots internal constructor() {
    fun attachNative(container: LinearLayout, format: AdUnit.AdFormat, enableKey: String?) = Unit
    fun loadAd(container: ViewGroup, type: AdFormat.Type, enableKey: String?) = Unit
    fun addNative(container: LinearLayout?, type: NativeAdOptions.Type, enableKey: String?) = Unit
    fun attachTo(container: ViewGroup, type: AdFormat.Kind, keyToUse: String?) = Unit
}

fun Activity.attachAd(block: AdSlots.() -> Unit) = AdSlots().block()

/** Shows no interstitial and runs [onDone] at once. */
fun Activity.showInterstitial(enableKey: String?, placement: String, onDone: () -> Unit) = onDone()

fun showInterstitialAd(act: Activity, interAdUnit: String?, screenName: String, onDone: () -> Unit) =
    act.showInterstitial(interAdUnit, screenName, onDone)

object InterstitialUtils {
    fun showInterstitial(activity: Activity, enableKey: String?, placement: String, onDone: () -> Unit) =
        activity.showInterstitial(enableKey, placement, onDone)
}

object AdsUtils {
    fun attachAd(activity: Activity, block: AdSlots.() -> Unit) = activity.attachAd(block)

    fun showInterstitial(context: Activity, keyToUse: String?, placement: String, onCompleted: Runnable?) =
        context.showInterstitial(keyToUse, placement) { onCompleted?.run() }
}
