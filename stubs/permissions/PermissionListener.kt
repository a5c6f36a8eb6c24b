// Stands in for TedPermission's PermissionListener under the name the call screen uses; see
// permissionrequest/PermissionRequest.kt.
package permissions

interface PermissionListener {
    fun onGranted()

    fun onDenied(deniedPermissions: List<String>)
}
