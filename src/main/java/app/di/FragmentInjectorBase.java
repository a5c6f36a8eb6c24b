package app.di;

import detail.DetailFragmentInjector;

import home.HomePagerFragmentInjector;

import list.ImageCategoryFragmentInjector;

import preview.PreviewFragmentInjector;
import preview.WallpaperChooseDialogInjector;

import ringtone.RingtoneFragmentInjector;

import search.SearchFragmentInjector;

import za.a_2;

/**
 * Fragment graph contract: one injector interface per fragment type, all implemented by
 * FragmentComponentImpl.
 */
public abstract class FragmentInjectorBase implements RingtoneFragmentInjector, SearchFragmentInjector, HomePagerFragmentInjector, ImageCategoryFragmentInjector, PreviewFragmentInjector, WallpaperChooseDialogInjector,
        DetailFragmentInjector, FragmentInjector, va.c_2, a_2.b_2, Ca.a_2 {
}
