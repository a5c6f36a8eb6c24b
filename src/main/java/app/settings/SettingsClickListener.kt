/*
 * Callbacks for the settings sheet, one method for each of its four buttons.
 */
package app.settings

/** The settings sheet's buttons, in the order they appear: ad consent, rate, privacy policy, share. */
interface SettingsClickListener {
    fun onConsentClick()
    fun onRateClick()
    fun onPrivacyPolicyClick()
    fun onShareClick()
}
