/*
 * Holds style resource ids as int constants in two consecutive runs: the three RoundedCornersShape
 * values 2132083104 to 2132083106, then a jump to 2132083542, where the Wallpaper styles run
 * without gaps.
 */
package app.resources2;

public abstract class StyleIds {
  public static final int RoundedCornersShape = 2132083104;

  public static final int RoundedCornersShape_16 = 2132083105;

  public static final int RoundedCornersShape_32 = 2132083106;

  public static final int WallpaperModuleTheme = 2132083542;

  public static final int WallpaperModuleThemeTest = 2132083543;

  public static final int WallpaperTheme = 2132083544;

  public static final int WallpaperTheme_Test = 2132083545;

  public static final int WallpaperTypo = 2132083546;

  public static final int WallpaperTypo_Bold = 2132083547;

  public static final int WallpaperTypo_Bold_12 = 2132083548;

  public static final int WallpaperTypo_Bold_16 = 2132083549;

  public static final int WallpaperTypo_Light = 2132083550;

  public static final int WallpaperTypo_Medium = 2132083551;

  public static final int WallpaperTypo_Medium_12 = 2132083552;

  public static final int WallpaperTypo_Medium_14 = 2132083553;

  public static final int WallpaperTypo_Regular = 2132083554;

  /**
   * Ends the second run: 2132083542 plus 13 steps gives 2132083555, for 14 Wallpaper constants.
   */
  public static final int WallpaperTypo_SemiBold = 2132083555;
}
