/*
 * Hosts the emoji maker. start launches it with optional ad config keys, and onCreate reads them
 * back, sets the layout and toolbar, links the toolbar to the navigation host and attaches a
 * native banner. The keys stay readable through configKeys for the screens inside. Up presses go
 * to the navigation controller first.
 */
package com.example.emojimaker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import ads.AdFormat
import app.resources.IdRes
import app.resources.LayoutIds
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd

/** The emoji maker: its toolbar over the screens of emoji_nav_graph, and an ad slot below. */
class EmojiMainActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            val intent = Intent(activity, EmojiMainActivity::class.java)
            // The extra's key must match the one onCreate reads.
            intent.putExtra("configKeys", configKeys)
            activity.startActivity(intent)
        }
    }

    /**
     * Null when started without the extra; only the activity sets it.
     */
    var configKeys: ConfigKeys? = null
        private set

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed BundleCompat call reads the parcelable on every API level.
        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java) }
        setContentView(LayoutIds.activity_emoji_main)
        // The support action bar must exist before setupActionBarWithNavController, which drives
        // its title and up arrow from the current destination.
        setSupportActionBar(findViewById(IdRes.toolbar))
        val host = supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_content_emoji_main) as NavHostFragment
        navController = host.navController
        setupActionBarWithNavController(navController)
        attachAd {
            // With no keys, the banner key passed here is null.
            attachTo(findViewById<ViewGroup>(IdRes.emoji_ad_container)!!, AdFormat.Kind.NATIVE_BANNER, configKeys?.bannerEnableKey)
        }
    }

    /**
     * navigateUp returns false at the start destination, leaving the default up handling to run.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()
}
