/*
 * Shows the wallpaper at the navigation argument URL and lets the user go back, toggle a favorite,
 * save the image to the gallery, share it, or apply it. Save and share go through saveOrShare,
 * which fetches a full bitmap with Glide through loadBitmap and BitmapTarget. Apply waits for the
 * interstitial flow before applyWallpaper runs. Loading and favorite state come from a
 * PreviewViewModel scoped to the preview graph entry and are collected only while the view is at
 * least STARTED.
 */
package com.library.wallpaper.ui.preview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.helper.ads.library.core.utils.showInterstitialAd
import com.library.wallpaper.ui.WallpaperActivity
import databinding.PreviewBinding
import com.helper.ads.library.core.utils.isAlive as isAvailable
import extensions.safeNavigateTo
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.resources2.DrawableIds
import app.resources2.IdIds
import app.resources2.StringIds
import app.di.BaseHiltFragment as BaseFragment
import wallpapercore.PreviewArgs
import preview.PreviewViewModel

class PreviewFragment : BaseFragment() {

  /**
   * args.url feeds both the on-screen image and the bitmap later fetched by loadBitmap, so what is
   * saved or shared comes from the same source as what is shown.
   */
  val args by navArgs<PreviewArgs>()

  // Shared with the dialogs opened from this screen through the preview back stack entry
  private val viewModel: PreviewViewModel by navGraphViewModels(IdIds.previewFragment) {
    defaultViewModelProviderFactory
  }

  private lateinit var binding: PreviewBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // binding is lateinit, so reading it before this line runs throws
    // UninitializedPropertyAccessException.
    binding = PreviewBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.apply {
      backButton.setOnClickListener(this@PreviewFragment::onBackClick)
      applyButton.setOnClickListener(this@PreviewFragment::onApplyClick)

      val url = args.url
      // CenterCrop applies only to this display request; loadBitmap issues a separate request
      // without it, so the saved or shared bitmap is not cropped to the view.
      Glide.with(requireContext())
        .load(url)
        .transform(CenterCrop())
        .into(binding.imageView)

      fav.setOnClickListener(this@PreviewFragment::onFavoriteClick)
      shareButton.setOnClickListener(this@PreviewFragment::onShareClick)
      saveButton.setOnClickListener(this@PreviewFragment::onSaveClick)
    }

    // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts it
    // on return, and collectLatest drops an unfinished handler once a newer value arrives.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.loading.collectLatest {
          // GONE rather than INVISIBLE removes the overlay from layout entirely when loading is
          // false.
          binding.loading.visibility = if (it) View.VISIBLE else View.GONE
          binding.progressBar.isIndeterminate = it
        }
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.favorite.collectLatest(this@PreviewFragment::updateFavorite)
      }
    }
  }

  private fun onBackClick(v: View) {
    findNavController().navigateUp()
  }

  private fun onSaveClick(v: View) {
    val activity = activity
    // If the host fails isAvailable or is another activity type, the click does nothing.
    if (activity.isAvailable() && activity is WallpaperActivity) {
      saveOrShare(v, false)
    }
  }

  private fun onApplyClick(v: View) {
    val activity = activity
    if (activity.isAvailable() && activity is WallpaperActivity) {
      // Shows an interstitial first when enabled, then applies the wallpaper
      showInterstitialAd(
        act = activity,
        interAdUnit = activity.currentConfig()?.interstitialEnableKey,
        screenName = "wallpaper_apply_btn",
        onDone = this::applyAfterAd
      )
    }
  }

  private fun applyAfterAd() {
    applyWallpaper()
  }

  private fun onFavoriteClick(v: View) {
    viewModel.toggleFavorite()
  }

  private fun onShareClick(v: View) {
    val activity = activity
    if (activity.isAvailable() && activity is WallpaperActivity) {
      saveOrShare(v, true)
    }
  }

  // Inserts the image into the gallery, then either shares it or reports that it was saved
  fun saveOrShare(view: View, share: Boolean) {
    // The stamp has one-second resolution, so two saves within the same second get the same title.
    val format = SimpleDateFormat("yyyyMMdd_HHmmss")
    val date = format.format(Date())
    loadBitmap(view) { bitmap ->
      val bytes = ByteArrayOutputStream()
      bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bytes)
      // insertImage returns the new row's content URI as a string, or null on failure, in which
      // case neither the share sheet nor the toast appears.
      val path: String? = MediaStore.Images.Media.insertImage(
        requireContext().contentResolver,
        bitmap,
        "img_$date",
        null
      )
      path?.also {
        if (share) {
          val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            // The stored URI string is parsed back into a Uri so the receiving app can read the
            // gallery copy.
            putExtra(Intent.EXTRA_STREAM, Uri.parse(path))

          }
          startActivity(shareIntent)
        } else {
          Toast.makeText(
            view.context,
            getString(StringIds.saved_gallery),
            Toast.LENGTH_LONG
          ).show()
        }
      }
    }
  }

  fun applyWallpaper() {
    // On API 24 and above the user picks a target in a dialog first; older versions go straight to
    // the view model.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      safeNavigateTo(WallpaperChooseDialogDirections) { toWallpaperChooseDialog() }
    } else {
      viewModel.applyWallpaper()
    }
  }

  fun loadBitmap(
    view: View,
    callback: (bitmap: Bitmap) -> Unit
  ) {
    // Tying the request to the view means Glide cancels it if the view is destroyed first, and a
    // failed load never invokes the callback.
    Glide.with(view)
      .asBitmap().load(args.url)
      .into(BitmapTarget(callback))
  }

  private fun updateFavorite(isFavorite: Boolean?) {
    // A null value hides the button; true or false keep it visible and choose the active or
    // inactive icon.
    binding.fav.visibility = if (isFavorite == null) View.GONE else View.VISIBLE
    isFavorite?.let {
      binding.fav.setImageResource(
        if (it) DrawableIds.wallpaper_ic_favorite_active
        else DrawableIds.wallpaper_ic_favorite_inactive
      )
    }
  }

  /**
   * Forwards the loaded bitmap to the caller's callback, without needing a view to draw into.
   */
  private class BitmapTarget(
    private val callback: (bitmap: Bitmap) -> Unit
  ) :
    CustomTarget<Bitmap>() {

    override fun onResourceReady(
      resource: Bitmap,
      transition: Transition<in Bitmap>?
    ) {
      callback(resource)
    }

    /**
     * The target keeps no reference to the bitmap, so there is nothing to release when Glide
     * clears the load.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
  }
}
