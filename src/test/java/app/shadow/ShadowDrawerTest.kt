/*
 * Checks the shadow drawer's paint colour and the radial gradient it sets up when drawing a
 * rounded corner's shadow.
 */
package app.shadow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShadowDrawerTest {
    @Test
    fun shadowsFadeFromTheColourAtAlpha0x44ToNothing() {
        val drawer = ShadowDrawer(Color.RED)
        val canvas = Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888))
        assertEquals(0x44FF0000, drawer.mainPaint.color)

        val corner = RectF(10f, 10f, 90f, 90f)
        // The corner rectangle is grown in place by the shadow size, 10 on every side, so 10..90
        // becomes 0..100.
        drawer.drawArcShadow(canvas, Matrix(), corner, 10, 0f, 90f)
        assertEquals(RectF(0f, 0f, 100f, 100f), corner)
        assertArrayEquals(intArrayOf(0, 0x44FF0000, 0x14FF0000, 0x00FF0000), ShadowDrawer.radialColors)
        // 0.8 is where the original corner's radius of 40 falls within the grown radius of 50.
        // Full shadow alpha sits there and fades to none at the rim.
        assertArrayEquals(floatArrayOf(0f, 0.8f, 0.9f, 1f), ShadowDrawer.radialOffsets, 1e-6f)
    }
}
