/*
 * Draws a ColorPalette as a horizontal gradient, rebuilding the shader on every draw so it follows
 * the current bounds.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import app.qualarex.ColorPalette

/** A palette row: its colours as a left-to-right gradient in a rounded box, inset by [padding]. */
class PaletteDrawable(private val colorPalette: ColorPalette, private val padding: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val box = RectF(bounds).apply { inset(padding, padding) }
        // LinearGradient needs two colours, so a one-colour palette is doubled into a flat fill.
        // Offsets of any other length are dropped, which gives even spacing.
        val colors = colorPalette.colors.let { if (it.size == 1) intArrayOf(it[0], it[0]) else it }
        paint.shader = LinearGradient(box.left, 0f, box.right, 0f, colors,
            colorPalette.offsets?.takeIf { it.size == colors.size }, Shader.TileMode.CLAMP)
        // The corner radius is twice the inset: with padding 4, a 100 x 20 bound gives a 92 x 12
        // box with radius 8.
        canvas.drawRoundRect(box, padding * 2, padding * 2, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
