/*
 * Base fragment and dialog fragment that attaches to the fragment-level dependency graph. On
 * attach it wraps the host context through FragmentComponentManager, then injects itself once by
 * casting the component to the injector interface matching its concrete class. getContext() and
 * the layout inflater hand out the wrapped context, and the ViewModel factory is wrapped so Hilt
 * ViewModels come from the graph. The component manager is created lazily under a lock.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenSettingFragment;
import com.library.wallpaper.ui.home.HomePagerFragment;
import com.library.wallpaper.ui.list.ImageCategoryFragment;
import com.library.wallpaper.ui.preview.PreviewFragment;
import com.library.wallpaper.ui.preview.WallpaperChooseDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import detail.DetailFragment;
import detail.DetailFragmentInjector;
import home.HomePagerFragmentInjector;
import list.ImageCategoryFragmentInjector;
import preview.PreviewFragmentInjector;
import preview.WallpaperChooseDialogInjector;
import ringtone.RingtoneFragment;
import ringtone.RingtoneFragmentInjector;
import search.SearchFragment;
import search.SearchFragmentInjector;

public abstract class BaseHiltFragment extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {

  /**
   * Created once in initContext and reused from then on, including after detach when
   * contextInjected is true.
   */
  public ContextWrapper contextWrapper;
  /**
   * Holds the FragmentGetContextFix result for the first attached context. When true, getContext()
   * keeps returning the wrapper after detach.
   */
  public boolean contextInjected;

  /**
   * volatile, for the double-checked creation in componentManagerInstance().
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null. With contextInjected false this returns
    // null; with it true the earlier wrapper is returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach(context) can already have called onAttach(Activity), which initializes and
    // injects first. The null check in initContext and the injected flag then make these calls
    // no-ops.
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto the context from createContextWrapper, so inflated views get that
    // context rather than the host's.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager componentManagerInstance() {
    // Lazily created with double-checked locking.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initContext() {
    if (contextWrapper == null) {
      // Both values are computed only on the first call, from the context attached at that moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragment() {
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      // The checks run in order and the first match wins. A fragment matching none of the seven
      // types is cast to CallScreenSettingFragment, which throws ClassCastException for any other
      // class.
      if (this instanceof HomePagerFragment) ((HomePagerFragmentInjector) component).injectHomeFragment((HomePagerFragment) UnsafeCasts.unsafeCast(this));
      else if (this instanceof RingtoneFragment) ((RingtoneFragmentInjector) component).injectListFragment((RingtoneFragment) UnsafeCasts.unsafeCast(this));
      else if (this instanceof SearchFragment) ((SearchFragmentInjector) component).injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
      else if (this instanceof DetailFragment) ((DetailFragmentInjector) component).injectDetailFragment((DetailFragment) UnsafeCasts.unsafeCast(this));
      else if (this instanceof ImageCategoryFragment) ((ImageCategoryFragmentInjector) component).injectCategoryFragment((ImageCategoryFragment) UnsafeCasts.unsafeCast(this));
      else if (this instanceof PreviewFragment) ((PreviewFragmentInjector) component).injectPreviewFragment((PreviewFragment) UnsafeCasts.unsafeCast(this));
      else if (this instanceof WallpaperChooseDialog) ((WallpaperChooseDialogInjector) component).injectChooseDialog((WallpaperChooseDialog) UnsafeCasts.unsafeCast(this));
      else ((FragmentInjector) component).injectFragment((CallScreenSettingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with IllegalStateException when a wrapper already exists for a different activity, so
    // an instance cannot be reattached to a new host.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    injectFragment();
  }
}
