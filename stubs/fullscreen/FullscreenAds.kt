// Stand-in for the ad-helper library's fullscreen ad tracker (an app-open ad when the user comes
// back to the app) and its config. With no ads it has nothing to show.
package fullscreen

import android.app.Activity
import nativead.NativeAdBinder

class FullscreenAdConfig(excludedBinders: List<NativeAdBinder>) {
    class Builder {
        private val excluded = mutableListOf<NativeAdBinder>()

        fun excludedBinders(block: MutableList<NativeAdBinder>.() -> Unit) = excluded.block()

        fun build() = FullscreenAdConfig(excluded.toList())
    }
}

class FullscreenAdTracker(enabled: Boolean, mainActivity: Class<*>, config: FullscreenAdConfig) {
    fun onFullscreenItemShowed() = Unit
    fun onMainActivityCreated(activity: Activity) = Unit
    fun onActivityCreated(activity: Activity) = Unit
    fun onMainActivityDestroyed(activity: Activity) = Unit
    fun onActivityResumed(activity: Activity) = Unit
}
