/*
 * Reads the preview's arguments from a Bundle using the same keys PreviewViewModel reads. A
 * missing imageUrl throws IllegalArgumentException, while a missing id reads as 0.
 */
package wallpapercore

import android.os.Bundle
import androidx.navigation.NavArgs

/** The preview's arguments: the image's address (key "imageUrl") and its id. */
data class PreviewArgs(val url: String, val id: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PreviewArgs(
            requireNotNull(bundle.getString("imageUrl")) { "Argument \"imageUrl\" is missing" },
            bundle.getLong("id"),
        )
    }
}
