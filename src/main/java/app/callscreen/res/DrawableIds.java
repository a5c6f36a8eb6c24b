/*
 * Mirrors R.drawable entries as public static final int fields, so app code can name drawables
 * through DrawableIds instead of R. Each field is initialized by reading the R.drawable entry of
 * the same name, so its value always equals that entry's. The class is abstract and declares no
 * methods, so it only holds these ids and cannot be instantiated directly. A value here is a
 * resource id, not an image; callers turn it into a Drawable through Android resources, for
 * instance with setImageResource or getDrawable.
 */
package app.callscreen.res;

/**
 * Drawables For Call Screen App
 */

public abstract class DrawableIds {
    /**
     * If the R.drawable field is a compile-time constant, so is this one, and the compiler inlines
     * it at each use. Otherwise the value is read from R when DrawableIds is first initialized,
     * and it cannot serve as a switch case label.
     */
    public static final int callscreen_bg_select_call_screen = R.drawable.callscreen_bg_select_call_screen;
    public static final int callscreen_bg_select_custom_call_screen = R.drawable.callscreen_bg_select_custom_call_screen;
    public static final int callscreen_bg_select_phone_number = R.drawable.callscreen_bg_select_phone_number;
    public static final int callscreen_bg_transparent = R.drawable.callscreen_bg_transparent;
    public static final int callscreen_bg_keypad = R.drawable.callscreen_bg_keypad;
    public static final int callscreen_bg_custom_call_screen = R.drawable.callscreen_bg_custom_call_screen;
    public static final int callscreen_bg_settings = R.drawable.callscreen_bg_settings;
    public static final int callscreen_bg_permission_popup = R.drawable.callscreen_bg_permission_popup;
    public static final int callscreen_bg_search = R.drawable.callscreen_bg_search;

    /**
     * Renaming or removing any drawable resource breaks the matching line here at compile time,
     * since each initializer references R.drawable directly.
     */
    public static final int callscreen_call_screen_app_icon = R.drawable.callscreen_call_screen_app_icon;
    public static final int callscreen_menu_bg_top = R.drawable.callscreen_menu_bg_top;
    public static final int callscreen_menu_bg_new = R.drawable.callscreen_menu_bg_new;
    public static final int callscreen_menu_bg_hot = R.drawable.callscreen_menu_bg_hot;
    public static final int callscreen_btn_s = R.drawable.callscreen_btn_s;
    public static final int callscreen_btn_inactive = R.drawable.callscreen_btn_inactive;
    public static final int callscreen_btn_continue = R.drawable.callscreen_btn_continue;
    public static final int callscreen_call_screen_1 = R.drawable.callscreen_call_screen_1;
    public static final int callscreen_call_screen_2 = R.drawable.callscreen_call_screen_2;
    public static final int callscreen_call_screen_3 = R.drawable.callscreen_call_screen_3;
    /**
     * Accept and decline icons each come as _s and _l variants. The two sets are separate
     * resources, so changing one leaves the other as it is.
     */
    public static final int callscreen_ic_accept_call_s = R.drawable.callscreen_ic_accept_call_s;
    public static final int callscreen_ic_decline_call_s = R.drawable.callscreen_ic_decline_call_s;
    public static final int callscreen_ic_accept_call_l = R.drawable.callscreen_ic_accept_call_l;
    public static final int callscreen_ic_decline_call_l = R.drawable.callscreen_ic_decline_call_l;
    public static final int callscreen_ic_add_call = R.drawable.callscreen_ic_add_call;
    public static final int callscreen_ic_end_call = R.drawable.callscreen_ic_end_call;
    public static final int callscreen_ic_arrow_right = R.drawable.callscreen_ic_arrow_right;
    public static final int callscreen_ic_back = R.drawable.callscreen_ic_back;
    public static final int callscreen_ic_settings = R.drawable.callscreen_ic_settings;
    public static final int callscreen_ic_close_s = R.drawable.callscreen_ic_close_s;
    public static final int callscreen_ic_close_l = R.drawable.callscreen_ic_close_l;
    public static final int callscreen_ic_close_keypad = R.drawable.callscreen_ic_close_keypad;
    public static final int callscreen_ic_close_dark = R.drawable.callscreen_ic_close_dark;
    public static final int callscreen_ic_select_call_screen = R.drawable.callscreen_ic_select_call_screen;
    /**
     * ic_close and ic_removeall, like several lines below, point at R.drawable names without the
     * callscreen_ prefix, so they are looked up under those exact names.
     */
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_removeall = R.drawable.ic_removeall;
    public static final int callscreen_ic_profile_photo = R.drawable.callscreen_ic_profile_photo;
    public static final int callscreen_ic_assign_person = R.drawable.callscreen_ic_assign_person;
    public static final int callscreen_ic_trash = R.drawable.callscreen_ic_trash;
    public static final int callscreen_ic_plus_large = R.drawable.callscreen_ic_plus_large;
    public static final int callscreen_btn_assign_person = R.drawable.callscreen_btn_assign_person;
    public static final int banner_ad_border = R.drawable.banner_ad_border;
    public static final int calscreen_bg_apply_popup = R.drawable.calscreen_bg_apply_popup;
    public static final int pop_up_background_shape = R.drawable.pop_up_background_shape;
    public static final int callscreen_ic_settings_subscription = R.drawable.callscreen_ic_settings_subscription;
    public static final int callscreen_ic_settings_rate = R.drawable.callscreen_ic_settings_rate;
    public static final int callscreen_ic_settings_add = R.drawable.callscreen_ic_settings_add;
    public static final int callscreen_ic_settings_share = R.drawable.callscreen_ic_settings_share;
    public static final int callscreen_ic_search = R.drawable.callscreen_ic_search;
    public static final int empty_tall_divider = R.drawable.empty_tall_divider;
    public static final int home_pager_background = R.drawable.home_pager_background;



    /**
     * Bluetooth, hold, speaker and mute icons come in active and inactive pairs, and each member
     * of a pair is its own resource id.
     */
    public static final int callscreen_ic_bluetooth_active = R.drawable.callscreen_ic_bluetooth_active;
    public static final int callscreen_ic_bluetooth_inactive = R.drawable.callscreen_ic_bluetooth_inactive;
    public static final int callscreen_ic_hold_call_active = R.drawable.callscreen_ic_hold_call_active;
    public static final int callscreen_ic_hold_call_inactive = R.drawable.callscreen_ic_hold_call_inactive;
    public static final int callscreen_ic_keypad = R.drawable.callscreen_ic_keypad;
    public static final int callscreen_ic_speaker_active = R.drawable.callscreen_ic_speaker_active;
    public static final int callscreen_ic_speaker_inactive = R.drawable.callscreen_ic_speaker_inactive;
    public static final int callscreen_ic_mute_active = R.drawable.callscreen_ic_mute_active;
    public static final int callscreen_ic_mute_inactive = R.drawable.callscreen_ic_mute_inactive;
    /**
     * callscreen_mute_selector is a separate drawable from the two mute icons above; nothing in
     * this class ties them together.
     */
    public static final int callscreen_mute_selector = R.drawable.callscreen_mute_selector;
    public static final int callscreen_ic_top = R.drawable.callscreen_ic_top;
    public static final int callscreen_ic_hot = R.drawable.callscreen_ic_hot;
    public static final int callscreen_new_icon = R.drawable.callscreen_new_icon;

    /**
     * The numbered card and photo drawables are independent ids. Their numeric suffixes are part
     * of the resource names and imply no ordering or contiguity of the int values, so code must
     * not compute one id from another by arithmetic.
     */
    public static final int callscreen_new_card_1 = R.drawable.callscreen_new_card_1;
    public static final int callscreen_new_card_2 = R.drawable.callscreen_new_card_2;
    public static final int callscreen_new_card_3 = R.drawable.callscreen_new_card_3;
    public static final int callscreen_new_card_4 = R.drawable.callscreen_new_card_4;
    public static final int callscreen_photo_1_s = R.drawable.callscreen_photo_1_s;
    public static final int callscreen_photo_2_s = R.drawable.callscreen_photo_2_s;
    public static final int callscreen_photo_3_s = R.drawable.callscreen_photo_3_s;
    /**
     * Drawables from here to the end also omit the callscreen_ prefix in their resource names.
     */
    public static final int contact_picker_background = R.drawable.contact_picker_background;
    public static final int contact = R.drawable.contact;
    public static final int recycler_item_selector = R.drawable.recycler_item_selector;
    public static final int item_selected_background = R.drawable.item_selected_background;
    public static final int keypad_layout_shape = R.drawable.keypad_layout_shape;
    public static final int search_background = R.drawable.search_background;
    public static final int selected_gradient = R.drawable.selected_gradient;

}
