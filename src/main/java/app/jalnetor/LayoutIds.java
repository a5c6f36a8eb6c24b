/*
 * Holds six layout resource ids, consecutive from 2131558504 to 2131558509. All are blank finals
 * set in the static initializer, so none is a compile-time constant, and none can be used as a
 * switch case label.
 */
package app.jalnetor;

public abstract class LayoutIds {

    public static final int jalnetor_activity_main;

    public static final int jalnetor_fragment_custom_theme;

    public static final int jalnetor_fragment_home;

    public static final int jalnetor_fragment_permission_dialog;

    public static final int jalnetor_list_item_border_shape;

    public static final int jalnetor_list_item_preset_color;


    static {
        // 初始化 public static final 变量
        jalnetor_activity_main = 2131558504;
        jalnetor_fragment_custom_theme = 2131558505;
        jalnetor_fragment_home = 2131558506;
        jalnetor_fragment_permission_dialog = 2131558507;
        jalnetor_list_item_border_shape = 2131558508;
        jalnetor_list_item_preset_color = 2131558509;
    }
}
