/*
 * Wraps the dialog action id in NavDirections with no arguments, for navigating to the wallpaper
 * choose dialog.
 */
package com.library.wallpaper.ui.preview

import resources.R

abstract class WallpaperChooseDialogDirections {
	companion object {
		fun toWallpaperChooseDialog(): androidx.navigation.NavDirections {
			return androidx.navigation.ActionOnlyNavDirections(R.id.action_previewFragment_to_wallpaperChooseDialog)
		}
	}
}
