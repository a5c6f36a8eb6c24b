/*
 * Splash screen that inflates SplashBinding as its view, shows load progress in txtProgress, and
 * chooses a cold-start ad loader for the base class. It names AppMainActivity as the next screen
 * and CallScreenOnboardingMainActivity as the onboarding screen.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import app.util.DeferredCallbackHolder
import loader.AppOpenLoader
import loader.InterstitialLoader
import databinding.SplashBinding
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.helper.ads.library.core.utils.CoreSharedPreferences
import listener.AdLoadListener
import placement.AdPlacement
import splash.BaseSplashActivity

class SplashActivity : BaseSplashActivity() {

    /**
     * Stays null until onCreate finds txtProgress, so progress updates arriving earlier are
     * silently dropped.
     */
    private var progressText: TextView? = null

    override fun getLayoutResId(): Int = R.color.color_bg_splash

    override fun createSplashView(): View {
        binding = SplashBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: SplashBinding

    // Thời gian chờ
    override fun getDelay(): Long = 10_000L

    override fun nextActivity(): Class<*> = AppMainActivity::class.java

    override fun onboardingActivity(): Class<*>? = CallScreenOnboardingMainActivity::class.java

    /**
     * The percent sign precedes the number: progress 40 shows the loading string followed by "
     * %40".
     */
    override fun onProgress(progress: Int) {
        progressText?.text = "${getString(R.string.loading)} %$progress"
    }

    override fun createColdStartLoader(): DeferredCallbackHolder {
        // The first session gets an interstitial loader; later sessions get an app-open loader.
        // Both report to an AdLoadListener bound to this activity.
        val loader = if (CoreSharedPreferences.isFirstSession) {
            InterstitialLoader(
                AdPlacement("app_lovin_interstitial_id", AdLoadListener(this))
            )

        } else {
            AppOpenLoader(
                AdPlacement("app_lovin_app_open_id", AdLoadListener(this))
            )
        }

        return loader

    }

    override fun getLayoutResId2(): Int = R.color.black

    override fun getLogoRes(): Int = R.drawable.black

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so it removes the no-limits layout flag from whatever window
        // setup the base class applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        progressText = findViewById(R.id.txtProgress)
    }
}
