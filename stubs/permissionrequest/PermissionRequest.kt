// Stands in for the renamed TedPermission entry point the call screen uses: each call is handed
// to the served TedPermission (io.github.ParkSangGwon:tedpermission-normal), which needs its
// TedPermissionActivity and TedPermissionProvider declared in the manifest (the ringtone part
// declares them).
package permissionrequest

import androidx.annotation.StringRes
import com.gun0912.tedpermission.normal.TedPermission
import permissions.PermissionListener

class PermissionRequest private constructor(private val builder: TedPermission.Builder) {

    fun setCallback(listener: PermissionListener) = apply {
        builder.setPermissionListener(object : com.gun0912.tedpermission.PermissionListener {
            override fun onPermissionGranted() = listener.onGranted()

            override fun onPermissionDenied(deniedPermissions: List<String>) =
                listener.onDenied(deniedPermissions)
        })
    }

    fun setDeniedMessage(@StringRes message: Int) = apply { builder.setDeniedMessage(message) }

    fun permissions(vararg permissions: String) = apply { builder.setPermissions(*permissions) }

    fun request() = builder.check()

    companion object {
        fun instance() = PermissionRequest(TedPermission.create())
    }
}
