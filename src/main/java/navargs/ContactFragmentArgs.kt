/*
 * Carries ContactFragment's three arguments into and out of a Bundle under the keys type,
 * background and customScreen, which toBundle and fromBundle must spell alike.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * ContactFragment's arguments: type is true for a video background; customScreen marks a
 * background the user picked himself.
 */
data class ContactFragmentArgs(
    val type: Boolean,
    val background: String,
    val customScreen: Boolean,
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putBoolean("type", type)
        putString("background", background)
        putBoolean("customScreen", customScreen)
    }

    companion object {
        /**
         * Absent booleans read as false, but an absent background throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ContactFragmentArgs(
            bundle.getBoolean("type"),
            requireNotNull(bundle.getString("background")) { "Argument \"background\" is missing" },
            bundle.getBoolean("customScreen"),
        )
    }
}
