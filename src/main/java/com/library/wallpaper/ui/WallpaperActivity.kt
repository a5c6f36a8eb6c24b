/*
 * Hosts the wallpaper screens. It reads an optional ConfigKeys extra, applies a theme taken from
 * the current theme's attributes, and runs the entry flow when the entry check fails. It then
 * inflates its layout and adds a native banner. The config is exposed through currentConfig so the
 * banner setup and TabSelectionListener can pick their ad keys. It stays null before onCreate runs
 * or when the extra is absent.
 */
package com.library.wallpaper.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import app.di.BaseHiltActivity as BaseActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import common.EntryCheck
import common.EntryFlow
import androidx.core.os.BundleCompat
import nativeads.NativeAdOptions
import app.resources2.IdIds
import app.resources2.LayoutIds
import app.resources2.StyleIds
import app.resources2.StyleableIds

class WallpaperActivity : BaseActivity() {
    private var config: ConfigKeys? = null

    fun currentConfig(): ConfigKeys? = config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extraKey = "configKeys"
        // Uses the same "configKeys" key that start writes, so a missing extra or a missing extras
        // bundle leaves config null.
        config = intent.extras?.let { BundleCompat.getParcelable(it, extraKey, ConfigKeys::class.java) }

        // Falls back to WallpaperModuleTheme when the attribute is unset; the style is applied
        // with force true before setContentView, so the layout inflates with its values.
        val typedArray = obtainStyledAttributes(null, StyleableIds.WallpaperModuleStyle)
        val themeRes = typedArray.getResourceId(
            StyleableIds.WallpaperModuleStyle_wallpaper_wallpaperModuleStyle,
            StyleIds.WallpaperModuleTheme
        )
        theme.applyStyle(themeRes, true)
        typedArray.recycle()

        // The outcome is ignored through the no-op callback, and layout setup continues right
        // after start returns.
        if (!EntryCheck.isPassed(this)) {
            EntryFlow.start(this, NoOpBooleanCallback)
        }

        setContentView(LayoutIds.wallpaper_activity)
        attachAd {
            val nativeBanner = findViewById<LinearLayout>(IdIds.ad_layout)
            addNative(
                nativeBanner,
                NativeAdOptions.Type.NATIVE_BANNER,
                currentConfig()?.nativeEnableKey,
            )
        }
    }

    companion object {
        /**
         * Stores config under the key onCreate reads, so passing null gives the new activity a
         * null config.
         */
        fun start(activity: Activity, config: ConfigKeys?) {
            activity.startActivity(
                Intent(activity, WallpaperActivity::class.java).apply {
                    putExtra("configKeys", config)
                },
            )
        }
    }
}
