/*
 * Gathers every fragment-injection interface, plus Hilt's fragment component and ViewModel factory
 * entry point, into one abstract type. FragmentComponentImpl extends it, and
 * BaseHiltFragment.injectFragment casts the component to whichever of these interfaces matches the
 * fragment.
 */
package app.di;

import detail.DetailFragmentInjector;

import home.HomePagerFragmentInjector;

import list.ImageCategoryFragmentInjector;

import preview.PreviewFragmentInjector;
import preview.WallpaperChooseDialogInjector;

import ringtone.RingtoneFragmentInjector;

import search.SearchFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentInjectorBase implements RingtoneFragmentInjector, SearchFragmentInjector, HomePagerFragmentInjector, ImageCategoryFragmentInjector, PreviewFragmentInjector, WallpaperChooseDialogInjector,
        DetailFragmentInjector, FragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
