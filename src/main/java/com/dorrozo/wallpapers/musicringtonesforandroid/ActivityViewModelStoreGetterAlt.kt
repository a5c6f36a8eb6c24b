/*
 * Hands back the activity's ViewModelStore whenever invoked, scoping any ViewModel resolved
 * through it to the activity.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreGetterAlt(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
