/*
 * A single-method interface, so Kotlin callers can pass a lambda for it.
 */
package ringtone.ui

/**
 * Answer of PermissionDialog; true when the user chose to open the settings.
 */
fun interface PermissionResultListener {
    fun onPermissionResult(granted: Boolean)
}
