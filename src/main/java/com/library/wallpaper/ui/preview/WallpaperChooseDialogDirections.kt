package com.library.wallpaper.ui.preview

import resources.R

abstract class WallpaperChooseDialogDirections {
	companion object {
		/**
		 * Only the action id is passed, and each call builds a new object.
		 */
		fun toWallpaperChooseDialog(): m3.k_2 {
			return m3.a_2(R.id.action_previewFragment_to_wallpaperChooseDialog)
		}
	}
}
