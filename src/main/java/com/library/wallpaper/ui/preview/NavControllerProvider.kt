/*
 * Returns the back stack entry for the destination id from the fragment's NavController, and
 * throws when that destination is not on the back stack.
 */
package com.library.wallpaper.ui.preview

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavControllerProvider(
	private val fragment: Fragment,
	@IdRes private val id: Int
) : () -> NavBackStackEntry {
	override fun invoke(): NavBackStackEntry =
		fragment.findNavController().getBackStackEntry(id)
}
