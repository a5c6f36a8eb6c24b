package app.di;

import Aa.g_2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorrozo.wallpapers.musicringtonesforandroid.AppMainActivity;

/**
 * Base activity for graph setup. inject() runs from the listener registered in the constructor;
 * the component manager is set up later, in onCreate.
 */
public abstract class BaseHiltActivity extends AppCompatActivity implements Ca.b_2 {
  public g_2 componentManager;

  /**
   * Volatile is required for the double-checked locking in componentManagerInstance().
   */
  public volatile Aa.a_2 componentManagerCache;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseHiltActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    Application application = getApplication();

    // Without this interface on the application, componentManager stays null and onDestroy skips
    // its call.
    if (!(application instanceof Ca.b_2)) {
      return; // Early exit if application doesn't have hilt injected
    }

    g_2 componentManager = componentManagerInstance().b();

    this.componentManager = componentManager;

    if (componentManager.b()) {
      componentManager.c(getDefaultViewModelCreationExtras());
    }
  }

  public final Aa.a_2 componentManagerInstance() {
    // Lazily created with double-checked locking.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  public Aa.a_2 createComponentManager() {
    return new Aa.a_2(this);
  }

  public void inject() {
    // The flag keeps injection to a single run even if the listener fires again.
    if (!injected) {
      injected = true;
      ((ActivityInjector) k()).injectMainActivity((AppMainActivity) Ca.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return za.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object k() {
    return componentManagerInstance().k();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Null when injectIfNeeded returned early or never ran.
    if (componentManager != null) {
      componentManager.a();
    }
  }
}
