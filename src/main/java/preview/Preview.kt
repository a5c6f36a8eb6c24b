/*
 * Backs the image preview. The favourite flag follows the favourites table live, a toggle inserts
 * or deletes the image's row, and four entry points download the full image and hand it to
 * WallpaperManager. loading stays true while a download and set is running. The key object and the
 * two injector interfaces let the preview screen and its choose dialog be injected.
 */
package preview

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.wallpaper.data.local.EFavorite
import com.library.wallpaper.ui.preview.PreviewFragment
import com.library.wallpaper.ui.preview.WallpaperChooseDialog
import dao.FavoriteDao
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The preview's model, shared with the choose dialog through the preview's back stack entry:
 * whether the image ("imageUrl", "id") is a favourite, and setting it as the wallpaper.
 */
class PreviewViewModel(
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val dataSource: FavoriteDao,
) : ViewModel() {
    /**
     * Missing arguments become an empty url and id 0. With an empty url, each set attempt fails
     * inside runCatching, so nothing is set.
     */
    private val url: String = savedStateHandle["imageUrl"] ?: ""
    private val id: Long = savedStateHandle["id"] ?: 0L

    val loading = MutableStateFlow(false)

    /** Null until the favourites are read. */
    val favorite: StateFlow<Boolean?> = dataSource.getAll()
        .map { rows -> rows.any { it.id == id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun toggleFavorite() {
        val row = EFavorite(id, url)
        // The flag is read at tap time; while it is still null, a tap inserts.
        viewModelScope.launch { if (favorite.value == true) dataSource.delete(row) else dataSource.insert(row) }
    }

    fun applyWallpaper() = setWallpaper(null)

    fun setHomeScreen() = setWallpaper(WallpaperManager.FLAG_SYSTEM)

    fun setLockScreen() = setWallpaper(WallpaperManager.FLAG_LOCK)

    /**
     * The bitwise union of both flags sets the home and lock screens in one call.
     */
    fun setBoth() = setWallpaper(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)

    /** Downloads the full image and sets it on the screens [which] names (null: the wallpaper). */
    private fun setWallpaper(which: Int?) {
        viewModelScope.launch {
            loading.value = true
            withContext(Dispatchers.IO) {
                runCatching {
                    // use closes the stream even when decoding throws. Any failure in the
                    // download, decode or set is caught here and dropped.
                    val bitmap = URL(url).openStream().use(BitmapFactory::decodeStream)
                    val manager = WallpaperManager.getInstance(context)
                    // The four-argument form applies a null crop hint, meaning the whole image,
                    // and allowBackup true to the flagged screens only.
                    if (which == null) manager.setBitmap(bitmap) else manager.setBitmap(bitmap, null, true, which)
                }
            }
            // Runs after withContext returns, so the flag drops only once the work has ended,
            // whether it worked or not.
            loading.value = false
        }
    }
}

object PreviewViewModelKey {
    @JvmStatic fun provide() = true
}

interface PreviewFragmentInjector {
    fun injectPreviewFragment(previewFragment: PreviewFragment)
}

interface WallpaperChooseDialogInjector {
    fun injectChooseDialog(wallpaperChooseDialog: WallpaperChooseDialog)
}
