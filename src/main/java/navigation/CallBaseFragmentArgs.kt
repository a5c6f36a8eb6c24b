/*
 * Round-trips CallBaseFragment's arguments through a Bundle using the same four keys on both
 * sides. No key is required: an empty Bundle reads back as two empty strings, a null contact and
 * false.
 */
package navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.gitlab.dorrario.objects.Contact

/**
 * CallBaseFragment's arguments: the caller's number, the background to show (type true for a
 * video) and the caller's contact, if any.
 */
data class CallBaseFragmentArgs(
    val phoneNumber: String,
    val background: String,
    val contact: Contact?,
    val type: Boolean,
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putString("phoneNumber", phoneNumber)
        putString("background", background)
        // Contact has to be Parcelable for this call. A null contact is stored as null and reads
        // back as null.
        putParcelable("contact", contact)
        putBoolean("type", type)
    }

    companion object {
        /**
         * BundleCompat chooses the typed or the untyped Parcelable getter by API level.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CallBaseFragmentArgs(
            bundle.getString("phoneNumber").orEmpty(),
            bundle.getString("background").orEmpty(),
            BundleCompat.getParcelable(bundle, "contact", Contact::class.java),
            bundle.getBoolean("type"),
        )
    }
}
