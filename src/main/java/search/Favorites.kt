/*
 * Shows the favourites as a grid. The view model maps each favourites row to a cell that is
 * already marked favourite. The fragment hands that flow to BaseImageFragment's grid and opens the
 * preview on tap. The grid follows the table, so a favourite removed elsewhere drops its cell
 * here.
 */
package search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import dao.FavoriteDao
import gallery.BaseImageFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.WallpaperImage

/** The Favorites tab's model: the rows of "fav". */
class SearchViewModel(dataSource: FavoriteDao) : ViewModel() {
    val images: Flow<List<WallpaperImage>> =
        dataSource.getAll().map { rows -> rows.map { WallpaperImage(it.id, it.imageUrl, true) } }
}

object SearchViewModelKey {
    @JvmStatic fun provide() = true
}

/** The Favorites tab: a grid of the favourites; a tap opens the preview. */
class SearchFragment : BaseImageFragment() {
    private val viewModel: SearchViewModel by viewModels()

    override fun onImageClick(image: WallpaperImage) = openPreview(image)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showImages(viewModel.images)
    }
}

interface SearchFragmentInjector {
    fun injectSearchFragment(searchFragment: SearchFragment)
}
