package app.resources2;

public abstract class StyleableIds {
  /**
   * Each index is a position in WallpaperModule: backIcon 0 selects 2130970044 and titleTextColor
   * 3 selects 2130970047. Reordering the array breaks them.
   */
  public static final int WallpaperModule_wallpaper_backIcon = 0;

  public static final int WallpaperModule_wallpaper_backIconTint = 1;

  public static final int WallpaperModule_wallpaper_categoryListType = 2;

  public static final int WallpaperModule_wallpaper_titleTextColor = 3;

  public static final int[] WallpaperModule = {
    2130970044, 2130970045, 2130970046, 2130970047
  };

  public static final int WallpaperModuleStyle_wallpaper_wallpaperModuleStyle = 0;

  public static final int[] WallpaperModuleStyle = {
    2130970048
  };
}
