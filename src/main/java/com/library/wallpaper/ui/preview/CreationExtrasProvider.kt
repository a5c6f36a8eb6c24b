/*
 * Supplies view model creation extras from the given producer, or, when that producer is null, the
 * defaults of the lazily resolved back stack entry.
 */
package com.library.wallpaper.ui.preview

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasProvider(
	private val extrasProducer: (() -> CreationExtras)?,
	private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
	}
}
