/*
 * Checks that the font loader takes each typeface's style from the font's style text and caches
 * one result per family and style.
 */
package app.font

import android.graphics.Typeface
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.model.Font
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontLoaderTest {
    /**
     * Each call builds a new Font, so a repeated result can only come from a cache keyed on family
     * and style, not on the Font object.
     */
    private fun font(style: String) = Font("Roboto", "Roboto $style", style, 0f).apply { typeface = Typeface.DEFAULT }

    @Test
    fun loadsEachFamilyAndStyleOnceAndAppliesBoldAndItalic() {
        val loader = FontLoader(View(ApplicationProvider.getApplicationContext()), null)

        val bold = loader.getTypeface(font("Bold"))
        assertEquals(Typeface.BOLD, bold.style)
        assertSame(bold, loader.getTypeface(font("Bold")))
        assertEquals(Typeface.ITALIC, loader.getTypeface(font("Italic")).style)
        assertEquals(Typeface.BOLD_ITALIC, loader.getTypeface(font("Bold Italic")).style)
        assertEquals(Typeface.NORMAL, loader.getTypeface(font("Regular")).style)
    }
}
