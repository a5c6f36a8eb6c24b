/*
 * Holds drawable resource ids, mostly consecutive from 2131231083 to 2131231122, with switch_off
 * and switch_on further on at 2131231638 and 2131231639. Most are inline compile-time constants.
 * Three are blank finals set in the static initializer, so those three cannot serve as switch case
 * labels.
 */
package app.jalnetor;

public abstract class DrawableIds {

    /**
     * Assigned in the static block as 2131231083, one below edge_light_button.
     */
    public static final int edge_light_bg;

    public static final int edge_light_button = 2131231084;

    public static final int edge_light_close = 2131231085;

    public static final int jalnetor_anim_bltotr = 2131231086;

    public static final int jalnetor_anim_btot = 2131231087;

    public static final int jalnetor_anim_clockwise = 2131231088;

    public static final int jalnetor_anim_clockwise_reverse = 2131231089;

    public static final int jalnetor_anim_trtobl = 2131231090;

    public static final int jalnetor_anim_ttob = 2131231091;

    public static final int jalnetor_bg_add_custom_color = 2131231092;

    public static final int jalnetor_bg_category = 2131231093;

    public static final int jalnetor_bg_category_title = 2131231094;

    public static final int jalnetor_bg_feature_block = 2131231095;

    public static final int jalnetor_bg_three_gradient = 2131231096;

    public static final int jalnetor_border_radio = 2131231097;

    /**
     * Assigned in the static block as 2131231098, which fills the slot between border_radio and
     * btn_notch_display.
     */
    public static final int jalnetor_border_shape_checked;

    public static final int jalnetor_btn_notch_display = 2131231099;

    public static final int jalnetor_btn_notch_hole = 2131231100;

    /**
     * Assigned in the static block as 2131231101, between btn_notch_hole and button_radio.
     */
    public static final int jalnetor_button_done;

    public static final int jalnetor_button_radio = 2131231102;

    public static final int jalnetor_custom_color_thumb = 2131231103;

    public static final int jalnetor_div_16 = 2131231104;

    public static final int jalnetor_div_20 = 2131231105;

    public static final int jalnetor_done_shape = 2131231106;

    public static final int jalnetor_jalnetor_preview = 2131231107;

    public static final int jalnetor_img_phone = 2131231108;

    public static final int jalnetor_indicator_tab_bar = 2131231109;

    public static final int jalnetor_radio_checked = 2131231110;

    public static final int jalnetor_radio_empty = 2131231111;

    public static final int jalnetor_round_add_24 = 2131231112;

    public static final int jalnetor_round_arrow_back_24 = 2131231113;

    public static final int jalnetor_selector_display_hole = 2131231114;

    public static final int jalnetor_selector_display_notch = 2131231115;

    public static final int jalnetor_selector_enable = 2131231116;

    public static final int jalnetor_switch_thumb = 2131231117;

    public static final int jalnetor_switch_track = 2131231118;

    public static final int jalnetor_thumb = 2131231119;

    public static final int jalnetor_track_active = 2131231120;

    public static final int jalnetor_track_gradient = 2131231121;

    public static final int jalnetor_track_transparent = 2131231122;

    /**
     * These two ids jump past the consecutive run above, to 2131231638 and 2131231639.
     */
    public static final int switch_off = 2131231638;

    public static final int switch_on = 2131231639;


    static {
        // 初始化 public static final 变量
        edge_light_bg = 2131231083;
        // Only the three blank finals are assigned here. Adding another blank final requires
        // adding its assignment to this block.
        jalnetor_border_shape_checked = 2131231098;
        jalnetor_button_done = 2131231101;
    }
}
