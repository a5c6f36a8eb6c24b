package app.resources2;

public abstract class StyleableIds {
  /**
   * Each index is a position in WallpaperModule: backIcon 0 selects its first attr and
   * titleTextColor 3 its last. The arrays come from R: this aapt cannot pin attrs to fixed ids.
   */
  public static final int WallpaperModule_wallpaper_backIcon = 0;

  public static final int WallpaperModule_wallpaper_backIconTint = 1;

  public static final int WallpaperModule_wallpaper_categoryListType = 2;

  public static final int WallpaperModule_wallpaper_titleTextColor = 3;

  public static final int[] WallpaperModule = resources.R.styleable.WallpaperModule;

  public static final int WallpaperModuleStyle_wallpaper_wallpaperModuleStyle = 0;

  public static final int[] WallpaperModuleStyle = resources.R.styleable.WallpaperModuleStyle;
}
