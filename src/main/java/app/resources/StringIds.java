/*
 * Names int identifiers for strings as static final constants of an abstract class with no
 * instance state. As compile-time constants they are inlined wherever they are read, so callers
 * need recompiling after a value changes. Entries are alphabetical and their values rise strictly,
 * from 2132017245 to 2132018086, with gaps between many neighbours.
 */
package app.resources;

public abstract class StringIds {
    /**
     * The first five constants are consecutive, 2132017245 to 2132017249.
     */
    public static final int add = 2132017245;

    public static final int add_new_item = 2132017246;

    public static final int add_pack_fail_prompt_update_play_link = 2132017247;

    public static final int add_pack_fail_prompt_update_whatsapp = 2132017248;

    public static final int add_to_whatsapp = 2132017249;

    public static final int alt_create_emoji_text = 2132017253;

    public static final int alt_library_emoji_text = 2132017254;

    public static final int author_text = 2132017271;

    public static final int cancel_text = 2132017336;

    public static final int cannot_find_play_store = 2132017337;

    public static final int check_emoji_name = 2132017342;

    public static final int continue_text = 2132017366;

    /**
     * The values from crate_emoji_text to create_text_without run from 2132017369 to 2132017374
     * without gaps.
     */
    public static final int crate_emoji_text = 2132017369;

    public static final int create_packet_body = 2132017370;

    public static final int create_packet_fragment = 2132017371;

    public static final int create_packet_header = 2132017372;

    public static final int create_text = 2132017373;

    public static final int create_text_without = 2132017374;

    public static final int delete_library = 2132017383;

    public static final int design_emoji = 2132017385;

    public static final int download_text = 2132017387;

    /**
     * The constants from emoji_maker_could_not_find_any_suppported_application to
     * emoji_maker_sticker_limit_desc run consecutively, 2132017451 to 2132017456. The next one, on
     * the wrapped declaration, jumps to 2132017459.
     */
    public static final int emoji_maker_could_not_find_any_suppported_application = 2132017451;

    public static final int emoji_maker_failed_to_save = 2132017452;

    public static final int emoji_maker_module_name = 2132017453;

    public static final int emoji_maker_saved_successfully = 2132017454;

    public static final int emoji_maker_sticker_limit = 2132017455;

    public static final int emoji_maker_sticker_limit_desc = 2132017456;

    /**
     * Although its initializer wraps onto the next line, it is still one constant expression and
     * is inlined like the others.
     */
    public static final int emoji_maker_your_packet_already_added =
            2132017459;

    public static final int emoji_pop_up_body_text = 2132017460;

    public static final int empty_text_body = 2132017461;

    public static final int empty_text_header = 2132017462;

    public static final int exit_text = 2132017465;

    public static final int give_ur_emoji_name = 2132017536;

    public static final int home_fragment_label = 2132017547;

    public static final int library_emoji_text = 2132017586;

    public static final int pack_name_body_text = 2132017835;

    public static final int pls_create_emoji = 2132017843;

    public static final int premium = 2132017846;

    public static final int r_u_leaving = 2132017848;

    public static final int random_emoji = 2132017850;

    public static final int save_to_library = 2132017902;

    public static final int share_library = 2132017912;

    public static final int sticker_packet_page = 2132017925;

    public static final int title_activity_emoji_main = 2132017936;

    public static final int title_text = 2132017939;

    public static final int title_validation_error = 2132017940;

    /**
     * The last three values, 2132018069, 2132018085 and 2132018086, are the only ones above
     * 2132018000, well past the rest.
     */
    public static final int utils_share_msg = 2132018069;

    public static final int wh_title = 2132018085;

    public static final int x_text = 2132018086;
}
