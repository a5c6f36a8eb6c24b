/*
 * Rebuilds the category grid's one argument from a Bundle, and fails with IllegalArgumentException
 * when no "category" string is present.
 */
package gallery

import android.os.Bundle
import androidx.navigation.NavArgs

/** The category grid's argument, as the nav graph declares it. */
data class ImageCategoryFragmentArgs(val category: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ImageCategoryFragmentArgs(
            requireNotNull(bundle.getString("category")) { "Argument \"category\" is missing" },
        )
    }
}
