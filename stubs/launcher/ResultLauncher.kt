// Stand-in for the ad-helper library's launcher of its own extra onboarding screen, which does not
// exist here: invoking it reports no result at once.
package launcher

import androidx.activity.ComponentActivity

class ResultLauncher private constructor() {
    operator fun invoke(onResult: (Any?) -> Unit) = onResult(null)

    companion object {
        fun register(activity: ComponentActivity) = ResultLauncher()
    }
}
