/*
 * Lists int constants for the ringtone module's text: category names, screen and tab titles,
 * set-as labels, confirmation messages, permission prompts and a share text. Values rise strictly
 * down the list, so each is distinct.
 */
package app.ringtone.res;

/**
 * The class is abstract with only static constants; reading a field needs no instance, and the
 * compiler inlines each value into the code that reads it.
 */
public abstract class StringRes {
    /**
     * Several names, such as alarm_set and popular_ringtones, lack the ringtone_module_ prefix
     * that 33 of the 41 fields carry, so a search by that prefix misses them.
     */
    public static final int alarm_set = 2132017251;
    public static final int custom_ringtone_set = 2132017375;
    public static final int notification_set = 2132017821;
    public static final int popular_ringtones = 2132017844;
    public static final int ringtone_for_a_better_experience_grant_permissions = 2132017856;
    /**
     * Category names share names with DrawableRes artwork but not values, e.g. 2132017858 here
     * against 2131231572 there; some, such as ringtone_module_indian and
     * ringtone_module_hip_hop_rap, have no drawable of exactly the same name.
     */
    public static final int ringtone_module_african = 2132017858;
    public static final int ringtone_module_animals = 2132017859;
    public static final int ringtone_module_browse = 2132017860;
    public static final int ringtone_module_celtic = 2132017861;
    public static final int ringtone_module_children = 2132017862;
    public static final int ringtone_module_classical = 2132017863;
    public static final int ringtone_module_dance = 2132017864;
    public static final int ringtone_module_denied_text = 2132017865;
    public static final int ringtone_module_east_asian = 2132017866;
    public static final int ringtone_module_electronic = 2132017867;
    public static final int ringtone_module_funny = 2132017868;
    public static final int ringtone_module_got_it = 2132017869;
    public static final int ringtone_module_hip_hop_rap = 2132017870;
    public static final int ringtone_module_human = 2132017871;
    public static final int ringtone_module_indian = 2132017872;
    public static final int ringtone_module_instrument = 2132017873;
    public static final int ringtone_module_middle_east = 2132017875;
    public static final int ringtone_module_mixed = 2132017876;
    public static final int ringtone_module_phone_sounds = 2132017877;
    public static final int ringtone_module_rock = 2132017878;
    public static final int ringtone_module_set_as_alarm_sound = 2132017879;
    public static final int ringtone_module_set_as_contact = 2132017880;
    public static final int ringtone_module_set_as_ringtone = 2132017881;
    public static final int ringtone_module_set_as_sms = 2132017882;
    public static final int ringtone_module_share_text = 2132017883;
    public static final int ringtone_module_technology = 2132017884;
    public static final int ringtone_module_text_ringtones = 2132017885;
    /**
     * This and title_activity_ringtone_xml_main are separate entries with different values,
     * 2132017886 and 2132017938.
     */
    public static final int ringtone_module_title_activity_ringtone_main = 2132017886;
    public static final int ringtone_module_title_favorites = 2132017887;
    public static final int ringtone_module_title_ringtones = 2132017888;
    public static final int ringtone_module_transition = 2132017889;
    public static final int ringtone_module_transport = 2132017890;
    public static final int ringtone_module_warfare = 2132017891;
    public static final int ringtone_set = 2132017892;
    public static final int ringtone_we_need_certain_permissions_to = 2132017893;
    public static final int title_activity_ringtone_xml_main = 2132017938;
}
