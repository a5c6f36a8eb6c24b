/*
 * Holds view, destination and action ids as int constants; the values rise strictly in the listed
 * order but with gaps, so no id can be worked out from its neighbour.
 */
package app.resources2;

public abstract class IdIds {
  public static final int action_homePagerFragment_to_imageCategoryFragment = 2131361881;

  public static final int action_homePagerFragment_to_previewFragment = 2131361882;

  /**
   * This is 2131361882 + 2 = 2131361884, so one number between the two is not used in this class.
   */
  public static final int action_imageCategoryFragment_to_previewFragment = 2131361884;

  public static final int action_previewFragment_to_wallpaperChooseDialog = 2131361895;

  public static final int ad_layout = 2131361914;

  public static final int apply = 2131361998;

  public static final int back = 2131362014;

  public static final int both = 2131362045;

  public static final int container = 2131362143;

  public static final int download = 2131362207;

  public static final int fav = 2131362334;

  public static final int grid = 2131362373;

  public static final int home = 2131362397;

  /**
   * homePagerFragment is 2131362399 and home_tab is 2131362403, four apart, so ids must be copied
   * exactly and never computed.
   */
  public static final int homePagerFragment = 2131362399;

  public static final int home_tab = 2131362403;

  public static final int image = 2131362457;

  public static final int imageCategoryFragment = 2131362458;

  public static final int linear = 2131362510;

  public static final int loading = 2131362516;

  public static final int lock = 2131362521;

  public static final int name = 2131362788;

  public static final int nav_host = 2131362798;

  public static final int pb = 2131362903;

  public static final int previewFragment = 2131362922;

  public static final int rv = 2131362969;

  public static final int share = 2131363021;

  public static final int title = 2131363135;

  public static final int top = 2131363143;

  public static final int vp = 2131363187;

  public static final int wallpaperChooseDialog = 2131363189;

  public static final int wallpaper_ad_layout = 2131363190;

  /**
   * Highest value here; like the others, it is copied into callers at compile time.
   */
  public static final int wallpaper_nav_graph = 2131363193;
}
