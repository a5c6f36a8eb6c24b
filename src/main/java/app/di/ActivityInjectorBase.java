/*
 * Bundles the activity graph's roles into one abstract type: wallpaper and main activity
 * injection, Hilt's activity component, the ViewModel factory entry point and fragment builder
 * access. ActivityComponentImpl extends it.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import wallpaper.WallpaperActivityInjector;

public abstract class ActivityInjectorBase implements
        WallpaperActivityInjector,
        ActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent{
}
