/*
 * Holds eight int constants naming the ringtone module's layouts, for the main activity and
 * content, list items, the container and home fragments, and the option and permission dialogs.
 */
package app.ringtone.res;

public abstract class LayoutRes {
    public static final int activity_ringtone_xml_main = 2131558435;
    public static final int category_list_item = 2131558477;
    public static final int content_ringtone_xml_main = 2131558483;
    public static final int fragment_option_dialog = 2131558542;
    public static final int fragment_ringtone_container = 2131558547;
    public static final int fragment_ringtone_home = 2131558548;
    public static final int fragment_ringtone_permission_dialog = 2131558549;
    public static final int music_list_item = 2131558693;
}
