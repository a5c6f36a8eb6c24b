/*
 * Lists the border shapes the edge light can draw and turns one into a PathDrawable. Each constant
 * pairs a Category with a string-array resource. toDrawable joins that array's pieces, parses them
 * as path data, and scales the path from its 24 x 24 box to the requested size.
 */
package edgelightconfig

import android.content.Context
import android.graphics.Matrix
import android.util.TypedValue
import androidx.core.graphics.PathParser
import app.jalnetor.BorderShapeIds
import app.qualarex.PathDrawable

/**
 * The border shapes, one per array in BorderShapeIds. Saved by ordinal, so the order stays fixed.
 * Each array holds SVG path data drawn in a 24 x 24 box.
 */
enum class Sticker(val category: Category, private val arrayId: Int) {
    /**
     * The fifteen emoji shapes come first, then the fourteen stickers, so ordinals 0 to 14 are
     * emoji.
     */
    EMOJI_1(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_1),
    EMOJI_2(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_2),
    EMOJI_3(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_3),
    EMOJI_4(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_4),
    EMOJI_5(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_5),
    EMOJI_6(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_6),
    EMOJI_7(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_7),
    EMOJI_8(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_8),
    EMOJI_9(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_9),
    EMOJI_10(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_10),
    EMOJI_11(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_11),
    EMOJI_12(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_12),
    EMOJI_13(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_13),
    EMOJI_14(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_14),
    EMOJI_15(Category.EMOJI, BorderShapeIds.jalnetor_border_shape_emoji_15),
    STICKER_1(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_1),
    STICKER_2(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_2),
    STICKER_3(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_3),
    STICKER_4(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_4),
    STICKER_5(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_5),
    STICKER_6(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_6),
    STICKER_7(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_7),
    STICKER_8(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_8),
    STICKER_9(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_9),
    STICKER_10(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_10),
    STICKER_11(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_11),
    STICKER_12(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_12),
    STICKER_13(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_13),
    STICKER_14(Category.STICKER, BorderShapeIds.jalnetor_border_shape_sticker_14);

    /**
     * Groups the shapes; each constant's category is fixed above, not read from the resource.
     */
    enum class Category { STICKER, EMOJI }

    /** The shape scaled from its 24 x 24 box to [size], in dp when [inDp] is set, else in px. */
    fun toDrawable(context: Context, size: Int, inDp: Boolean): PathDrawable {
        // In dp the size is multiplied by the display density, so 48 on a density-2 screen gives
        // 96 px; in px it is used as given.
        val px = if (inDp) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), context.resources.displayMetrics)
        } else size.toFloat()
        // The array's strings are joined with spaces, so path data split across several items
        // parses as one path.
        val path = PathParser.createPathFromPathData(context.resources.getStringArray(arrayId).joinToString(" "))
        // Scaling by px / 24 maps the 24 x 24 box onto px x px; for 96 px that is a factor of 4 on
        // both axes.
        path.transform(Matrix().apply { setScale(px / 24f, px / 24f) })
        // The drawable gets the scaled path and its side length in px.
        return PathDrawable(path, px)
    }
}
