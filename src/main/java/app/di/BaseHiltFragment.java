package app.di;

import Aa.f_2;

import Ca.b_2;
import Ca.c_2;
import Ca.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenSettingFragment;

public abstract class BaseHiltFragment extends h.x_2 implements b_2 {

  public ContextWrapper contextWrapper;
  public boolean contextInjected;

  /**
   * Volatile is required for the double-checked locking in componentManagerInstance().
   */
  public volatile Aa.f_2 fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only while there is no host context and no wrapper was made; otherwise it
    // returns the wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return za.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object k() {
    return componentManagerInstance().k();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto the context from f_2.c, so inflated views get that context
    // rather than the host's.
    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
  }

  public final Aa.f_2 componentManagerInstance() {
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

  public Aa.f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * The wrapper is created once. contextInjected records the result for the first context only and
   * is never refreshed.
   */
  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextInjected = wa.a_2.a(super.getContext());
    }
  }

  public void injectFragment() {
    // Runs once per instance, from whichever onAttach overload comes first.
    if (!injected) {
      injected = true;
      ((FragmentInjector) k()).injectFragment((CallScreenSettingFragment) d_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds on first attach (no wrapper yet), or when the wrapper was made for this
    // same activity.
    c_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    injectFragment();
  }
}
