/*
 * Fetches one category's images from the API and marks each image as a favourite or not. Beside it
 * sit the injection pieces for the category screen: a view-model key, an injector interface, and a
 * setter that gives a BaseImageFragment its favourites DAO. images makes the network call at most
 * once per view model and caches that single result. Each collector then pairs the result with the
 * favourites table, so the marks update whenever the table emits.
 */
package list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.wallpaper.remote.Api
import com.library.wallpaper.remote.imageList
import com.library.wallpaper.ui.list.ImageCategoryFragment
import dao.FavoriteDao
import gallery.BaseImageFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import model.WallpaperImage
import model.toImages

/** The images of the "category" argument, fetched once, each marked when it is a favourite. */
class ImageCategoryViewModel(
    dataSource: FavoriteDao,
    savedStateHandle: SavedStateHandle,
    api: Api,
) : ViewModel() {
    /**
     * A missing argument becomes the empty category, which is still sent to the API.
     */
    private val category: String = savedStateHandle["category"] ?: ""

    /**
     * A failed request emits an empty list instead of an error and is never retried. Lazily starts
     * the fetch at the first collector, and the replay of one hands the cached list to later
     * collectors, so two collectors cause only one request.
     */
    val images: Flow<List<WallpaperImage>> = flow { emit(api.imageList(category).hits) }
        .catch { emit(emptyList()) }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)
        .combine(dataSource.getAll()) { hits, favorites -> hits.toImages(favorites) }
}

object ImageCategoryViewModelKey {
    @JvmStatic fun provide() = true
}

interface ImageCategoryFragmentInjector {
    fun injectCategoryFragment(imageCategoryFragment: ImageCategoryFragment)
}

object ImageCategoryFragmentMembersInjector {
    @JvmStatic
    fun injectDataSource(instance: BaseImageFragment, dataSource: FavoriteDao) {
        // A plain field write, so it has to happen before the fragment reads dataSource.
        instance.dataSource = dataSource
    }
}
