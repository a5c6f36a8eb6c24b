/*
 * Base for the home tabs' wallpaper grids. A subclass supplies a Flow of images to showImages,
 * which collects it while the view is started and feeds the adapter. WallpaperAdapter is given
 * onAction as its callback. Plain clicks go to the subclass's onImageClick, and heart taps write
 * to or delete from the favourites DAO, whose changes a subclass can fold into its flow.
 */
package gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseHiltFragment
import app.resources2.IdIds
import app.resources2.LayoutIds
import app.wallpaper.grid.WallpaperAdapter
import app.wallpaper.grid.WallpaperAdapter.WallpaperAction
import com.library.wallpaper.data.local.EFavorite
import com.library.wallpaper.ui.home.HomePagerFragmentDirections
import dao.FavoriteDao
import extensions.safeNavigateTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.WallpaperImage

/** An image grid under a top bar (back, title); a cell's heart adds or removes the favourite. */
abstract class BaseImageFragment : BaseHiltFragment() {

    /**
     * Must be assigned before a heart is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataSource: FavoriteDao

    val adapter = WallpaperAdapter(::onAction)

    /**
     * Set in onViewCreated, so calling setCategory before then does nothing.
     */
    private var title: TextView? = null

    abstract fun onImageClick(image: WallpaperImage)

    open fun showsBackButton(): Boolean = false

    fun setCategory(category: String) {
        title?.text = category
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The home pager adds its tabs without a container; they are pages, not dialogs.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.wallpaper_fragment_image_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = view.findViewById(IdIds.title)
        // The top bar shows only when a subclass returns true from showsBackButton; by default it
        // is hidden.
        view.findViewById<View>(IdIds.top)!!.isVisible = showsBackButton()
        view.findViewById<View>(IdIds.back)!!.setOnClickListener { findNavController().navigateUp() }
        view.findViewById<RecyclerView>(IdIds.rv)!!.adapter = adapter
    }

    private fun onAction(action: WallpaperAction) {
        when (action) {
            is WallpaperAction.Click -> onImageClick(action.image)
            is WallpaperAction.FavoriteClick -> lifecycleScope.launch {
                // Launched in the fragment's scope, not the view's, so the write goes on while the
                // view is torn down and is cancelled only when the fragment is destroyed.
                dataSource.insert(EFavorite(action.image.id, action.image.url))
            }
            is WallpaperAction.UnFavoriteClick -> lifecycleScope.launch {
                dataSource.delete(EFavorite(action.image.id, action.image.url))
            }
        }
    }

    /** Shows each list [images] gives while the view is started. */
    fun showImages(images: Flow<List<WallpaperImage>>) {
        // Call only between onCreateView and onDestroyView, since viewLifecycleOwner throws
        // outside that span.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work on an older list when a newer one arrives. Stopping the
                // view cancels collection, and starting it subscribes again.
                images.collectLatest { adapter.submitList(it) }
            }
        }
    }

    /** Opens the preview from a home tab. */
    fun openPreview(image: WallpaperImage) {
        safeNavigateTo(HomePagerFragmentDirections) { actionHomePagerFragmentToPreviewFragment(image.url, image.id) }
    }
}
