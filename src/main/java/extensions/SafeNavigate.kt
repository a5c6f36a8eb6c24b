/*
 * Lets fragments build an action from a directions object and navigate only when the controller
 * can take it.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates along the action [block] builds from [directions], only while the current
 * destination has that action (so a second tap during a transition does nothing).
 */
fun <T> Fragment.safeNavigateTo(directions: T, block: T.() -> NavDirections) {
    val navController = findNavController()
    val action = directions.block()
    // A null current destination also skips navigation.
    if (navController.currentDestination?.getAction(action.actionId) != null) {
        navController.navigate(action)
    }
}
