/*
 * Exposes R.string ids as public static final int fields, each set from the R.string entry with
 * the same name. The values are resource ids, not text. Code gets the displayed string by passing
 * one to Android resources, such as Context.getString, which returns the translation for the
 * current locale. The abstract class has no methods and exists only to hold these ids.
 */
package app.callscreen.res;

/**
 * Strings For Call Screen App
 */

public abstract class StringIds {

    /**
     * Any field here fails to compile as soon as its R.string entry is renamed or removed, since
     * the initializer names it directly.
     */
    public static final int callscreen_next = R.string.callscreen_next;
    public static final int callscreen_previous = R.string.callscreen_previous;
    public static final int callscreen_give = R.string.callscreen_give;
    public static final int callscreen_apply_text = R.string.callscreen_apply_text;
    public static final int callscreen_jake = R.string.callscreen_jake;
    public static final int callscreen_screens_removed = R.string.callscreen_screens_removed;
    public static final int callscreen_continue_pop = R.string.callscreen_continue_pop;
    public static final int callscreen_try_text = R.string.callscreen_try_text;

    /**
     * The three callscreen_u_r_call_screen messages, for all removed, applied and removed, are
     * separate strings, each with its own id.
     */
    public static final int callscreen_u_r_call_screen_all_removed = R.string.callscreen_u_r_call_screen_all_removed;
    public static final int callscreen_u_r_call_screen_applied = R.string.callscreen_u_r_call_screen_applied;
    public static final int callscreen_u_r_call_screen_removed = R.string.callscreen_u_r_call_screen_removed;
    public static final int callscreen_dialing = R.string.callscreen_dialing;
    public static final int callscreen_contact_denied = R.string.callscreen_contact_denied;
    public static final int callscreen_top_home = R.string.callscreen_top_home;
    public static final int callscreen_mix_home = R.string.callscreen_mix_home;
    public static final int callscreen_new_home = R.string.callscreen_new_home;




    /**
     * From here on some names lack the callscreen_ prefix, for example delete_all_screen and
     * calling_fragment_label, and they resolve to R.string entries under exactly those names.
     */
    public static final int call_screen_home_fragment = R.string.call_screen_home_fragment;
    public static final int callscreen_try_text_new = R.string.callscreen_try_text_new;
    public static final int delete_all_screen = R.string.delete_all_screen;
    public static final int deleted_screen_text = R.string.deleted_screen_text;
    public static final int calling_fragment_label = R.string.calling_fragment_label;
    public static final int callscreen_back = R.string.callscreen_back;
    public static final int callscreen_assign_contact = R.string.callscreen_assign_contact;
    public static final int callscreen_search_contact = R.string.callscreen_search_contact;
    /**
     * The hold, mute, speaker, keypad, add, decline and accept strings have similarly named icons
     * in DrawableIds. The two id sets are unrelated numbers, so one cannot be derived from the
     * other.
     */
    public static final int callscreen_hold_call = R.string.callscreen_hold_call;
    public static final int callscreen_mute_call = R.string.callscreen_mute_call;
    public static final int callscreen_speaker_call = R.string.callscreen_speaker_call;
    public static final int callscreen_keypad_call = R.string.callscreen_keypad_call;
    public static final int callscreen_add_call = R.string.callscreen_add_call;
    public static final int callscreen_decline_call = R.string.callscreen_decline_call;
    public static final int callscreen_accept_call = R.string.callscreen_accept_call;
    public static final int callscreen_calling_image_contact = R.string.callscreen_calling_image_contact;
    public static final int callscreen_tel_no = R.string.callscreen_tel_no;
    public static final int callscreen_init_interval = R.string.callscreen_init_interval;
    public static final int callscreen_gallery_deny = R.string.callscreen_gallery_deny;
    public static final int callscreen_media_permission = R.string.callscreen_media_permission;
    public static final int callscreen_imageview_calling_screen = R.string.callscreen_imageview_calling_screen;
    public static final int callscreen_overview_screen_fragment = R.string.callscreen_overview_screen_fragment;
    public static final int callscreen_call_base_fragment_label = R.string.callscreen_call_base_fragment_label;
    public static final int callscreen_permission_desc = R.string.callscreen_permission_desc;
    /**
     * title_activity_call_screen_main and callscreen_title_activity_call_main are two distinct
     * string resources.
     */
    public static final int title_activity_call_screen_main = R.string.title_activity_call_screen_main;
    public static final int callscreen_title_activity_call_main = R.string.callscreen_title_activity_call_main;
}
