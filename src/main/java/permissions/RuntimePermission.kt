/*
 * Permissions asked through the system dialog: a rationale check plus a launch through the
 * launcher.
 */
package permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

sealed interface RuntimePermission : Permission {
    fun shouldShowRationale(activity: ComponentActivity): Boolean
    fun request(launcher: ActivityResultLauncher<String>): Boolean
}
