/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, reading it
 * from the activity at call time.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactoryGetter(
  private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
