/*
 * Lets the fragment graph inject members into a CallScreenSettingFragment.
 */
package app.di;

import com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenSettingFragment;

public interface FragmentInjector {
  void injectFragment(CallScreenSettingFragment callScreenSettingFragment);
}
