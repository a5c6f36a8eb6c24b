/*
 * Checks that Options built with the same values are equal, hash alike and feed the same bytes to
 * a digest, and that changing one value changes both equality and digest. It also checks that a
 * removed option reads as its default while an explicit null stays null, and that HttpException
 * keeps its status code in its message.
 */
package imageload

import org.junit.Assert.*
import org.junit.Test
import java.security.MessageDigest

class OptionsTest {
    /**
     * Writes the key and then the value's text, so the digest depends on both.
     */
    private val writesValue = Option.Updater { key, value, digest -> digest.update(key); digest.update("$value".toByteArray()) }
    private val width = Option.of("width", 0, writesValue)
    private val height = Option.of("height", 0, writesValue)

    private fun digestOf(options: Options) = MessageDigest.getInstance("SHA-256").also { options.updateDigest(it) }.digest()

    @Test
    fun equalOptionsGiveEqualDigestsAndUnsetOptionsTheirDefault() {
        val a = Options().put(width, 100).put(height, 50)
        val b = Options().put(width, 100).put(height, 50)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertArrayEquals(digestOf(a), digestOf(b))

        val copy = Options().apply { putAll(a) }.put(height, 60)
        assertNotEquals(a, copy)
        assertFalse(digestOf(a).contentEquals(digestOf(copy)))

        assertEquals(0, copy.remove(width).getValue(width))
        assertNull(Options().put(width, null).getValue(width))
    }

    @Test
    fun httpFailureKeepsItsStatusInTheMessage() {
        val failure = HttpException(404)
        assertEquals(404, failure.statusCode)
        assertEquals("Http request failed, status code: 404", failure.message)
    }
}
