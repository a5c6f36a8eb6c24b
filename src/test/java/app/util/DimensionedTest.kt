/*
 * Checks which dimension values compareSpan takes into account, using a shape whose values default
 * to small distinct numbers.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DimensionedTest {
    private class Shape(
        private val offset: Int = 1, private val padding: Int = 2, private val height: Int = 3,
        private val span: Int = 4, private val min: Int? = 5, private val max: Int? = null,
    ) : Dimensioned {
        override fun getMinValue() = min
        override fun getOffset() = offset
        override fun getMaxValue() = max
        override fun getPadding() = padding
        override fun getExtraValue(): Int? = null
        override fun getStartPosition() = 6
        override fun getHeight() = height
        override fun getEndPosition() = 7
        override fun getSpan() = span
        /**
         * Ordering delegates to compareSpan, so sorting shapes follows the same rule.
         */
        override fun compareTo(other: Dimensioned) = compareSpan(other)
    }

    @Test
    fun compareSpanLooksAtTheSixPlacementValuesOnly() {
        // Height and span differ but are ignored, so the result is 0.
        assertEquals(0, Shape().compareSpan(Shape(height = 30, span = 40)))
        // Padding 2 against 20 and a null max against 9 both give 1. So 1 marks a counted
        // difference even when this shape's value is smaller or missing.
        assertEquals(1, Shape().compareSpan(Shape(padding = 20)))
        assertEquals(1, Shape().compareSpan(Shape(max = 9)))
    }
}
