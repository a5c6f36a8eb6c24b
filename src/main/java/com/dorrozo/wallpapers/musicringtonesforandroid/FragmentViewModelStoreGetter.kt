/*
 * Returns the host activity's ViewModelStore, so ViewModels fetched through it are shared with
 * that activity.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreGetter(
  private val fragment: Fragment,
) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
