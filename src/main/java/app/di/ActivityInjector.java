/*
 * Declares the call the activity graph uses to inject the main activity.
 */
package app.di;

import com.dorrozo.wallpapers.musicringtonesforandroid.AppMainActivity;

public interface ActivityInjector {
  void injectMainActivity(AppMainActivity mainActivity);
}
