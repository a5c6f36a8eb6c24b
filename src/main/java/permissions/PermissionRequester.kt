/*
 * Requests permissions from an activity and tracks each one's result in a map shared by every
 * requester. requestPermission takes one of four paths: already granted, rationale showable,
 * system dialog through the launcher, or an ungranted permission that has no dialog. Each path
 * records a PermissionState and passes it to afterRequest, and every path except the first logs an
 * analytics event. The requestHandler given at construction stores the dialog callback before the
 * launcher fires, so the launcher's result reaches the right branch. While any permission is left
 * pending, a shared lifecycle observer rechecks it on onResume, and stateFlow publishes a fresh
 * copy of the map after every change.
 */
package permissions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.Firebase
import kotlinx.coroutines.flow.MutableStateFlow
import permissions.PermissionState.GrantedState
import permissions.PermissionState.RationaleState
import com.google.firebase.analytics.analytics

/**
 * launcher sends the permission string to the system; requestHandler receives the result callback
 * for the next launch and must hold it until the launcher reports back.
 */
class PermissionRequester(
    private val launcher: ActivityResultLauncher<String>,
    private val requestHandler: (handler: (Boolean) -> Unit) -> Unit
) {

    /**
     * 用于在使用它的Activity或Fragment中使用的权限请求函数
     */
    inline fun runWith(runnable: PermissionRequester.() -> Unit) {
        // Runs the block with this requester as receiver, so the member extension
        // requestPermission can be called on an activity.
        runnable()
    }

    /**
     * 请求权限的方法，需以Activity为接收者，在[runWith]提供的作用域中调用
     * 最基础的用法如下：
     * ```
     * val requester = createForActivity()
     * requester.runWith {
     *      requestPermission(permission)
     * }
     * ```
     */
    fun ComponentActivity.requestPermission(
        permission: Permission,
        ignoreRationale: Boolean = false,
        afterRequest: ((permissionStatus: PermissionState) -> Unit)? = null
    ) {
        // Branches are checked in order: a granted permission never reaches the later paths, and
        // ignoreRationale only skips the second branch, so a runtime permission then goes straight
        // to the dialog.
        when {
            permission.isGranted(context = this) -> permission.setGranted()
                .also { afterRequest?.invoke(GrantedState) }

            // No dialog is launched here: state becomes RationaleState(false), afterRequest gets
            // the same value, the denial is logged with reason 2, and the observer is attached so
            // a later grant is picked up on resume.
            !ignoreRationale && permission is RuntimePermission && permission.shouldShowRationale(activity = this) -> permission.let {
                it.updateState(nowState = false).also {
                    afterRequest?.invoke(RationaleState(showRationale = false))
                    logDenial(
                        item = permission,
                        isPermanently = false,
                        ignoreRational = ignoreRationale,
                        2
                    )
                }
            }.let { observeLifecycle(owner = this) }

            permission is RuntimePermission -> permission.let {
                // Read before the dialog so the result handler can compare the rationale flag
                // before and after the user's answer.
                val shouldRationale = permission.shouldShowRationale(this)
                // Must run before request below, because the launcher's result goes to whatever
                // callback requestHandler last stored.
                requestHandler { result ->
                    if (result) it.setGranted().also {
                        afterRequest?.invoke(GrantedState)
                        // The grant reason is 2 when a rationale was showable before the dialog
                        // and 1 otherwise.
                        logGrant(
                            item = permission,
                            fromSystemDialog = true,
                            if (shouldRationale) 2 else 1
                        )
                    }
                    else permission.shouldShowRationale(activity = this).not()
                        .let { isPermanently ->
                            it.updateState(nowState = isPermanently)
                                .also {
                                    // A denial after which no rationale can be shown counts as
                                    // permanent, so state and afterRequest both carry
                                    // showRationale=true.
                                    afterRequest?.invoke(RationaleState(showRationale = isPermanently))
                                    // Attached on every denial so that a grant made later outside
                                    // the dialog is caught on the next onResume.
                                    observeLifecycle(owner = this)
                                    // Reasons follow the rationale flag before and after the
                                    // dialog: not showable before but showable after gives 1,
                                    // showable at neither point gives 4, and showable before gives
                                    // 3.
                                    when {
                                        !shouldRationale && !isPermanently -> logDenial(
                                            item = permission,
                                            isPermanently = false,
                                            ignoreRational = ignoreRationale,
                                            1
                                        )

                                        !shouldRationale -> logDenial(
                                            item = permission,
                                            isPermanently = false,
                                            ignoreRational = ignoreRationale,
                                            4
                                        )

                                        else -> logDenial(
                                            item = permission,
                                            isPermanently = isPermanently,
                                            ignoreRational = ignoreRationale,
                                            3
                                        )
                                    }
                                }
                        }
                }
                // Launches the system dialog; the Boolean that request returns is not used here.
                it.request(launcher)
            }

            else -> permission.let {
                // Reached only by an ungranted permission that is not a RuntimePermission, such as
                // OverlayPermission. Nothing is launched, the state becomes RationaleState(true),
                // and the denial is logged as permanent with reason 5.
                it.updateState(nowState = true).also {
                    afterRequest?.invoke(RationaleState(showRationale = true))
                    logDenial(
                        item = permission,
                        isPermanently = true,
                        ignoreRational = ignoreRationale,
                        5
                    )
                    observeLifecycle(owner = this)
                }
            }
        }
    }

    /**
     * Held in the companion, so the map, the flow and the observer are shared by all requesters
     * and activities in the process.
     */
    companion object {
        /**
         * Keyed by Permission instance. The shown permission classes don't override equals, so
         * updateState and setGranted look entries up by permission string to keep one key per
         * string.
         */
        private val permissionStates =
            mutableMapOf<Permission, PermissionState?>()
        /**
         * Starts as an empty snapshot, and each change assigns a new copy, so collectors never see
         * the mutable map itself.
         */
        val stateFlow = MutableStateFlow(permissionStates.toMap())
        /**
         * One observer instance, attached to every owner that has pending requests.
         */
        private val lifecycleObserver = PermissionLifecycleObserver()

        /**
         * attach至[LifecycleOwner]的[lifecycle]以监听onResume，以同步权限的grant状态
         */
        private fun observeLifecycle(owner: LifecycleOwner) {
            // Skips destroyed owners and attaches only while some entry is still pending.
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED && hasPendingRequests())
                owner.lifecycle.addObserver(observer = lifecycleObserver)
        }

        /**
         * 检查是否有等待状态或需显示理由的权限：即还有permissionStates中未处理的权限
         */
        private fun hasPendingRequests(): Boolean {
            // Pending means a null value or a RationaleState; GrantedState entries never count.
            return permissionStates.filter {
                it.value == null || it.value is RationaleState
            }.isNotEmpty()
        }

        /**
         * 将权限记录为被拒绝状态，状态未变化时不做任何更新
         */
        private fun Permission.updateState(nowState: Boolean) {
            // Reuses the existing key that has the same permission string. For example, a stored
            // RationaleState(false) with nowState=false returns without emitting, while
            // nowState=true or a stored GrantedState is overwritten.
            val permission =
                permissionStates.entries.find { it.key.permission == this.permission }
                    ?.let { (key, value) ->
                        when {
                            value !is RationaleState -> key
                            value.showRationale != nowState -> key
                            else -> return
                        }
                    } ?: this
            // With no matching entry, this instance becomes the new key.
            permissionStates[permission] = RationaleState(nowState)
            stateFlow.value = permissionStates.toMap()
        }

        /**
         * onResume发现的权限更新，或者是运行时权限请求成功的
         */
        private fun Permission.setGranted() {
            // Uses the same string-based lookup as updateState; a value that is already
            // GrantedState returns without emitting, and any other value is replaced.
            val permission =
                permissionStates.entries.find { it.key.permission == this.permission }
                    ?.let { (key, value) ->
                        if (value != GrantedState) key else return
                    } ?: this
            permissionStates[permission] = GrantedState
            stateFlow.value = permissionStates.toMap()
        }

        /**
         * Logs two events named from shortName, for example CAMERA_PERM_DENIED with the details
         * bundle, then CAMERA_PERM_REQ with no parameters.
         */
        fun logDenial(
            item: Permission,
            isPermanently: Boolean,
            ignoreRational: Boolean,
            reason: Int
        ) {
            Firebase.analytics.logEvent(
                item.shortName + "_PERM_DENIED",
                bundleOf(
                    "permission" to item.permission,
                    "isRuntime" to (item is RuntimePermission),
                    "ignoreRational" to ignoreRational,
                    "isPermanently" to isPermanently,
                    "reason" to reason
                )
            )
            Firebase.analytics.logEvent(item.shortName + "_PERM_REQ", null)
        }

        /**
         * Mirrors logDenial: logs <shortName>_PERM_GRANTED with its bundle, followed by the same
         * _PERM_REQ event.
         */
        fun logGrant(
            item: Permission,
            fromSystemDialog: Boolean,
            reason: Int
        ) {
            Firebase.analytics.logEvent(
                item.shortName + "_PERM_GRANTED",
                bundleOf(
                    "permission" to item.permission,
                    "isRuntime" to (item is RuntimePermission),
                    "fromSystemDialog" to fromSystemDialog,
                    "reason" to reason
                )
            )
            Firebase.analytics.logEvent(item.shortName + "_PERM_REQ", null)
        }

        /**
         * 用以在onResume检查权限的LifecycleObserver
         */
        private class PermissionLifecycleObserver : DefaultLifecycleObserver {
            /**
             * Detaches the shared observer from an owner whose lifecycle has ended.
             */
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }

            override fun onResume(owner: LifecycleOwner) {
                // Only an activity serves as the Context for isGranted, so any other owner
                // detaches the observer and stops.
                val context = owner as? ComponentActivity ?: kotlin.run {
                    owner.lifecycle.removeObserver(this)
                    return
                }

                // Rechecks the pending entries. When none remain, the observer removes itself;
                // otherwise it stays attached, even if nothing was granted on this resume.
                permissionStates.filter { it.value == null || it.value is RationaleState }.keys
                    .takeIf { it.isNotEmpty() }?.let {
                        it.filter { it.isGranted(context) }
                            .forEach { permission ->
                                val reason = run {
                                    // Reason 3 for runtime permissions and 4 for the rest, both
                                    // logged with fromSystemDialog=false.
                                    if (permission is RuntimePermission) 3
                                    else 4
                                }
                                permission.setGranted()
                                logGrant(
                                    permission,
                                    fromSystemDialog = false,
                                    reason = reason
                                )
                            }
                    } ?: owner.lifecycle.removeObserver(this)
            }
        }
    }
}
