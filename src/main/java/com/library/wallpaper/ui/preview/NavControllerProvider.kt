package com.library.wallpaper.ui.preview

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.c_2
import androidx.navigation.fragment.findNavController

class NavControllerProvider(
	private val fragment: Fragment,
	@IdRes private val id: Int
) : () -> c_2 {
	/**
	 * The id is resolved on each call, so this needs an attached fragment.
	 */
	override fun invoke(): c_2 =
		fragment.findNavController().A(id)
}
