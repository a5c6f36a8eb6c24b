/*
 * Three consecutive int identifiers for menus, held as inlined static constants.
 */
package app.resources;

public abstract class MenuIds {
    public static final int emoji_toolbar_add_premium = 2131689474;
    public static final int emoji_toolbar_menu = 2131689475;
    public static final int emoji_toolbar_save_add = 2131689476;
}
