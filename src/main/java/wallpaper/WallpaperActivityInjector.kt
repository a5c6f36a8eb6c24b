/*
 * A single hook that receives a WallpaperActivity for member injection.
 */
package wallpaper

import com.library.wallpaper.ui.WallpaperActivity

interface WallpaperActivityInjector {
    fun injectWallpaperActivity(wallpaperActivity: WallpaperActivity)
}
