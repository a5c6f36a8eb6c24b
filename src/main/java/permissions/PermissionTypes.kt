/*
 * Defines the concrete permissions and a factory that builds them from their class. Types
 * implementing RuntimePermission check with checkSelfPermission and ask through the
 * activity-result launcher, so PermissionRequester sends them to the system dialog. The other
 * types check a settings API and take the requester's branch that has no dialog. Each type exposes
 * a platform permission string, which the requester uses to match map entries, and a shortName
 * that prefixes its analytics event names.
 */
package permissions

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.reflect.KClass

sealed interface PermissionTypes {

    /**
     * Each create call builds a new instance; a class missing from the map gives null.
     */
    companion object PermissionFactory {
        private val constructors = mapOf<KClass<*>, () -> Permission>(
            ExactAlarmPermission::class to ::ExactAlarmPermission,
            OverlayPermission::class to ::OverlayPermission,
            LocationPermission::class to ::LocationPermission,
            CameraPermission::class to ::CameraPermission,
            MicrophonePermission::class to ::MicrophonePermission,
            WriteSettingsPermission::class to ::WriteSettingsPermission,
            StoragePermission::class to ::StoragePermission,
            NotificationPermission::class to ::NotificationPermission
        )

        fun create(cls: KClass<*>): Permission? {
            return constructors[cls]?.invoke()
        }
    }

    /**
     * Not a RuntimePermission, so PermissionRequester never launches a dialog for it.
     */
    class ExactAlarmPermission : Permission, PermissionTypes {
        override val permission: String get() = Manifest.permission.USE_EXACT_ALARM
        override val shortName: String get() = "ALARM"

        override fun isGranted(context: Context): Boolean {
            // Below API level S this returns true; from S on, a missing AlarmManager counts as not
            // granted.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ContextCompat.getSystemService(context, AlarmManager::class.java)
                    ?.canScheduleExactAlarms() ?: false
            } else true
        }
    }

    class OverlayPermission : Permission, PermissionTypes {
        override val permission: String get() = Manifest.permission.SYSTEM_ALERT_WINDOW
        override val shortName: String get() = "DRAW_OVER"

        /**
         * The grant is read from Settings rather than from checkSelfPermission.
         */
        override fun isGranted(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }

        /**
         * Opens the overlay settings screen scoped to this app through a URI of the form
         * package:<packageName>.
         */
        fun buildSettingsIntent(context: Context): Intent {
            return Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
        }
    }

    /**
     * A runtime permission for WRITE_EXTERNAL_STORAGE, checked and requested the same way as the
     * camera, location and microphone types.
     */
    class StoragePermission : RuntimePermission, PermissionTypes {

        override val permission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE

        override val shortName: String get() = "WEXT_STORAGE"

        override fun isGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(
                context, this.permission
            ) == PackageManager.PERMISSION_GRANTED

        /**
         * PermissionRequester reads this flag both before and after the dialog to choose the
         * reason code for a denial.
         */
        override fun shouldShowRationale(activity: ComponentActivity): Boolean =
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity, this.permission
            )

        /**
         * Only starts the launcher. The result arrives through the callback that
         * PermissionRequester stored, and the true return value is ignored there.
         */
        override fun request(launcher: ActivityResultLauncher<String>): Boolean {
            launcher.launch(permission)
            return true
        }
    }

    // 位置权限
    class LocationPermission : RuntimePermission, PermissionTypes {
        /**
         * Only fine location is requested by this type.
         */
        override val permission: String = Manifest.permission.ACCESS_FINE_LOCATION
        override val shortName: String get() = "LOCATION"

        override fun isGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(
                context, this.permission
            ) == PackageManager.PERMISSION_GRANTED

        override fun shouldShowRationale(activity: ComponentActivity): Boolean =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, this.permission)

        override fun request(launcher: ActivityResultLauncher<String>): Boolean {
            launcher.launch(permission)
            return true
        }
    }

    // 相机权限
    class CameraPermission : RuntimePermission, PermissionTypes {
        /**
         * The camera permission string, also used as the key that the requester matches on.
         */
        override val permission: String = Manifest.permission.CAMERA
        override val shortName: String get() = "CAMERA"

        override fun isGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(
                context, this.permission
            ) == PackageManager.PERMISSION_GRANTED

        override fun shouldShowRationale(activity: ComponentActivity): Boolean =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, this.permission)

        override fun request(launcher: ActivityResultLauncher<String>): Boolean {
            launcher.launch(permission)
            return true
        }
    }

    // 麦克风权限
    class MicrophonePermission : RuntimePermission, PermissionTypes {
        /**
         * The microphone permission string, matched by the requester like the others.
         */
        override val permission: String = Manifest.permission.RECORD_AUDIO
        override val shortName: String get() = "MIC"

        override fun isGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(
                context, this.permission
            ) == PackageManager.PERMISSION_GRANTED

        override fun shouldShowRationale(activity: ComponentActivity): Boolean =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, this.permission)

        override fun request(launcher: ActivityResultLauncher<String>): Boolean {
            launcher.launch(permission)
            return true
        }
    }

    // 通知权限（Android 13+）
    class NotificationPermission : RuntimePermission, PermissionTypes {
        override val permission: String = Manifest.permission.POST_NOTIFICATIONS

        override val shortName: String get() = "NOTIF"

        /**
         * Returns true below TIRAMISU, so PermissionRequester takes its granted branch and never
         * shows a dialog on those versions.
         */
        override fun isGranted(context: Context): Boolean {
            // 低版本默认已授权
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true

            // 高版本检查真实权限状态
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }

        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            // 返回true表示用户之前拒绝过
            return ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                permission
            )
        }

        override fun request(launcher: ActivityResultLauncher<String>): Boolean {
            launcher.launch(permission)
            return true  // 返回true表示已触发系统流程
        }
    }

    /**
     * Checked with Settings.System.canWrite and handled, like OverlayPermission, by the
     * requester's branch for non-runtime permissions.
     */
    class WriteSettingsPermission : Permission, PermissionTypes {
        override val permission: String get() = Manifest.permission.WRITE_SETTINGS
        override val shortName: String get() = "WRITE_SYS"

        override fun isGranted(context: Context): Boolean {
            return Settings.System.canWrite(context)
        }
    }
}
