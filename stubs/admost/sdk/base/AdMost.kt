// Stand-in for the AdMost ad SDK's privacy consent state. With no consent SDK, the consent rule is
// read off the device's region (the default locale's country): the EEA countries, the UK and
// Switzerland, which have a consent rule for personalised ads, report "GDPR"; every other region
// reports "None".
package admost.sdk.base

import android.content.Context
import java.util.Locale

class AdMost private constructor() {
    fun setPrivacyConsentListener(context: Context, listener: (String?) -> Unit) =
        listener(if (Locale.getDefault().country in CONSENT_REGIONS) "GDPR" else "None")

    companion object {
        private val instance = AdMost()

        private val CONSENT_REGIONS = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"
        )

        @JvmStatic
        fun getInstance() = instance
    }
}
