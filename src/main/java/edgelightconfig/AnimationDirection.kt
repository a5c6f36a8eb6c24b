/*
 * Builds the moving border's shader for each direction. createShader first settles the colours and
 * positions, then picks a sweep or a linear gradient spanning the given bounds.
 */
package edgelightconfig

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient

/**
 * The way the light runs round the border. Saved by ordinal, so the order stays fixed. The two
 * clockwise kinds sweep round the centre; the others run a mirrored linear gradient along their
 * diagonal or axis. EdgeLightView moves the shader's local matrix to animate it.
 */
enum class AnimationDirection {
    Clockwise,
    ClockwiseReverse,
    TopRightToBottomLeft,
    TopToBottom,
    BottomToTop,
    BottomLeftToTopRight;

    fun createShader(bounds: RectF, colors: IntArray, colorPositions: FloatArray?): Shader {
        // Both gradients need two colours at least, and positions as many as the colours.
        val gradient = if (colors.size < 2) IntArray(2) { colors.firstOrNull() ?: Color.WHITE } else colors
        // With no colours the gradient is two whites, and with one colour it is that colour twice.
        // Positions of any other length fall back to even spacing.
        val positions = colorPositions?.takeIf { it.size == gradient.size }
        // MIRROR reflects the gradient past its ends, so a shifted linear shader still fills the
        // border without a hard seam.
        val mode = Shader.TileMode.MIRROR
        return with(bounds) {
            when (this@AnimationDirection) {
                // Both clockwise kinds get the same sweep here; nothing in this method tells them
                // apart.
                Clockwise, ClockwiseReverse -> SweepGradient(centerX(), centerY(), gradient, positions)
                TopRightToBottomLeft -> LinearGradient(right, top, left, bottom, gradient, positions, mode)
                TopToBottom -> LinearGradient(centerX(), top, centerX(), bottom, gradient, positions, mode)
                BottomToTop -> LinearGradient(centerX(), bottom, centerX(), top, gradient, positions, mode)
                BottomLeftToTopRight -> LinearGradient(left, bottom, right, top, gradient, positions, mode)
            }
        }
    }
}
