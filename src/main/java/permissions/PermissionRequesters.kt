package permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * This must run before the fragment reaches STARTED, since registerForActivityResult rejects later
 * registration. One listener is kept, so a second request before the result replaces the first
 * callback.
 */
inline fun Fragment.createForFragment(): PermissionRequester {
    var lastListener: ((Boolean) -> Unit)? = null
    val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        lastListener?.invoke(granted) ?: Unit
        // Cleared so a later result without a new request runs no stale callback.
        lastListener = null
    }
    return PermissionRequester(launcher) { lastListener = it }
}

inline fun ComponentActivity.createForActivity(): PermissionRequester {
    var lastListener: ((Boolean) -> Unit)? = null
    val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        lastListener?.invoke(granted) ?: Unit
        lastListener = null
    }
    return PermissionRequester(launcher) { lastListener = it }
}

/** The call form of the screens: `PermissionRequesters.createForActivity(this)`. */
object PermissionRequesters {
    fun createForActivity(activity: ComponentActivity): PermissionRequester = activity.createForActivity()

    fun createForFragment(fragment: Fragment): PermissionRequester = fragment.createForFragment()
}
