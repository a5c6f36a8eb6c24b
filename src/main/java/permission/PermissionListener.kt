/*
 * A single-method interface, so Kotlin callers can pass a lambda for it.
 */
package permission

/** Told whether the user agreed to go on to the permission setting. */
fun interface PermissionListener {
    fun onResult(granted: Boolean)
}
