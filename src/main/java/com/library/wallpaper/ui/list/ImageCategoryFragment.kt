/*
 * Lists the images of one category and opens a preview for the tapped image. The category comes
 * from the navigation arguments and goes to setCategory in the base fragment, while the view
 * model's image flow feeds the base adapter.
 */
package com.library.wallpaper.ui.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import extensions.safeNavigateTo
import gallery.BaseImageFragment
import gallery.ImageCategoryFragmentArgs
import list.ImageCategoryViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.WallpaperImage

class ImageCategoryFragment : BaseImageFragment() {

    private val viewModel: ImageCategoryViewModel by viewModels()

    private val navArgs: ImageCategoryFragmentArgs by navArgs()

    override fun onImageClick(image: WallpaperImage) {
        // Passes the tapped image's URL and id to the preview screen.
        safeNavigateTo(ImageCategoryFragmentDirections) {
            actionToPreviewFragment(image.url, image.id)
        }
    }

    override fun showsBackButton(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCategory(navArgs.category)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started and restarts on return, so
            // the adapter is not fed while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.images.collectLatest { items ->
                    adapter.submitList(items)
                }
            }
        }
    }
}
