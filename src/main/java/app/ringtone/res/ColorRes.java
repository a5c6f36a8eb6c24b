/*
 * Holds six int constants for the ringtone module's colors; as static final compile-time
 * constants, their values are inlined into each class that reads them.
 */
package app.ringtone.res;

public abstract class ColorRes {
    public static final int ringtone_module_black = 2131100622;
    public static final int ringtone_module_header_grey = 2131100623;
    public static final int ringtone_module_header_pink = 2131100624;
    public static final int ringtone_module_tab_grey = 2131100625;
    public static final int ringtone_module_white = 2131100626;
    public static final int ringtone_perm_color = 2131100627;
}
