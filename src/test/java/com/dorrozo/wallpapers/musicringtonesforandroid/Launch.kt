/*
 * Brings the app up through its real entry points under Robolectric: the launcher intent, the
 * splash, then onboarding or the hub. Time on the main looper moves only when a helper idles it.
 * Each started screen is taken from the previous activity's recorded queue and built with full
 * setup.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.Host
import java.time.Duration

/** Starts the app as a user does, from the launcher icon, and follows the screens it opens. */
object Launch {
    val app: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Moves the main looper's clock by millis and runs whatever falls due; 0 runs only what is due
     * now.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Draws [activity]'s window for [millis] ms, a frame each 50 ms: view animations (the drawer's slide) move on draws. */
    fun frames(activity: Activity, millis: Long = 700) {
        val view = activity.window.decorView
        // The bitmap takes the decor view's size, so the window must already be laid out; a zero
        // size makes createBitmap fail.
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        // The default of 700 ms gives 14 frames.
        repeat((millis / 50).toInt()) { idle(50); view.draw(canvas) }
    }

    /**
     * Needs an explicit component. setup runs the activity through create, start and resume until
     * it is visible.
     */
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** The launcher's intent for this app, from the manifest. */
    fun splash() = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as SplashActivity

    /** Starts the activity that [from] opened last. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity)

    /** Splash run out (no ad to wait for): the screen it opens. */
    fun afterSplash(): Activity = splash().let { idle(1000); next(it) }

    /** From the launcher to the main hub, through the onboarding when it shows. */
    fun hub(): AppMainActivity {
        Host.startProviders()
        // A second of idling lets the splash finish before its started activity is taken.
        val first = afterSplash()
        // Without onboarding, the splash went straight to the hub.
        if (first !is CallScreenOnboardingMainActivity) return first as AppMainActivity
        // Completes onboarding directly, after which the activity it starts is the hub.
        first.finishOnboarding(true)
        return next(first) as AppMainActivity
    }
}
