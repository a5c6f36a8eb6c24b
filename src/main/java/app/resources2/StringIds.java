/*
 * Holds string resource ids as int constants, listed in alphabetical name order with values rising
 * in the same order, though with gaps between them.
 */
package app.resources2;

public abstract class StringIds {
  /**
   * Only some neighbours are consecutive: buildings 2132017280 and business 2132017281 differ by
   * one, while animals 2132017256 and apply 2132017270 differ by fourteen.
   */
  public static final int animals = 2132017256;

  public static final int apply = 2132017270;

  public static final int backgrounds = 2132017272;

  public static final int both = 2132017273;

  public static final int buildings = 2132017280;

  public static final int business = 2132017281;

  public static final int categories = 2132017338;

  public static final int computer = 2132017365;

  public static final int education = 2132017450;

  public static final int fashion = 2132017526;

  public static final int favorites = 2132017528;

  public static final int feelings = 2132017532;

  public static final int food = 2132017533;

  public static final int health = 2132017542;

  public static final int home_screen = 2132017548;

  public static final int industry = 2132017578;

  public static final int lock_screen = 2132017600;

  public static final int music = 2132017808;

  public static final int nature = 2132017812;

  public static final int people = 2132017841;

  public static final int places = 2132017842;

  public static final int random = 2132017849;

  public static final int religion = 2132017854;

  public static final int saved_gallery = 2132017903;

  public static final int science = 2132017904;

  public static final int sports = 2132017916;

  /**
   * transportation 2132017943 and travel 2132017944 are adjacent, and the 28 constants end here.
   */
  public static final int transportation = 2132017943;

  public static final int travel = 2132017944;
}
