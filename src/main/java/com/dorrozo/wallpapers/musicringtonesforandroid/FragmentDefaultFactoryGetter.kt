/*
 * Supplies the host activity's default factory, not the fragment's own; requireActivity throws
 * when the fragment has no attached activity.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentDefaultFactoryGetter(
  private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
