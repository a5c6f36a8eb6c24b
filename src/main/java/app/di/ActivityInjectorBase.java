package app.di;

import Aa.f_2;

import va.a_2;

import wallpaper.WallpaperActivityInjector;

/**
 * Activity graph contract; ActivityComponentImpl provides its injector and factory methods.
 */
public abstract class ActivityInjectorBase implements
        WallpaperActivityInjector,
        ActivityInjector,
        a_2,
        za.a_2.a_3,
        f_2.a_2, Ca.a_2{
}
