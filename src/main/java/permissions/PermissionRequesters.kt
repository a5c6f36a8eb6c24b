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
        // Cleared before the callback runs, so a later result without a new request runs no stale
        // callback while a request made inside the callback keeps its own listener.
        val listener = lastListener
        lastListener = null
        listener?.invoke(granted) ?: Unit
    }
    return PermissionRequester(launcher) { lastListener = it }
}

inline fun ComponentActivity.createForActivity(): PermissionRequester {
    var lastListener: ((Boolean) -> Unit)? = null
    val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val listener = lastListener
        lastListener = null
        listener?.invoke(granted) ?: Unit
    }
    return PermissionRequester(launcher) { lastListener = it }
}

/** The call form of the screens: `PermissionRequesters.createForActivity(this)`. */
object PermissionRequesters {
    fun createForActivity(activity: ComponentActivity): PermissionRequester = activity.createForActivity()

    fun createForFragment(fragment: Fragment): PermissionRequester = fragment.createForFragment()
}
