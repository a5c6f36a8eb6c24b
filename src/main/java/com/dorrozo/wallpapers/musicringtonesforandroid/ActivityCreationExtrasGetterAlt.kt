/*
 * Gives CreationExtras for a ViewModel lookup by calling the optional producer first and falling
 * back to the activity's default extras when it is absent.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasGetterAlt(
  private val extrasProducer: Function0<CreationExtras>?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
