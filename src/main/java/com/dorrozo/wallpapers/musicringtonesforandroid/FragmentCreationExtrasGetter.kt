/*
 * Resolves CreationExtras for a fragment's ViewModel: the producer's result when a producer is
 * set, otherwise the host activity's default extras rather than the fragment's own.
 * requireActivity throws if the fragment is not attached.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentCreationExtrasGetter(
  private val extrasProducer: Function0<CreationExtras>?,
  private val fragment: Fragment,
) : Function0<CreationExtras> {
  override operator fun invoke(): CreationExtras {
    var extras: CreationExtras? = null
    if (extrasProducer != null) {
      val producerCreationExtras: CreationExtras = extrasProducer.invoke()
      if (producerCreationExtras != null) {
        extras = producerCreationExtras
      }
    }
    return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
