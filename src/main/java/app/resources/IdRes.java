/*
 * Gathers int identifiers as compile-time constants in an abstract class with no instance state,
 * so callers read them statically and the compiler copies each value into the reading code.
 * Entries are sorted by name in code-point order, so the capitalized HomeFragment comes ahead of
 * the lowercase names. The values rise strictly in that same order, from 2131361802 to 2131363142.
 * A new constant keeps both orders aligned only if its value also falls between those of its
 * neighbours by name.
 */
package app.resources;

public abstract class IdRes {
    public static final int HomeFragment = 2131361802;
    /**
     * The six action_* constants fall between 2131361866 and 2131361893. Their names join two
     * other names with an _to_ separator. Most of these, such as HomeFragment, emojiAssignFragment
     * and packetFragment, also appear as constants here.
     */
    public static final int action_FirstFragment_to_emojiCreateFragment = 2131361866;
    public static final int action_HomeFragment_to_emojiAssignFragment = 2131361867;
    public static final int action_emojiAssignFragment_to_createPacketFragment = 2131361878;
    public static final int action_emojiAssignFragment_to_packetFragment = 2131361879;
    public static final int action_emojiCreateFragment_to_emojiAssignFragment = 2131361880;
    public static final int action_packetFragment_to_emojiCreateFragment = 2131361893;
    public static final int add_pre_new_item = 2131361930;
    public static final int alt_text = 2131361946;
    public static final int appbar_layout = 2131361977;
    public static final int author_name = 2131362004;
    public static final int author_name_text = 2131362005;
    public static final int background_layout = 2131362019;
    public static final int base_emoji_img = 2131362028;
    public static final int cancel_create_packet_btn = 2131362090;
    public static final int continue_btn = 2131362152;
    public static final int createPacketFragment = 2131362158;
    public static final int create_emoji_btn = 2131362159;
    public static final int create_emoji_header = 2131362160;
    public static final int create_new_packet = 2131362161;
    public static final int create_packet_btn = 2131362162;
    public static final int created_emoji = 2131362163;
    public static final int delete_library = 2131362177;
    public static final int divider = 2131362200;
    public static final int done_btn = 2131362202;
    public static final int done_layout = 2131362204;
    public static final int down_add_new_item = 2131362205;
    public static final int down_download_item = 2131362206;
    public static final int edit_name_field = 2131362238;
    /**
     * The values from emojiAssignFragment to emoji_library_header run consecutively, 2131362244 to
     * 2131362250, with no gaps.
     */
    public static final int emojiAssignFragment = 2131362244;
    public static final int emojiCreateFragment = 2131362245;
    public static final int emoji_ad_container = 2131362246;
    public static final int emoji_icons = 2131362247;
    public static final int emoji_library_alt_text = 2131362248;
    public static final int emoji_library_btn = 2131362249;
    public static final int emoji_library_header = 2131362250;
    public static final int emoji_nav_graph = 2131362253;
    public static final int emoji_pack_current = 2131362254;
    public static final int emoji_pager = 2131362255;
    public static final int emoji_temp_layout = 2131362256;
    public static final int empty_packet_layout = 2131362257;
    public static final int exit_btn = 2131362271;
    public static final int home_back_btn = 2131362400;
    public static final int home_pager_tab = 2131362402;
    public static final int name_close_btn = 2131362789;
    public static final int nav_host_fragment_content_emoji_main = 2131362802;
    public static final int option_item = 2131362876;
    public static final int option_recyclerview = 2131362877;
    /**
     * pack_name through package_name_input take the consecutive values 2131362883 to 2131362887.
     */
    public static final int pack_name = 2131362883;
    public static final int pack_name_body = 2131362884;
    public static final int pack_name_text = 2131362885;
    public static final int package_name_author = 2131362886;
    public static final int package_name_input = 2131362887;
    public static final int packetFragment = 2131362889;
    public static final int random_emoji_menu = 2131362935;
    public static final int reset_btn = 2131362945;
    public static final int save_emoji_btn = 2131362970;
    public static final int save_to_library = 2131362973;
    public static final int shadow_emoji = 2131363020;
    public static final int share_library = 2131363024;
    /**
     * sticker_item_recycler and sticker_packet_recycler differ by one, 2131363079 and 2131363080.
     */
    public static final int sticker_item_recycler = 2131363079;
    public static final int sticker_packet_recycler = 2131363080;
    public static final int toolbar = 2131363142;
}
