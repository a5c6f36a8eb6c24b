/*
 * Holds eight layout resource ids as int constants with consecutive values, in the order listed,
 * from 2131558735 for wallpaper_activity through 2131558742 for wallpaper_list_item_image.
 */
package app.resources2;

public abstract class LayoutIds {
  public static final int wallpaper_activity = 2131558735;

  public static final int wallpaper_dialog_choose = 2131558736;

  public static final int wallpaper_fragment_categories = 2131558737;

  public static final int wallpaper_fragment_home_pager = 2131558738;

  public static final int wallpaper_fragment_image_list = 2131558739;

  public static final int wallpaper_fragment_preview = 2131558740;

  public static final int wallpaper_list_item_category = 2131558741;

  public static final int wallpaper_list_item_image = 2131558742;
}
