/*
 * Runs as a foreground service that owns a screen-state receiver and drives
 * EdgeLightOverlayService from it. onCreate posts a low-importance ongoing notification, enters
 * the foreground and registers the receiver, and onDestroy unregisters it. Each screen-off
 * broadcast stops the overlay. Each screen-on or user-present broadcast starts it again and passes
 * the current keyguard state as an extra.
 */
package com.library.edgelight.service

import android.app.KeyguardManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.jalnetor.DrawableIds
import com.dorrozo.wallpapers.musicringtonesforandroid.R

/**
 * Keeps the edge light going in the background (a foreground service with a quiet notification)
 * and follows the screen: the light goes off with the screen and comes back with it, in the
 * lock-screen size while the keyguard is up.
 */
class PhoneScreenStateService : Service() {
    /**
     * Screen-on and user-present both take the else branch. Screen-on with the keyguard up passes
     * true, and after unlocking, USER_PRESENT starts the overlay again with false.
     */
    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val overlay = Intent(context, EdgeLightOverlayService::class.java)
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                stopService(overlay)
            } else {
                val locked = getSystemService(KeyguardManager::class.java)!!.isKeyguardLocked
                startService(overlay.putExtra(EdgeLightOverlayService.EXTRA_LOCKED, locked))
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.edgelight_channel)).build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(DrawableIds.jalnetor_jalnetor_preview)
            .setContentTitle(getString(R.string.edgelight_running))
            .setOngoing(true)
            .build()
        // On API 34 and up the special-use foreground type is passed; below that 0 is passed and
        // no type is declared.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0)
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        ContextCompat.registerReceiver(this, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it, which runs onCreate
     * again and registers the receiver anew.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    override fun onDestroy() {
        unregisterReceiver(screenReceiver)
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL_ID = "edge_light"
        const val NOTIFICATION_ID = 7201
    }
}
