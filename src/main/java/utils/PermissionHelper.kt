/*
 * Checks the SET_WALLPAPER grant through one shared, stateless instance. The private constructor
 * leaves instance as the only object of this class.
 */
package utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionHelper private constructor() {
    /** Whether the app holds the permission that setting a wallpaper needs. */
    fun isNeedPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.SET_WALLPAPER) == PackageManager.PERMISSION_GRANTED

    companion object {
        val instance = PermissionHelper()
    }
}
