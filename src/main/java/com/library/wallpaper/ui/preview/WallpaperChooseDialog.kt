/*
 * Applies a wallpaper choice (home screen, lock screen or both) through a PreviewViewModel scoped
 * to the previewFragment back stack entry. onCreateDialog reads the theme attribute into
 * themeResId, and onCreateView inflates the binding with it. onViewCreated wires the buttons, and
 * each choice calls the matching view model method, then shows a toast and navigates up.
 */
package com.library.wallpaper.ui.preview

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.di.BaseHiltFragment as BaseDialogFragment
import preview.PreviewViewModel as WallpaperViewModel
import databinding.WallpaperChooseDialogBinding
import androidx.appcompat.view.ContextThemeWrapper
import resources.R
import com.helper.ads.library.core.utils.isAlive
import utils.PermissionHelper

class WallpaperChooseDialog : BaseDialogFragment() {

	/**
	 * Lazy, so the NavController is queried only when viewModel is first used, not while the
	 * dialog is being constructed; getBackStackEntry throws if previewFragment is not on the back
	 * stack.
	 */
	private val backStackEntry: Lazy<NavBackStackEntry> = lazy(NavControllerProvider(this, R.id.previewFragment))
	/**
	 * The store and extras come from that entry, so the instance outlives this dialog and is
	 * shared with anything else scoped to the entry.
	 */
	private val viewModel: WallpaperViewModel by createViewModelLazy(
		WallpaperViewModel::class,
		ViewModelStoreProvider(backStackEntry),
		CreationExtrasProvider(null, backStackEntry),
		{ defaultViewModelProviderFactory }
	)
	/**
	 * Fallback theme, replaced in onCreateDialog, which DialogFragment runs before onCreateView.
	 */
	private var themeResId = R.style.WallpaperModuleTheme

	override fun getTheme(): Int =
		android.R.style.Theme_Translucent_NoTitleBar_Fullscreen

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// With a null attribute set, values come from the context's theme, and an unset attribute
		// keeps the module theme; recycle returns the pooled TypedArray.
		requireContext().obtainStyledAttributes(
			null,
			R.styleable.WallpaperModuleStyle
		).let { typedArray ->
			themeResId =
				typedArray.getResourceId(
					R.styleable.WallpaperModuleStyle_wallpaper_wallpaperModuleStyle,
					R.style.WallpaperModuleTheme
				)
			typedArray.recycle()
		}


		return super.onCreateDialog(savedInstanceState)
	}

	lateinit var binding: WallpaperChooseDialogBinding
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding =
			WallpaperChooseDialogBinding.inflate(
				LayoutInflater.from(ContextThemeWrapper(inflater.context, themeResId)),
				container,
				false
			)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.cancelButton.setOnClickListener { onCancelClicked(it) }

		// Below API 24, no wallpaper button is wired and the dialog closes at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			listOf(binding.homeScreenButton, binding.lockScreenButton, binding.bothButton).forEach {
				it.setOnClickListener {
					onSetWallpaperClicked(it)
				}
			}
		} else findNavController().navigateUp()
	}

	private fun onCancelClicked(view: View) {
		findNavController().navigateUp()
	}

	private fun onSetWallpaperClicked(view: View) {
		// Nothing happens unless isNeedPermission returns true.
		if (!PermissionHelper.instance.isNeedPermission(requireContext())) return

		// Each branch needs isAlive() and an AppCompatActivity host; otherwise the click is
		// ignored and the dialog stays open.
		if (view.id == binding.homeScreenButton.id) {
			val activity = activity
			if (activity.isAlive() && activity is AppCompatActivity) {
				activity.applicationContext.run {
					runAndNavigateBack({ viewModel.setHomeScreen() }, "Home Screen Set")
				}
			}

		}
		else if (view.id == binding.lockScreenButton.id) {
			val activity = activity
			if (activity.isAlive() && activity is AppCompatActivity) {
				activity.applicationContext.run {
					runAndNavigateBack({ viewModel.setLockScreen() }, "Lock Screen Set")
				}
			}
		}
		else if (view.id == binding.bothButton.id) {
			val activity = activity
			if (activity.isAlive() && activity is AppCompatActivity) {
				activity.applicationContext.run {
					runAndNavigateBack({ viewModel.setBoth() }, "Both Set")
				}
			}
		}
	}

	companion object {

		/**
		 * Runs the setter synchronously, then shows the toast and navigates up only while the
		 * fragment is still added, because requireContext throws once it is detached.
		 */
		private fun WallpaperChooseDialog.runAndNavigateBack(
			set: () -> Unit,
			message: String
		) {
			set()
			if (isAdded) {
				Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
					.show()
				findNavController().navigateUp()
			}
		}

	}

}
