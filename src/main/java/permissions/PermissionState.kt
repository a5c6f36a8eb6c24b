/*
 * Per-permission result: granted, or denied carrying a showRationale flag.
 */
package permissions

sealed class PermissionState {
    data class RationaleState(val showRationale: Boolean) : PermissionState()
    object GrantedState : PermissionState()
}
