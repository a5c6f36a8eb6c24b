// Stand-in for the ad-helper library's splash screen: it shows the app's splash view, waits for the
// cold-start ad loader (at most getDelay() ms) while reporting progress, then opens the onboarding
// on the first run, else the next activity.
package splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.core.Payload
import app.util.DeferredCallbackHolder
import com.helper.ads.library.core.utils.CoreSharedPreferences

abstract class BaseSplashActivity : AppCompatActivity() {
    abstract fun getLayoutResId(): Int
    abstract fun getLayoutResId2(): Int
    abstract fun getLogoRes(): Int
    abstract fun createSplashView(): View
    abstract fun getDelay(): Long
    abstract fun nextActivity(): Class<*>
    abstract fun onboardingActivity(): Class<*>?
    abstract fun onProgress(progress: Int)
    abstract fun createColdStartLoader(): DeferredCallbackHolder

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var loader: DeferredCallbackHolder
    private var loaded = false
    private var progress = 0
    private var startedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.setBackgroundDrawableResource(getLayoutResId())
        window.statusBarColor = ContextCompat.getColor(this, getLayoutResId2())
        setContentView(createSplashView())
        CoreSharedPreferences.tryInit(this)
        loader = createColdStartLoader()
        loader.setListener { loaded = true }
        startedAt = SystemClock.uptimeMillis()
        handler.post(::tick)
    }

    /** Every 100 ms: progress follows the waited time, and runs out quickly once the ad is loaded. */
    private fun tick() {
        if (isFinishing) return
        onProgress(progress)
        if (progress >= 100) return proceed()
        val waited = ((SystemClock.uptimeMillis() - startedAt) * 100 / getDelay()).toInt()
        progress = minOf(100, if (loaded) progress + 25 else maxOf(progress, waited))
        handler.postDelayed(::tick, 100)
    }

    private fun proceed() {
        val onboarding = onboardingActivity()
        val target = if (onboarding != null && !CoreSharedPreferences.isOnboardingShown) onboarding else nextActivity()
        loader.dispatch(Payload(this), "splash", target)
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
