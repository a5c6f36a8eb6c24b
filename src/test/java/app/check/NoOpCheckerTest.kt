/*
 * Asks NoOpChecker's factory for a checker with the first DataSource value. It expects the shared
 * INSTANCE back, and that instance rejects a plain object.
 */
package app.check

import imageload.DataSource
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class NoOpCheckerTest {
    @Test
    fun everyCheckerFromTheFactoryIsTheSharedOneAndAcceptsNothing() {
        val checker = NoOpChecker.getFactory().create(DataSource.values().first(), true)
        assertSame(NoOpChecker.INSTANCE, checker)
        assertFalse(checker.accepts(Any(), null))
    }
}
