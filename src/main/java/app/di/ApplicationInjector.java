/*
 * Lets the application graph inject members into a CallScreenApplication.
 */
package app.di;

import com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenApplication;

public interface ApplicationInjector {
  void injectApplication(CallScreenApplication callScreenApplication);
}
