/*
 * Maps API hits to grid cells in hit order, and marks each hit whose id is among the favourites.
 */
package model

import com.library.wallpaper.data.local.EFavorite
import com.library.wallpaper.data.model.ApiObject

/** One cell of an image grid. */
data class WallpaperImage(val id: Long, val url: String, val isFavorite: Boolean)

/** The API's images as cells, each marked when it is among [favorites]. */
fun List<ApiObject.Hit>.toImages(favorites: List<EFavorite>): List<WallpaperImage> {
    /**
     * A set makes each id check constant time and folds duplicate ids together.
     */
    val ids = favorites.map { it.id }.toSet()
    return map { WallpaperImage(it.id, it.largeImageURL, it.id in ids) }
}
