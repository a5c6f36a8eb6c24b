/*
 * Three-page call-screen onboarding built on OnboardingBaseActivity. All pages reuse one
 * background layout and binding and differ only in colors, icons and strings, while sharing a
 * single scale effect. bindForeground must set the foreground binding before onPageChanged runs,
 * because each page change rewrites the foreground's button text, visibility and click handler. On
 * the last page a 0–98 percent counter runs and either the action button or lottieBtn is shown,
 * depending on whether an ad is ready. The action button advances the pager on earlier pages and
 * finishes onboarding on the last one.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import config.FeatureFlags
import databinding.CallscreenOnboardingBackgroundBinding
import databinding.CallscreenOnboardingForegroundBinding
import launcher.ResultLauncher
import onboarding.OnboardingBaseActivity
import onboarding.Slider
import placement.AdPlacement

class CallScreenOnboardingMainActivity: OnboardingBaseActivity() {

    /**
     * Uses the same interstitial id name that SplashActivity uses for first sessions.
     */
    override fun admobAdPlacement(): AdPlacement = AdPlacement(
        "app_lovin_interstitial_id"
    )

    /**
     * Registered as a property initializer, so it exists before onCreate. It is only invoked, with
     * an empty callback, when the "onboarding" flag is on.
     */
    private val onboardingCallback = ResultLauncher.register(this)
    override fun bindForeground() {
        foreground = inflateForeground(CallscreenOnboardingForegroundBinding::inflate)
    }

    /**
     * Assigned only in bindForeground; onPageChanged reads it unguarded, so reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var foreground: CallscreenOnboardingForegroundBinding

    override fun nextActivity(): Class<*> = AppMainActivity::class.java

    override fun isAdEligible(): Boolean = false

    override fun createSlider() = Slider {
        // One receiver lambda passed to every page's onScale, so all three pages scale identically
        // through applyPageScale.
        val pageScale: CallscreenOnboardingBackgroundBinding.(Float) -> Unit = { factor ->
            applyPageScale(factor)
        }

        page(
            layoutRes = R.layout.callscreen_onboarding_background,
            binder = CallscreenOnboardingBackgroundBinding::bind
        ) {
            onPageBind {
                // Inside onPageBind the receiver is the page binding, so the qualified this is
                // needed to reach the activity for colors and strings.
                val activity = this@CallScreenOnboardingMainActivity
                background.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.onboarding_bg_page1)
                )

                // Title and subtitle share one text color per page: primary, secondary and
                // tertiary for pages one to three.
                val textColor = ContextCompat.getColor(activity, R.color.onboarding_text_primary)
                titleText.setTextColor(textColor)
                subtitleText.setTextColor(textColor)

                iconPrimary.setImageResource(R.drawable.ob_1_ic_main)
                iconSecondary.setImageResource(R.drawable.accent_ic)

                titleText.text = activity.getString(R.string.all_your_favorites)
                subtitleText.text = activity.getString(R.string.message_from_caller)
            }

            onScale(pageScale)
        }

        page(
            layoutRes = R.layout.callscreen_onboarding_background,
            binder = CallscreenOnboardingBackgroundBinding::bind
        ) {
            onPageBind {
                val activity = this@CallScreenOnboardingMainActivity
                background.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.onboarding_bg_page2)
                )

                val textColor = ContextCompat.getColor(activity, R.color.onboarding_text_secondary)
                titleText.setTextColor(textColor)
                subtitleText.setTextColor(textColor)

                iconPrimary.setImageResource(R.drawable.ob_2_ic_main)
                iconSecondary.setImageResource(R.drawable.dark_ic)

                titleText.text = activity.getString(R.string.save_time)
                subtitleText.text = activity.getString(R.string.personalize_your_callscreen)
            }

            onScale(pageScale)
        }

        page(
            layoutRes = R.layout.callscreen_onboarding_background,
            binder = CallscreenOnboardingBackgroundBinding::bind
        ) {
            onPageBind {
                val activity = this@CallScreenOnboardingMainActivity

                background.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.onboarding_bg_page3)
                )

                val textColor = ContextCompat.getColor(activity, R.color.onboarding_text_tertiary)
                titleText.setTextColor(textColor)
                subtitleText.setTextColor(textColor)

                iconPrimary.setImageResource(R.drawable.ob_3_ic_main)
                iconSecondary.setImageResource(R.drawable.red_ic)

                titleText.text = activity.getString(R.string.see_every_details)
                subtitleText.text = activity.getString(R.string.upcoming_events)
            }

            onScale(pageScale)
        }
    }

    /**
     * Counts from 0 to 98 over 5000 ms, so the percent text tops out at "98%". It is started only
     * on the last page.
     */
    private val percentAnimator = ValueAnimator.ofInt(0, 98).apply {
        duration = 5000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (FeatureFlags.isEnabled("onboarding")) {
            onboardingCallback { }
        }
    }

    /**
     * Text views get scale and alpha both equal to 1 + factor, while the primary icon scales by
     * only a quarter of factor and keeps its alpha. For example, factor -0.4 gives text at scale
     * and alpha 0.6 and an icon scale of 0.9.
     */
    private fun CallscreenOnboardingBackgroundBinding.applyPageScale(factor: Float) {
        val scale = 1f + factor

        subtitleText.apply {
            scaleX = scale
            scaleY = scale
            alpha = scale
        }

        titleText.apply {
            scaleX = scale
            scaleY = scale
            alpha = scale
        }
        iconPrimary.apply {
            val iconFactor = 1f + (factor / 4f)
            scaleX = iconFactor
            scaleY = iconFactor
        }
    }

    override fun onPageChanged(position: Int, isLastPage: Boolean, isAdReady: Boolean) {
        super.onPageChanged(position, isLastPage, isAdReady)

        // Clears listeners and pauses on every page change, so listeners never pile up and the
        // percent text stops updating once the user leaves the last page.
        percentAnimator.removeAllUpdateListeners()
        percentAnimator.pause()

        if (isLastPage) {
            // Restarts the count from 0 each time the last page is reached.
            percentAnimator.start()

            percentAnimator.addUpdateListener { anim ->
                val value = anim.animatedValue as? Int ?: return@addUpdateListener
                foreground.percentText.text = "$value%"
            }
            foreground.btnAction.text = getString(R.string.onboarding_start)

            // Exactly one of lottieBtn and btnAction is visible: btnAction when an ad is ready,
            // lottieBtn otherwise.
            foreground.lottieBtn.visibility =
                if (!isAdReady) View.VISIBLE else View.GONE

            foreground.btnAction.visibility =
                if (isAdReady) View.VISIBLE else View.GONE
        } else {
            foreground.btnAction.text = getString(R.string.onboarding_next)
            // Back from the last page, the action button shows again in place of lottieBtn.
            foreground.lottieBtn.visibility = View.GONE
            foreground.btnAction.visibility = View.VISIBLE
        }

        // Replaced on every page change, so a click always uses the isLastPage value of the page
        // currently shown.
        foreground.btnAction.setOnClickListener {
            onActionClick(isLastPage)
        }
    }

    private fun CallScreenOnboardingMainActivity.onActionClick(isLastPage: Boolean) {
        // Finishing passes true to the base class; any other page moves one page forward with a
        // smooth scroll.
        if (isLastPage) {
            finishOnboarding(true)
        } else {
            pager.setCurrentItem(
                pager.currentItem + 1,
                true
            )
        }
    }

    override fun getScreenName(): String = "CallerifyPaywall1"
}
