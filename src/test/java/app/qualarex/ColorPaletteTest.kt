/*
 * Checks that a colour palette survives formatting and parsing, including a colour with partial
 * alpha, and that text without colours is rejected.
 */
package app.qualarex

import android.graphics.Color
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorPaletteTest {
    @Test
    fun formatAndParseRoundTrip() {
        // The hex literal is a Long in Kotlin because it exceeds Int.MAX_VALUE; toInt keeps its 32
        // bits as a negative colour int.
        val palette = ColorPalette("sunset", intArrayOf(Color.RED, 0x8000FF00.toInt()), null)
        val parsed = ColorPalette.parse(palette.toString())
        assertEquals("sunset", parsed.id)
        assertArrayEquals(palette.colors, parsed.colors)
        // The colour-string constructor reads back exactly what toColorString wrote, whatever the
        // id.
        assertEquals(palette.toColorString(), ColorPalette("x", palette.toColorString()).toColorString())
    }

    @Test(expected = StringIndexOutOfBoundsException::class)
    fun anIdWithoutColorsIsRejected() {
        // With no colour part after the id, parsing fails on a string index instead of returning a
        // palette.
        ColorPalette.parse("lonely")
    }
}
