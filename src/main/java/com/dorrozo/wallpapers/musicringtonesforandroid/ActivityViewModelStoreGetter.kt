/*
 * Returns the activity's ViewModelStore on each call, so ViewModels found through it live with
 * that activity.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreGetter(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
