/*
 * Lists int constants named for the ringtone module's views and navigation entries: category and
 * sound lists, player and favorite buttons, set-as actions, tabs, pager and permission-dialog
 * controls. The values rise strictly down the list, so none repeats.
 */
package app.ringtone.res;

/**
 * Because every value differs and each is a compile-time constant, any of these fields can sit
 * together as case labels in one switch without a duplicate-label error.
 */
public abstract class IdRes {
    public static final int category_bg = 2131362093;
    public static final int category_rw_adapter = 2131362094;
    public static final int category_text = 2131362095;
    public static final int center_image = 2131362100;
    public static final int content = 2131362147;
    public static final int content_ringtone_main = 2131362150;
    public static final int dialog_handle = 2131362190;
    public static final int duration_music = 2131362218;
    public static final int fav_btn = 2131362335;
    public static final int home_pager = 2131362401;
    public static final int home_pager_tab = 2131362402;
    public static final int image = 2131362457;
    public static final int img_category_item = 2131362464;
    public static final int img_category_item_card = 2131362465;
    public static final int main_header_text = 2131362529;
    public static final int music_name = 2131362785;
    public static final int nav_host_fragment_content_ringtone_xml_main = 2131362803;
    public static final int option_btn = 2131362874;
    public static final int play_btn = 2131362912;
    public static final int play_btn_img = 2131362913;
    public static final int ringtoneHomeFragment = 2131362955;
    public static final int ringtone_ad_container = 2131362956;
    public static final int ringtone_btn_close = 2131362957;
    public static final int ringtone_nav_graph = 2131362958;
    public static final int ringtone_ok_btn = 2131362959;
    public static final int ringtone_text_body = 2131362960;
    public static final int ringtone_text_upper = 2131362961;
    public static final int ringtones_tab_view = 2131362964;
    /**
     * The four set_as_ ids run consecutively from 2131363007 to 2131363010, but no code here
     * depends on that, so each should be treated as an independent value.
     */
    public static final int set_as_alarm = 2131363007;
    public static final int set_as_contact = 2131363008;
    public static final int set_as_ringtone = 2131363009;
    public static final int set_as_sms = 2131363010;
    public static final int share_btn = 2131363022;
    public static final int sound_adapter = 2131363046;
}
