/*
 * Sets up the app at process start: core startup, feature flags with remote defaults, attribution
 * tracking tied to AppMainActivity, and the logo icon. It builds a FullscreenAdTracker that
 * excludes large native ads and feeds it fullscreen-ad-shown events along with activity lifecycle
 * events. An AtomicBoolean shared by the lifecycle callbacks is set when AppMainActivity is
 * created and cleared when it is destroyed. Other activities reach the tracker only while that
 * flag is set. The class also supplies purchase-consent resources, loads large native ads and
 * forwards ad revenue to two reporters.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import adconfig.AdConfig
import ads.FullscreenAdEvents
import applovin.AppLovinAd
import app.di.BaseHiltApplication
import base.RemoteConfigDefaults
import core.AdRevenueReporter
import core.AppConfigProvider
import core.FeatureFlags
import core.NativeAdCallbacks
import core.PurchaseConsentInfo
import fullscreen.FullscreenAdConfig
import fullscreen.FullscreenAdTracker
import icons.IconConfig
import nativebinders.LargeNativeAdBinder
import startup.AppStartup
import tracking.AttributionTracker
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicBoolean

/** Application class that sets up ads, tracking and feature flags. */
class CallScreenApplication : BaseHiltApplication(), AppConfigProvider, NativeAdCallbacks {

    override fun onCreate() {
        super.onCreate()

        // Initialize core components
        AppStartup.initialize(applicationContext)

        /** Initializes feature flags with their default values. */
        FeatureFlags.init(applicationContext, RemoteConfigDefaults.defaults())

        /** Initializes attribution tracking. */
        AttributionTracker.init(this, "YOUR_APP_TOKEN", AppMainActivity::class.java)

        /** Sets logo icon. */
        IconConfig.setLogo(applicationContext, R.drawable.img_logo)

        /** Configures binders excluded from fullscreen ad tracking. */
        val excludedConfig = FullscreenAdConfig.Builder().apply {
            // configureExcludedBinders adds one LargeNativeAdBinder to the list that the builder
            // supplies.
            excludedBinders { configureExcludedBinders(this) }
        }.build()

        /** Creates the fullscreen ad tracker for the main activity. */
        val adTracker = FullscreenAdTracker(
            true,
            AppMainActivity::class.java,
            excludedConfig
        )

        AdConfig.getInstance().configure(0, true)

        // Starts false, so activities created before AppMainActivity are not passed to the
        // tracker.
        var isMainActivityAlive = AtomicBoolean(false)
        /** Notifies the tracker whenever a fullscreen ad is shown. */
        FullscreenAdEvents.setOnItemShowedListener(adTracker::onFullscreenItemShowed)

        /** Forwards activity lifecycle events to the tracker. */
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Example: a splash activity created first finds the flag false and returns early.
            // When AppMainActivity is then created, the flag is set, onMainActivityCreated runs,
            // and the main activity also reaches onActivityCreated.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is AppMainActivity) {
                    isMainActivityAlive.set(true)
                    adTracker.onMainActivityCreated(activity)
                } else if (!isMainActivityAlive.get()) {
                    return
                }

                adTracker.onActivityCreated(activity)
            }

            // The tracker is told about the destruction before the flag is cleared. Only the main
            // activity's destruction is forwarded.
            override fun onActivityDestroyed(activity: Activity) {
                if (activity is AppMainActivity) {
                    adTracker.onMainActivityDestroyed(activity)
                    isMainActivityAlive.set(false)
                }
            }

            // Resumes, including the main activity's own, are forwarded only while the main
            // activity is alive.
            override fun onActivityResumed(activity: Activity) {
                if (isMainActivityAlive.get()) {
                    adTracker.onActivityResumed(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }


    /**
     * The `in` projection lets a list typed to any supertype of LargeNativeAdBinder accept the
     * binder.
     */
    private fun configureExcludedBinders(binders: MutableList<in LargeNativeAdBinder>) {
        binders.add(LargeNativeAdBinder())
    }



    /**
     * Supplies the logo, plus one message for consent given and one for consent not given.
     */
    override fun purchaseConsentInfo(): PurchaseConsentInfo {
        return PurchaseConsentInfo(
            R.drawable.img_logo,
            R.string.purchase_consent_was_given,
            R.string.purchase_consent_was_not_given
        )
    }

    override fun loadLargeNative(activity: Activity, container: LinearLayout?) {
        // A new ad object is created on each call and is gated by the
        // "app_lovin_native_large_enabled" key.
        AppLovinAd("app_lovin_native_large_id").loadNative(activity, container , LargeNativeAdBinder() , "app_lovin_native_large_enabled")
    }

    override fun onCurrentActivity(currentActivity: AppCompatActivity) {

    }

    /**
     * The same revenue value goes to both the revenue reporter and the attribution tracker.
     */
    override fun onAdRevenue(value: Double) {
        AdRevenueReporter.report(value)
        AttributionTracker.trackAdRevenue(value,"YOUR_EVENT_TOKEN_1","YOUR_EVENT_TOKEN_2")
    }
}
