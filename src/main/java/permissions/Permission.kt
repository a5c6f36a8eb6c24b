/*
 * A permission's platform name, analytics prefix, and a check of whether it is granted.
 */
package permissions

import android.content.Context

sealed interface Permission {
    val permission: String
    val shortName: String
    fun isGranted(context: Context): Boolean
}
