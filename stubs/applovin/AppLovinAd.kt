// Stand-in for the ad-helper library's AppLovin ads: no ad network is reachable, so a native ad
// never loads; the container stays empty and onEvent hears it did not load.
package applovin

import android.app.Activity
import android.widget.LinearLayout
import ads.AdManager
import nativead.NativeAdBinder

class AppLovinAd(key: String) : AdManager() {
    fun loadNative(activity: Activity, container: LinearLayout?, binder: NativeAdBinder, enableKey: String?, onEvent: ((Boolean) -> Unit)? = null) {
        onEvent?.invoke(false)
    }
}
