/*
 * Pins the five ModeConstants values to 0 through 4, in name order.
 */
package app.base

import org.junit.Assert.assertEquals
import org.junit.Test

class ModeConstantsTest {
    @Test
    fun modesRunFromZeroToFour() {
        with(ModeConstants) { assertEquals(listOf(0, 1, 2, 3, 4), listOf(valueZero, valueOne, valueTwo, valueThree, valueFour)) }
    }
}
