/*
 * Names int identifiers for layouts as inlined compile-time constants of an abstract class with no
 * instance state. Entries are alphabetical and their values strictly increase, from 2131558432 to
 * 2131558711, with the last entry well above the rest.
 */
package app.resources;

public abstract class LayoutIds {
    public static final int activity_emoji_main = 2131558432;
    public static final int content_emoji_main = 2131558482;
    public static final int emoji_listing_item = 2131558510;
    public static final int emoji_pager_recycler_item = 2131558511;
    public static final int emoji_view = 2131558512;
    public static final int fragment_create_packet = 2131558528;
    public static final int fragment_emoji_assign = 2131558530;
    public static final int fragment_emoji_create = 2131558531;
    public static final int fragment_emoji_item = 2131558532;
    public static final int fragment_emoji_maker_exit_dialog = 2131558533;
    public static final int fragment_emoji_name_dialog = 2131558534;
    public static final int fragment_home_emoji = 2131558538;
    public static final int fragment_new_create_dialog = 2131558539;
    public static final int fragment_packet = 2131558544;
    public static final int packet_recycler_item = 2131558711;
}
