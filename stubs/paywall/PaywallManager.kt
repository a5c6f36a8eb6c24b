// Stand-in for the ad-helper library's paywall (subscription offer). There is no billing here:
// it shows that nothing can be bought, leaves the purchase state unpaid and reports its closing.
package paywall

import android.app.Activity
import androidx.appcompat.app.AlertDialog

class PaywallManager private constructor() {
    fun showPaywall(activity: Activity, paywallId: String, source: String, onClose: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("VIP")
            .setMessage("No subscription can be bought in this build.")
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onClose() }
            .show()
    }

    companion object {
        private val instance = PaywallManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
