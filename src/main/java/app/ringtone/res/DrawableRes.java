/*
 * Lists int constants for the ringtone module's drawables: category artwork, icons, tab and
 * bottom-sheet pieces, selectors and permission-dialog images. Each value is unique in this class,
 * and the values rise strictly down the list, so no two names share a number.
 */
package app.ringtone.res;

/**
 * The class is abstract and has only static fields, so its constants are read through the class
 * name and it cannot be instantiated directly.
 */
public abstract class DrawableRes {
    /**
     * These are compile-time constants, so code that reads them keeps the value it was compiled
     * against; a changed number here takes effect there only after that code is recompiled.
     */
    public static final int bg_tab_ringtone = 2131230950;
    public static final int category_card_bg = 2131231049;
    public static final int category_selector = 2131231050;
    public static final int fav_selector = 2131231209;
    public static final int play_selector = 2131231565;
    public static final int ringtone_bg_radius_16 = 2131231570;
    /**
     * The category artwork below shares names with StringRes fields but not values, e.g.
     * 2131231572 here against 2132017858 for StringRes.ringtone_module_african, so the class
     * prefix must be kept when using either.
     */
    public static final int ringtone_module_african = 2131231572;
    public static final int ringtone_module_animals = 2131231573;
    public static final int ringtone_module_bg_bottomsheets = 2131231574;
    public static final int ringtone_module_celtic = 2131231575;
    public static final int ringtone_module_children = 2131231576;
    public static final int ringtone_module_classcal = 2131231577;
    public static final int ringtone_module_dance = 2131231578;
    public static final int ringtone_module_divider_sheets = 2131231579;
    public static final int ringtone_module_dot_separator = 2131231580;
    public static final int ringtone_module_drag_handle = 2131231581;
    public static final int ringtone_module_east_asian = 2131231582;
    public static final int ringtone_module_electronic = 2131231583;
    public static final int ringtone_module_funny = 2131231584;
    public static final int ringtone_module_human = 2131231585;
    public static final int ringtone_module_ic_dotsvertical = 2131231586;
    /**
     * Each ic_ icon has its own value; heart 2131231587 and heartfill 2131231588 are separate
     * entries, not one id with two states.
     */
    public static final int ringtone_module_ic_heart = 2131231587;
    public static final int ringtone_module_ic_heartfill = 2131231588;
    public static final int ringtone_module_ic_playbutton = 2131231589;
    public static final int ringtone_module_ic_rightarrow = 2131231590;
    public static final int ringtone_module_ic_setalarm = 2131231591;
    public static final int ringtone_module_ic_setcontact = 2131231592;
    public static final int ringtone_module_ic_setringtone = 2131231593;
    public static final int ringtone_module_ic_setsmsnotif = 2131231594;
    public static final int ringtone_module_ic_share = 2131231595;
    public static final int ringtone_module_ic_stopbutton = 2131231596;
    public static final int ringtone_module_img_country = 2131231597;
    public static final int ringtone_module_img_rock = 2131231598;
    public static final int ringtone_module_img_trending = 2131231599;
    public static final int ringtone_module_img_weekly = 2131231600;
    public static final int ringtone_module_indian_music = 2131231601;
    public static final int ringtone_module_instrument = 2131231602;
    public static final int ringtone_module_middle_eastern_music = 2131231603;
    public static final int ringtone_module_mixed = 2131231604;
    public static final int ringtone_module_permdialog_image = 2131231605;
    public static final int ringtone_module_phonesounds = 2131231606;
    public static final int ringtone_module_rock = 2131231607;
    public static final int ringtone_module_tab_linegrey = 2131231608;
    public static final int ringtone_module_tab_selected = 2131231609;
    public static final int ringtone_module_technology = 2131231610;
    public static final int ringtone_module_transition = 2131231611;
    public static final int ringtone_module_transport = 2131231612;
    public static final int ringtone_module_warfare = 2131231613;
    public static final int ringtone_permission_bg = 2131231614;
    public static final int ringtone_permission_button = 2131231615;
    public static final int ringtone_permission_close = 2131231616;
}
