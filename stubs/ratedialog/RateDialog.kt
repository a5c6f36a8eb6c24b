// Stand-in for the ad-helper library's rate prompt. showIfNeeded counts its calls and shows the
// prompt from the start point on, every frequency-th call (both from the remote-config defaults);
// "Rate" opens the app's store page. The callback runs when the prompt closes, or at once.
package ratedialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import core.FeatureFlags
import rating.RateFlow

object RateDialog {
    fun showIfNeeded(activity: Activity, config: Any?, frequencyKey: String, startKey: String, onResult: (RateFlow.AdResult) -> Unit) {
        val prefs = activity.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE)
        val count = prefs.getInt("count", 0) + 1
        prefs.edit().putInt("count", count).apply()
        val start = FeatureFlags.get(startKey) as? Int ?: Int.MAX_VALUE
        val frequency = FeatureFlags.get(frequencyKey) as? Int ?: 1
        if (count >= start && (count - start) % frequency == 0) show(activity, onResult)
        else onResult(RateFlow.AdResult(false))
    }

    fun show(activity: Activity, onResult: (RateFlow.AdResult) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("Enjoying the app?")
            .setMessage("Rate it on the store.")
            .setPositiveButton("Rate") { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
            }
            .setNegativeButton("Later", null)
            .setOnDismissListener { onResult(RateFlow.AdResult(true)) }
            .show()
    }
}
