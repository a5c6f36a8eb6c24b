/*
 * Describes an item's numeric layout values, with nullable min, max and extra values and a default
 * that is null unless overridden. Implementors must also supply compareTo from Comparable.
 */
package app.util

interface Dimensioned : Comparable<Dimensioned> {
    fun getMinValue(): Int?
    fun getOffset(): Int
    fun getMaxValue(): Int?
    fun getPadding(): Int
    fun getDefaultValue(): Int? {
        return null
    }
    fun getExtraValue(): Int?
    fun getStartPosition(): Int
    fun getHeight(): Int
    fun getEndPosition(): Int
    fun getSpan(): Int

    // 0 when both have the same dimensions, 1 otherwise
    fun compareSpan(other: Dimensioned): Int {
        // Compares only offset, min, end, max, start and padding, so items that differ only in
        // height, span, extra or default still give 0. It never returns a negative value, so it
        // gives no order.
        return if(
            getOffset() == other.getOffset() &&
            getMinValue() == other.getMinValue() &&
            getEndPosition() == other.getEndPosition() &&
            getMaxValue() == other.getMaxValue() &&
            getStartPosition() == other.getStartPosition() &&
            getPadding() == other.getPadding()
        ) 0 else 1
    }
}
