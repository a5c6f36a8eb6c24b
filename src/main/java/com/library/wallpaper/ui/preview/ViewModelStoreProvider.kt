package com.library.wallpaper.ui.preview

import androidx.lifecycle.ViewModelStore
import androidx.navigation.c_2
import m3.l_2

class ViewModelStoreProvider(private val backStackEntry: Lazy<c_2>) :
	() -> ViewModelStore {
	/**
	 * Returns the entry's store, not this fragment's own store.
	 */
	override fun invoke(): ViewModelStore =
		l_2.a(backStackEntry).viewModelStore
}
