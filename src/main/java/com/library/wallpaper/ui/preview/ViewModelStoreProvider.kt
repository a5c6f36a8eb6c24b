/*
 * Supplies the ViewModelStore of the back stack entry, resolving the lazy entry on first call.
 */
package com.library.wallpaper.ui.preview

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(private val backStackEntry: Lazy<NavBackStackEntry>) :
	() -> ViewModelStore {
	override fun invoke(): ViewModelStore =
		backStackEntry.value.viewModelStore
}
