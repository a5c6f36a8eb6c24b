// Stand-in for the ad-helper library's ad state. No ad network is reachable here, so the ads of a
// screen are never ready.
package com.helper.ads.library.core.utils

import android.app.Activity

object AdsState {
    fun isReady(activity: Activity): Boolean = false
}
