/*
 * Holds int identifiers for drawables as named constants in an abstract class with no instance
 * members, so it cannot be instantiated directly and is read only through static access. Each
 * field is static final with a constant initializer, so the compiler inlines its value into every
 * class that reads it; a changed number takes effect there only after those classes are
 * recompiled. The fields are not in numeric order: the first, ic_ad_emojimkr, is larger than
 * author_background after it. Code must not assume that field order follows value order.
 */
package app.resources;

public abstract class DrawableIds {
    public static final int ic_ad_emojimkr = 2131231243;

    public static final int author_background = 2131230930;

    public static final int bg_createpack_emojimkr = 2131230936;

    public static final int bg_bottom_emojimkr = 2131230935;

    public static final int bg_emojimkr = 2131230938;

    public static final int bg_emojipack = 2131230939;

    public static final int bg_grey_emojimkr = 2131230941;

    public static final int bg_item_emojimkr = 2131230943;

    public static final int bg_popup_emojimkr = 2131230945;

    public static final int bg_settings_emojimkr = 2131230946;

    public static final int bg_sheets_emojimkr = 2131230947;

    public static final int btn_cancel_emojimkr = 2131230960;

    public static final int btn_continue_emojimkr = 2131230965;

    public static final int btn_create_emojimkr = 2131230966;

    public static final int btn_createemoji_emojimkr = 2131230967;

    public static final int btn_emojilibrary = 2131230971;

    public static final int btn_save_emojimkr = 2131230978;

    public static final int ic_delete_emojimkr = 2131231258;

    public static final int ic_dice_emojimkr = 2131231259;

    public static final int ic_done_emojimkr = 2131231260;

    public static final int ic_download_emojimkr = 2131231261;

    /**
     * The four constants from here to emojimkr_back_bg run from 2131231123 to 2131231126 without
     * gaps.
     */
    public static final int emoji_ic_round_close = 2131231123;

    public static final int emoji_maker_bg_packname = 2131231124;

    public static final int emoji_name_edit = 2131231125;

    public static final int emojimkr_back_bg = 2131231126;

    public static final int ic_eye_emojimkr = 2131231267;

    public static final int ic_eyebrown_emojimkr = 2131231268;

    public static final int ic_face_emojimkr = 2131231269;

    public static final int ic_hand_emojimkr = 2131231270;

    public static final int ic_anysticker_emojimkr = 2131231245;

    public static final int ic_leftarrow_emojimkr = 2131231274;

    public static final int line_pop_up = 2131231332;

    public static final int line_settings_emojimkr = 2131231333;

    /**
     * ic_mouth1_emojimkr and ic_mounth_emojimkr are separate constants with adjacent values,
     * 2131231279 and 2131231278. Using one in place of the other still compiles without error.
     */
    public static final int ic_mouth1_emojimkr = 2131231279;

    public static final int ic_mounth_emojimkr = 2131231278;

    public static final int ic_plus_emoji_emojimkr = 2131231285;

    public static final int ic_premium_emojimkr = 2131231286;

    public static final int recycler_item_background = 2131231568;

    public static final int ic_reset_emojimkr = 2131231288;

    public static final int ic_savelibrary = 2131231291;

    /**
     * The six ic_selected* constants run consecutively from 2131231293 to 2131231298, each one
     * above the previous.
     */
    public static final int ic_selectedeyebrown_emojimkr = 2131231293;

    public static final int ic_selectedeyes_emojimkr = 2131231294;

    public static final int ic_selectedface_emojimkr = 2131231295;

    public static final int ic_selectedhand_emojimkr = 2131231296;

    public static final int ic_selectedmouth_emojimkr = 2131231297;

    public static final int ic_selectedwater_emojimkr = 2131231298;

    public static final int ic_settings_emojimkr = 2131231300;

    public static final int ic_settingsshare_emojimkr = 2131231302;

    public static final int shadow_face_emojimkr = 2131231630;

    public static final int ic_share_emojimkr = 2131231303;

    public static final int stroke_input_emojimkr = 2131231637;

    public static final int switch_on_emojimkr = 2131231640;

    /**
     * The two transparent divider constants differ by one, 2131231644 and 2131231645.
     */
    public static final int transparent_24_divider = 2131231644;

    public static final int transparent_8_divider = 2131231645;

    public static final int ic_water_emojimkr = 2131231308;
}
