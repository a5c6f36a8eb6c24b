// Stand-in for the ad-helper library's entry gate, which a module runs as it opens (consent and
// start-up checks of the ad SDKs). There is nothing to consent to here: the check passes, and the
// flow, if started, reports success at once.
package common

import android.app.Activity

object EntryCheck {
    fun isPassed(activity: Activity): Boolean = true
}

object EntryFlow {
    fun start(activity: Activity, onDone: (Boolean) -> Unit) = onDone(true)
}
