/*
 * Tests the main hub. Every drawer entry opens its feature screen with the same module config
 * keys, and the rate prompt steps in once along the way. The share, rate and VIP entries behave as
 * the purchase and feature settings say. The top-level helper reads the title of whichever alert
 * dialog is showing, or null, and other tests in this package use it too.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import org.robolectric.RobolectricTestRunner
import base.RemoteConfigDefaults
import com.example.emojimaker.EmojiMainActivity
import com.example.ringtonemodule.RingtoneXmlMainActivity
import com.gitlab.dorrario.CallScreenMainActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.library.jalnetor.ui.main.JalneTorMainActivity
import com.library.wallpaper.ui.WallpaperActivity
import core.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The title of the dialog on screen (rate prompt, paywall, consent form). */
fun shownDialogTitle(): String? = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
    ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class AppMainActivityTest {
    @Test
    fun drawerItemsPassRatePromptAndInterstitialThenOpenTheirFeatureWithConfigKeys() {
        val hub = Launch.hub()
        val drawer = hub.binding.drawerLayout
        val features = listOf(
            R.id.nav_ringtone to RingtoneXmlMainActivity::class.java,
            R.id.nav_wallpaper to WallpaperActivity::class.java,
            R.id.nav_caller to CallScreenMainActivity::class.java,
            R.id.nav_edge to JalneTorMainActivity::class.java,
            R.id.nav_emoji to EmojiMainActivity::class.java,
        )
        // Each pass opens the drawer with the menu button and draws frames so the slide animation
        // runs. It then picks the entry, which must close the drawer before anything opens.
        features.forEachIndexed { i, (item, feature) ->
            hub.binding.menuButton.performClick()
            Launch.frames(hub)
            assertTrue(drawer.isDrawerOpen(hub.binding.navView))
            hub.binding.navView.menu.performIdentifierAction(item, 0)
            Launch.frames(hub)
            assertFalse(drawer.isDrawerOpen(hub.binding.navView))
            // Index 2 is the third feature chosen in this session.
            if (i == 2) {
                // The third feature opened is the rate prompt's start point: it shows first.
                assertNull(shadowOf(hub).nextStartedActivity)
                assertEquals("Enjoying the app?", shownDialogTitle())
                ShadowDialog.getLatestDialog().dismiss()
                Launch.idle()
            }
            val intent = shadowOf(hub).nextStartedActivity
            assertEquals(feature.name, intent.component!!.className)
            // Every feature gets the same three key names, carried as a parcelable extra.
            val keys = IntentCompat.getParcelableExtra(intent, "configKeys", ConfigKeys::class.java)!!
            assertEquals(listOf("module_banner_enable", "module_native_enable", "module_inters_enable"),
                listOf(keys.bannerEnableKey, keys.nativeEnableKey, keys.interstitialEnableKey))
        }
    }

    @Test
    fun shareRateAndVipPaywall() {
        val hub = Launch.hub()
        val menu = hub.binding.navView.menu

        menu.performIdentifierAction(R.id.nav_share, 0)
        // Share wraps a send intent in a chooser; the text is the app's share string, a newline
        // and the store page for this package.
        val chooser = shadowOf(hub).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(hub.getString(R.string.app_share) + "\nhttps://play.google.com/store/apps/details?id=" +
            hub.packageName, send.getStringExtra(Intent.EXTRA_TEXT))

        menu.performIdentifierAction(R.id.nav_rate, 0)
        Launch.idle()
        assertEquals("Enjoying the app?", shownDialogTitle())
        ShadowDialog.getLatestDialog().dismiss()

        // Subscriptions are on and nothing is bought: VIP shows and opens the paywall, which sells nothing.
        assertTrue(hub.binding.vip.isVisible)
        hub.binding.vip.performClick()
        Launch.idle()
        assertEquals("VIP", shownDialogTitle())
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(hub.binding.vip.isVisible)

        CoreSharedPreferences.purchaseIsActive = true
        // Each change is checked on a fresh hub started from an explicit intent. First, a purchase
        // hides VIP.
        assertFalse((Launch.start(Intent(hub, AppMainActivity::class.java)) as AppMainActivity).binding.vip.isVisible)
        // The purchase is cleared first, so only the flag can hide VIP in the last check.
        CoreSharedPreferences.purchaseIsActive = false
        // Adding the pair to the defaults map replaces the default for that key.
        FeatureFlags.init(hub, RemoteConfigDefaults.defaults() + ("subscribe_enable" to false))
        assertFalse((Launch.start(Intent(hub, AppMainActivity::class.java)) as AppMainActivity).binding.vip.isVisible)
    }
}
