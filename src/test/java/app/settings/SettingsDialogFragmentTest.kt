/*
 * Walks through the settings sheet opened from the hub. The ad-consent button depends on region
 * and purchase state, and the personalised-ads choice persists between openings. The remaining
 * buttons open the rate prompt, a link and a share chooser.
 */
package app.settings

import android.content.Intent
import androidx.core.view.isVisible
import org.robolectric.RobolectricTestRunner
import com.dorrozo.wallpapers.musicringtonesforandroid.Launch
import com.dorrozo.wallpapers.musicringtonesforandroid.shownDialogTitle
import com.helper.ads.library.core.utils.CoreSharedPreferences
import databinding.SettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsDialogFragmentTest {
    @Test
    fun buttonsReachTheHubHandlersAndChoicesPersist() {
        // A region with a consent rule for personalised ads shows the consent button.
        Locale.setDefault(Locale.GERMANY)
        val hub = Launch.hub()
        // Each opening clicks the hub's settings button and binds the sheet's view; single() also
        // fails if an earlier sheet is still attached.
        fun open(): SettingsBinding {
            hub.binding.settingsButton.performClick()
            Launch.idle()
            val sheet = hub.supportFragmentManager.fragments.filterIsInstance<SettingsDialogFragment>().single()
            return SettingsBinding.bind(sheet.requireView())
        }
        // Takes the next activity the hub started, removing it from the recorded queue.
        fun opened() = shadowOf(hub).nextStartedActivity

        var sheet = open()
        assertFalse(sheet.settingsSubsciptionBtn.isVisible)
        assertFalse(sheet.settingsPersonalizedAdsSwitch.isChecked)
        sheet.settingsPersonalizedAdsSwitch.performClick()
        assertTrue(sheet.settingsPersonalizedAdsSwitch.isChecked)
        // The consent button shows only once personalised ads are on in such a region.
        assertTrue(sheet.settingsAdConsentBtn.isVisible)
        sheet.settingsAdConsentBtn.performClick()
        Launch.idle()
        assertEquals("Ad consent", shownDialogTitle())
        ShadowDialog.getLatestDialog().dismiss()

        Locale.setDefault(Locale.US)
        sheet = open()
        assertFalse(sheet.settingsAdConsentBtn.isVisible)
        // A fresh sheet reads the saved choice, so the switch is still on.
        assertTrue(sheet.settingsPersonalizedAdsSwitch.isChecked)
        sheet.settingsSecondaryBtn.performClick()
        Launch.idle()
        assertEquals("Enjoying the app?", shownDialogTitle())
        ShadowDialog.getLatestDialog().dismiss()

        open().settingsTertiaryBtn.performClick()
        // The tertiary button opens the privacy page, with its address as the intent's data.
        assertEquals("https://example.com/privacy", opened().dataString)
        open().settingsQuaternaryBtn.performClick()
        assertEquals(Intent.ACTION_CHOOSER, opened().action)

        Locale.setDefault(Locale.GERMANY)
        CoreSharedPreferences.purchaseIsActive = true
        sheet = open()
        assertTrue(sheet.settingsSubsciptionBtn.isVisible)
        // With a purchase active, the subscription button shows and the consent button hides, even
        // in the consent region.
        assertFalse(sheet.settingsAdConsentBtn.isVisible)
    }
}
