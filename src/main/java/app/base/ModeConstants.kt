/*
 * Exposes integer constants zero to four, each passed through an identity function that returns
 * its argument unchanged.
 */
package app.base

abstract class ModeConstants {

    companion object {
        val valueOne: Int = identity(1)

        val valueThree: Int = identity(3)

        val valueFour: Int = identity(4)

        val valueTwo: Int = identity(2)

        val valueZero: Int = identity(0)

        @JvmStatic
        fun identity(value: Int): Int = value
    }
}
