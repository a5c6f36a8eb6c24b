// Stand-in for the ad consent SDK's consent form. No ad network is reachable, so there is nothing
// to consent to: the form says so and reports back when it closes.
package consent

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object ConsentManager {
    fun requestConsent(activity: Activity, force: Boolean, onDone: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("Ad consent")
            .setMessage("No ads are shown in this build, so no consent is needed.")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDone() }
            .show()
    }
}
