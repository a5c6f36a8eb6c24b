/*
 * Builds NavDirections for the home pager's two navigation actions, each pairing an action ID with
 * a bundle of arguments.
 */
package com.library.wallpaper.ui.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.resources2.IdIds

abstract class HomePagerFragmentDirections {
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionHomePagerFragmentToImageCategoryFragment(category: String): NavDirections =
            Action(IdIds.action_homePagerFragment_to_imageCategoryFragment, bundleOf("category" to category))

        /**
         * The argument keys "category", "imageUrl" and "id" must match what the destinations read;
         * id goes in as a Long.
         */
        fun actionHomePagerFragmentToPreviewFragment(imageUrl: String, id: Long): NavDirections =
            Action(IdIds.action_homePagerFragment_to_previewFragment, bundleOf("imageUrl" to imageUrl, "id" to id))
    }
}
