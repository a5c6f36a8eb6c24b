/*
 * Reads the activity's default ViewModelProvider.Factory on every invocation and hands it back
 * unchanged to the caller.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactoryGetterAlt(
  private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
