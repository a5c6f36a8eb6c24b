/*
 * Defines the one navigation action from the category screen to the preview screen, carrying the
 * tapped image's URL and id.
 */
package com.library.wallpaper.ui.list

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.IdIds

abstract class ImageCategoryFragmentDirections {
    data class ActionImageCategoryFragmentToPreviewFragment(
        val imageUrl: String,
        val id: Long
    ) : NavDirections {
        override val actionId: Int = IdIds.action_imageCategoryFragment_to_previewFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read; the keys "imageUrl" and "id" must match
                // what the receiving screen reads.
                val result = Bundle()
                result.putString("imageUrl", this.imageUrl)
                result.putLong("id", this.id)
                return result
            }
    }

    companion object {
        fun actionToPreviewFragment(imageUrl: String, id: Long): NavDirections = ActionImageCategoryFragmentToPreviewFragment(imageUrl, id)
    }
}
