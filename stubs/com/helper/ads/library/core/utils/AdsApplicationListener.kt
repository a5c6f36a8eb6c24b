// Stand-in for the ad-helper library's hook an Application implements to be told which activity
// is in front, so that ads still loading can be shown there.
package com.helper.ads.library.core.utils

import android.app.Activity

interface AdsApplicationListener {
    fun setActivity(activity: Activity)
}
