// Stand-in for the AdMost ad SDK's privacy consent state: with no consent SDK the consent vendor
// is "None".
package admost.sdk.base

import android.content.Context

class AdMost private constructor() {
    fun setPrivacyConsentListener(context: Context, listener: (String?) -> Unit) = listener("None")

    companion object {
        private val instance = AdMost()

        @JvmStatic
        fun getInstance() = instance
    }
}
