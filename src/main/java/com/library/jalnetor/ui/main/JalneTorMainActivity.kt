package com.library.jalnetor.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.jalnetor.ViewIds
import app.qualarex.ColorPalette
import app.qualarex.JalneTorConfigStore
import databinding.EdgeLightMainBinding
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import com.library.edgelight.service.EdgeLightOverlayService
import com.library.edgelight.service.PhoneScreenStateService
import com.library.edgelight.view.EdgeLightView
import ads.AdFormat
import kotlinx.coroutines.launch

class JalneTorMainActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            val intent = Intent(activity, JalneTorMainActivity::class.java)
            // The extra key must match the one read in onCreate, and ConfigKeys goes in as a
            // Parcelable.
            intent.putExtra("configKeys", configKeys)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: EdgeLightMainBinding
    val preferences by lazy { JalneTorConfigStore.create(this) }
    val jalneTorView: EdgeLightView get() = binding.jalneTor

    var configKeys: ConfigKeys? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve the configKeys from the Intent
        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java) }
        binding = EdgeLightMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT), // For navigation bar
        )

        // Apply the bottom system bar inset as margin of the AdLayout
        ViewCompat.setOnApplyWindowInsetsListener(binding.jalnetorAdLayout) { view, windowInsets ->
            val layoutParams = view.layoutParams as LinearLayout.LayoutParams
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            layoutParams.bottomMargin = insets.bottom
            view.layoutParams = layoutParams
            // Consuming the insets keeps them from reaching this view's children.
            WindowInsetsCompat.CONSUMED
        }

        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false


        jalneTorView.setConfig(preferences)
        attachAd {
            loadAd(binding.jalnetorAdLayout, AdFormat.Type.NATIVE_LARGE, (configKeys?.nativeEnableKey))
        }

    }

    /** The listener added on resume; onPause takes it off the controller again. */
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    override fun onPause() {
        super.onPause()
        destinationListener?.let { findNavController(ViewIds.nav_host_fragment_container).removeOnDestinationChangedListener(it) }
    }


    override fun onResume() {
        super.onResume()
        // The screen state service is stopped while this screen is in front, and startOverlay
        // starts it again.
        stopScreenStateService()
        // Runs on every resume; the listener of the last resume was removed on pause.
        destinationListener = NavController.OnDestinationChangedListener { _, _, _ ->
            val switch = findViewById<SwitchCompat>(ViewIds.enable_disable_switch)
            // The switch is gone while CustomTheme is shown and when popping back from it; the
            // preview then stays shown (Home sets the switch from the stored choice when its view
            // returns).
            binding.jalneTor.visibility = if (switch?.isChecked != false) View.VISIBLE else View.GONE
        }.also { findNavController(ViewIds.nav_host_fragment_container).addOnDestinationChangedListener(it) }
    }
    fun startOverlay() {
        // Without overlay permission neither service is started, and the caller gets no signal.
        if (!Settings.canDrawOverlays(this)) {
            // Overlay permission not granted
            return
        }

        val serviceIntent = Intent(this, PhoneScreenStateService::class.java)
        // Stopping first means a running instance is destroyed and created anew, rather than only
        // receiving another start command.
        stopService(serviceIntent)
        // A service started this way must call startForeground soon after starting, or the system
        // stops it.
        ContextCompat.startForegroundService(this, serviceIntent)
        val overlayIntent = Intent(this, EdgeLightOverlayService::class.java)
        stopService(overlayIntent)
        startService(overlayIntent)
    }

    fun stopScreenStateService() {
        val serviceIntent = Intent(this, PhoneScreenStateService::class.java)
        stopService(serviceIntent)

    }

    fun applyPreset(preset: ColorPalette) {
        // Launch a coroutine in the activity lifecycle
        lifecycleScope.launch {
            // Run the block once the activity is in the RESUMED state
            lifecycle.withResumed {
                val jalneTorView = findViewById<EdgeLightView>(ViewIds.jalneTor)
                jalneTorView?.setPreset(preset) // Pass the ColorPalette (preset) to setPreset
            }
        }
    }

}
