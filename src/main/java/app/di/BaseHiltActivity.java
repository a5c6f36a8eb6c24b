/*
 * Connects an activity to its dependency graph. The constructor registers a context listener that
 * calls inject() once the context is ready, and inject() resolves the component lazily through
 * componentManagerInstance(). onCreate then stores the component manager's SavedStateHandleHolder,
 * and onDestroy clears it. The injected flag limits injection to one call per instance, and the
 * ViewModel factory is wrapped so Hilt ViewModels come from the graph.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorrozo.wallpapers.musicringtonesforandroid.AppMainActivity;
import com.library.wallpaper.ui.WallpaperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import wallpaper.WallpaperActivityInjector;

/**
 * Base activity for graph setup. inject() runs from the listener registered in the constructor;
 * the saved state handle holder is set up later, in onCreate.
 */
public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Set only when injectIfNeeded runs with an application that implements
   * GeneratedComponentManager.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile, so the double-checked read in componentManagerInstance() sees a fully constructed
   * manager.
   */
  public volatile ActivityComponentManager componentManagerCache;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseHiltActivity() {
    super();
    // Registered in the constructor so the listener is in place before onCreate makes the context
    // available.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    Application application = getApplication();

    // Without this interface on the application, savedStateHandleHolder stays null and onDestroy skips
    // its call.
    if (!(application instanceof GeneratedComponentManager)) {
      return; // Early exit if application doesn't have hilt injected
    }

    SavedStateHandleHolder savedStateHandleHolder = componentManagerInstance().getSavedStateHandleHolder();

    this.savedStateHandleHolder = savedStateHandleHolder;

    // A holder reporting itself invalid is given this activity's default ViewModel creation
    // extras.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager componentManagerInstance() {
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // A WallpaperActivity is injected through WallpaperActivityInjector and returns early. Every
      // other subclass is cast to AppMainActivity, which throws ClassCastException for any other
      // type.
      if (this instanceof WallpaperActivity) {
        ((WallpaperActivityInjector) generatedComponent()).injectWallpaperActivity((WallpaperActivity) UnsafeCasts.unsafeCast(this));
        return;
      }
      ((ActivityInjector) generatedComponent()).injectMainActivity((AppMainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt ViewModels are created from the graph and other ViewModels
    // fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already called inject(),
    // so the component manager already exists.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
