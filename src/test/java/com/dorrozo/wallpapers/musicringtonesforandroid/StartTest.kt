/*
 * Checks app start. The application is injected and its feature flags are loaded before any screen
 * shows. The splash then counts its progress up, finishes and opens onboarding on a first run.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import app.di.ApplicationInjector
import core.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationSetsUpThenSplashShowsProgressAndOpensOnboardingOnFirstRun() {
        val app = Launch.app as CallScreenApplication
        assertTrue(app.injected && app.generatedComponent() is ApplicationInjector)
        assertTrue(FeatureFlags.getBoolean("subscribe_enable"))

        val splash = Launch.splash()
        val progress = splash.findViewById<TextView>(R.id.txtProgress)!!
        // The text starts at 0 and reads 25 after 100 ms of main-looper time.
        assertEquals("Loading %0", progress.text.toString())
        Launch.idle(100)
        assertEquals("Loading %25", progress.text.toString())
        assertFalse(splash.isFinishing)
        // Nothing has been started yet, so the splash is still showing.
        assertNull(shadowOf(splash).nextStartedActivity)

        // 600 ms in total is enough for the splash to finish and start the next screen.
        Launch.idle(500)
        assertTrue(splash.isFinishing)
        assertEquals(CallScreenOnboardingMainActivity::class.java.name,
            shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
