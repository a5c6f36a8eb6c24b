/*
 * Holds drawable resource ids as int constants in an abstract class with only static members, so
 * callers use it by name. Each one is a compile-time constant, so the compiler copies the value
 * into every caller, and callers must be recompiled when a value changes.
 */
package app.resources2;

public abstract class DrawableIds {
  /**
   * The 39 values here run without gaps from 2131231734 to 2131231772, one per constant in the
   * order listed. Any entry is therefore the first value plus its position: wallpaper_btn_apply,
   * the fourth, is 2131231734 + 3 = 2131231737.
   */
  public static final int wallpaper_bg_btn_light = 2131231734;

  public static final int wallpaper_bg_btn_light_pressed = 2131231735;

  public static final int wallpaper_bg_tablayout = 2131231736;

  public static final int wallpaper_btn_apply = 2131231737;

  public static final int wallpaper_btn_back = 2131231738;

  public static final int wallpaper_btn_download = 2131231739;

  /**
   * The 21 homepage constants take 2131231740 through 2131231760; inserting a constant among them
   * would not shift the others, since each value is written out.
   */
  public static final int wallpaper_btn_homepage_animals = 2131231740;

  public static final int wallpaper_btn_homepage_architecture = 2131231741;

  public static final int wallpaper_btn_homepage_backgrounds = 2131231742;

  public static final int wallpaper_btn_homepage_communion = 2131231743;

  public static final int wallpaper_btn_homepage_education = 2131231744;

  public static final int wallpaper_btn_homepage_emotions = 2131231745;

  public static final int wallpaper_btn_homepage_fashion = 2131231746;

  public static final int wallpaper_btn_homepage_finance = 2131231747;

  public static final int wallpaper_btn_homepage_food = 2131231748;

  public static final int wallpaper_btn_homepage_health = 2131231749;

  public static final int wallpaper_btn_homepage_industry = 2131231750;

  public static final int wallpaper_btn_homepage_music = 2131231751;

  public static final int wallpaper_btn_homepage_nature = 2131231752;

  public static final int wallpaper_btn_homepage_people = 2131231753;

  public static final int wallpaper_btn_homepage_places = 2131231754;

  public static final int wallpaper_btn_homepage_religion = 2131231755;

  public static final int wallpaper_btn_homepage_science = 2131231756;

  public static final int wallpaper_btn_homepage_sports = 2131231757;

  public static final int wallpaper_btn_homepage_traffic = 2131231758;

  public static final int wallpaper_btn_homepage_travel = 2131231759;

  public static final int wallpaper_btn_homepage_wildlife = 2131231760;

  public static final int wallpaper_btn_light = 2131231761;

  public static final int wallpaper_btn_share = 2131231762;

  public static final int wallpaper_div_10 = 2131231763;

  public static final int wallpaper_div_dot = 2131231764;

  public static final int wallpaper_ic_both = 2131231765;

  public static final int wallpaper_ic_close = 2131231766;

  public static final int wallpaper_ic_favorite_active = 2131231767;

  public static final int wallpaper_ic_favorite_inactive = 2131231768;

  public static final int wallpaper_ic_homescreen = 2131231769;

  public static final int wallpaper_ic_lockscreen = 2131231770;

  public static final int wallpaper_indicator_tablayout = 2131231771;

  /**
   * Last and highest value in this class.
   */
  public static final int wallpaper_selector_btn_light = 2131231772;
}
