/*
 * Walks the app's first screens in order, starting or advancing each activity through Launch and
 * capturing it with show after every step. The captures share count, so their file names number
 * the screens in the order they were visited. The casts on Launch.next's result fail the test if
 * another activity comes up.
 */
package example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorrozo.wallpapers.musicringtonesforandroid.AppMainActivity
import com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenOnboardingMainActivity
import com.dorrozo.wallpapers.musicringtonesforandroid.Launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.Host
import java.io.File

/**
 * Starts the app as its users do, with Robolectric as the host: the launcher's SplashActivity (no ad
 * to wait for), the first-run onboarding and the main hub with its drawer. Prints each screen it
 * reaches (activity and visible texts) and saves a screenshot of each under target/screens/.
 *
 *     mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * Climbs from the working directory to the first ancestor holding build/resources.py, so
     * captures land in one place wherever the test is started from; if no ancestor has that file,
     * first throws and the class cannot be constructed.
     */
    private val screens = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
        .first { File(it, "build/resources.py").exists() }.resolve("target/screens").apply { mkdirs() }
    private var count = 0

    @Test
    fun run() {
        Host.startProviders()
        val splash = Launch.splash()
        show(splash)
        Launch.idle(1000)

        val onboarding = Launch.next(splash) as CallScreenOnboardingMainActivity
        show(onboarding)
        // Two presses are expected to keep the onboarding on screen, each captured after five
        // seconds of idling; the third press below must lead to the hub.
        repeat(2) {
            onboarding.foreground.btnAction.performClick()
            Launch.idle(5000)
            show(onboarding)
        }
        onboarding.foreground.btnAction.performClick()

        val hub = Launch.next(onboarding) as AppMainActivity
        show(hub)
        hub.binding.menuButton.performClick()
        Launch.frames(hub)
        show(hub)
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // isShown is false when this view or any ancestor is not visible, so whole hidden
            // subtrees are skipped.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect())) texts += view.text.toString().replace('\n', ' ')
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        val file = File(screens, "%02d-%s.png".format(++count, activity.javaClass.simpleName))
        // createBitmap throws when the width or height is 0, so the decor view must already be
        // laid out; the quality of 100 below is ignored, as PNG is lossless.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}  ->  $file")
    }
}
