/*
 * Holds integer resource ids for 15 emoji and 14 sticker border shapes, numbered consecutively
 * from 2130903040 to 2130903068. All but sticker_3 are blank finals assigned in the static
 * initializer. That makes them runtime constants, so callers cannot use them as switch case
 * labels. Ids follow the text order of the names rather than the numeric suffix, so emoji_10 is
 * 2130903041 and emoji_2 is 2130903047.
 */
package app.jalnetor;

public abstract class BorderShapeIds {

    /**
     * Every blank final here must be assigned exactly once in the static block, or the class will
     * not compile.
     */
    public static final int jalnetor_border_shape_emoji_1;

    public static final int jalnetor_border_shape_emoji_10;

    public static final int jalnetor_border_shape_emoji_11;

    public static final int jalnetor_border_shape_emoji_12;

    public static final int jalnetor_border_shape_emoji_13;

    public static final int jalnetor_border_shape_emoji_14;

    public static final int jalnetor_border_shape_emoji_15;

    public static final int jalnetor_border_shape_emoji_2;

    public static final int jalnetor_border_shape_emoji_3;

    public static final int jalnetor_border_shape_emoji_4;

    public static final int jalnetor_border_shape_emoji_5;

    public static final int jalnetor_border_shape_emoji_6;

    public static final int jalnetor_border_shape_emoji_7;

    public static final int jalnetor_border_shape_emoji_8;

    public static final int jalnetor_border_shape_emoji_9;

    public static final int jalnetor_border_shape_sticker_1;

    public static final int jalnetor_border_shape_sticker_10;

    public static final int jalnetor_border_shape_sticker_11;

    public static final int jalnetor_border_shape_sticker_12;

    public static final int jalnetor_border_shape_sticker_13;

    public static final int jalnetor_border_shape_sticker_14;

    public static final int jalnetor_border_shape_sticker_2;

    /**
     * Only this id is a compile-time constant. Its value, 2130903062, lies between sticker_2
     * (2130903061) and sticker_4 (2130903063).
     */
    public static final int jalnetor_border_shape_sticker_3 = 2130903062;

    public static final int jalnetor_border_shape_sticker_4;

    public static final int jalnetor_border_shape_sticker_5;

    public static final int jalnetor_border_shape_sticker_6;

    public static final int jalnetor_border_shape_sticker_7;

    public static final int jalnetor_border_shape_sticker_8;

    public static final int jalnetor_border_shape_sticker_9;


    static {
        // 初始化 public static final 变量
        jalnetor_border_shape_emoji_1 = 2130903040;
        // Emoji ids run in text order: 1, 10 through 15, then 2 through 9.
        jalnetor_border_shape_emoji_10 = 2130903041;
        jalnetor_border_shape_emoji_11 = 2130903042;
        jalnetor_border_shape_emoji_12 = 2130903043;
        jalnetor_border_shape_emoji_13 = 2130903044;
        jalnetor_border_shape_emoji_14 = 2130903045;
        jalnetor_border_shape_emoji_15 = 2130903046;
        jalnetor_border_shape_emoji_2 = 2130903047;
        jalnetor_border_shape_emoji_3 = 2130903048;
        jalnetor_border_shape_emoji_4 = 2130903049;
        jalnetor_border_shape_emoji_5 = 2130903050;
        jalnetor_border_shape_emoji_6 = 2130903051;
        jalnetor_border_shape_emoji_7 = 2130903052;
        jalnetor_border_shape_emoji_8 = 2130903053;
        jalnetor_border_shape_emoji_9 = 2130903054;
        // Sticker ids continue directly after emoji_9, starting at 2130903055.
        jalnetor_border_shape_sticker_1 = 2130903055;
        jalnetor_border_shape_sticker_10 = 2130903056;
        jalnetor_border_shape_sticker_11 = 2130903057;
        jalnetor_border_shape_sticker_12 = 2130903058;
        jalnetor_border_shape_sticker_13 = 2130903059;
        jalnetor_border_shape_sticker_14 = 2130903060;
        jalnetor_border_shape_sticker_2 = 2130903061;
        // jalnetor_border_shape_sticker_3 已在上面初始化
        jalnetor_border_shape_sticker_4 = 2130903063;
        jalnetor_border_shape_sticker_5 = 2130903064;
        jalnetor_border_shape_sticker_6 = 2130903065;
        jalnetor_border_shape_sticker_7 = 2130903066;
        jalnetor_border_shape_sticker_8 = 2130903067;
        jalnetor_border_shape_sticker_9 = 2130903068;
    }
}
