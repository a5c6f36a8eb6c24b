// Stand-in for the ad-helper library's own preferences: app sessions, the onboarding mark and the
// purchase state. Nothing is ever bought here, so purchaseIsActive stays false unless a test sets it.
package com.helper.ads.library.core.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

object CoreSharedPreferences {
    private var prefs: SharedPreferences? = null
    private var session: Context? = null

    /** Each new application (a new process) counts as one more session. */
    fun tryInit(context: Context) {
        val app = context.applicationContext
        if (session === app) return
        session = app
        prefs = app.getSharedPreferences("core_prefs", Context.MODE_PRIVATE).also {
            it.edit().putInt("sessions", it.getInt("sessions", 0) + 1).apply()
        }
    }

    val isFirstSession: Boolean get() = (prefs?.getInt("sessions", 0) ?: 0) <= 1

    var isOnboardingShown: Boolean
        get() = prefs?.getBoolean("onboarding_shown", false) ?: false
        set(value) { prefs?.edit()?.putBoolean("onboarding_shown", value)?.apply() }

    var purchaseIsActive: Boolean
        get() = prefs?.getBoolean("purchase_active", false) ?: false
        set(value) { prefs?.edit()?.putBoolean("purchase_active", value)?.apply() }
}

object ActivityUtils {
    /** The library prepares its ad views for the activity; with no ads there is nothing to do. */
    fun setup(activity: Activity) = Unit
}
