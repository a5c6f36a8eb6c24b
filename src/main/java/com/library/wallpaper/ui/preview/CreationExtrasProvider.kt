package com.library.wallpaper.ui.preview

import androidx.navigation.c_2
import m3.l_2

class CreationExtrasProvider(
	private val extrasProducer: (() -> Z1.a_2)?,
	private val backStackEntry: Lazy<c_2>
) : () -> Z1.a_2 {
	override fun invoke(): Z1.a_2 {
		// A non-null extrasProducer wins; otherwise the entry's default extras are used.
		return extrasProducer?.invoke() ?: l_2.a(backStackEntry).defaultViewModelCreationExtras
	}
}
