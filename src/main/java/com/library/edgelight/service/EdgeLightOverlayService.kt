/*
 * Overlay service for the edge light. Each start checks the enabled flag and overlay permission,
 * adds the overlay view once, then refreshes its config, palette and lock-ring mode from
 * preferences and the start intent. A preference listener stops the service once the light is
 * disabled, and onDestroy removes the view and the listener.
 */
package com.library.edgelight.service

import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.WindowManager
import app.qualarex.JalneTorConfigStore
import com.library.edgelight.view.EdgeLightView
import edgelightconfig.JalneTorPrefs

/**
 * Draws the edge light over other apps: a full-screen window that takes no touches, holding an
 * EdgeLightView with the saved settings and theme. It ends itself when the light is switched off.
 */
class EdgeLightOverlayService : Service() {
    private var light: EdgeLightView? = null
    /**
     * Kept in a field so the same listener instance can be unwatched in onDestroy; any preference
     * change triggers the enabled check.
     */
    private val switchedOff = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        if (!JalneTorPrefs[this].isEnabled()) stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val prefs = JalneTorPrefs[this]
        if (!prefs.isEnabled() || !Settings.canDrawOverlays(this)) {
            stopSelf()
            return START_NOT_STICKY
        }
        // The view is added to the window manager only on the first start; later starts reuse it.
        val view = light ?: EdgeLightView(this).also {
            @Suppress("DEPRECATION")
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE
            val flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            getSystemService(WindowManager::class.java)!!.addView(it, WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                type, flags, PixelFormat.TRANSLUCENT))
            prefs.watch(switchedOff)
            light = it
        }
        // Read again on every start, so a screen-on shows the settings saved since.
        view.setConfig(JalneTorConfigStore.create(this))
        view.setPreset(prefs.defaultPalette())
        // A sticky restart can bring a null intent, which reads as not locked.
        view.useLockRingSize = intent?.getBooleanExtra(EXTRA_LOCKED, false) ?: false
        return START_STICKY
    }

    override fun onDestroy() {
        // Only when a view was added, so the removal and unwatch match the add and watch done
        // together.
        light?.let {
            getSystemService(WindowManager::class.java)!!.removeView(it)
            JalneTorPrefs[this].unwatch(switchedOff)
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_LOCKED = "locked"
    }
}
