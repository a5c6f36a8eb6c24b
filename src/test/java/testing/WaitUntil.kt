/*
 * Checks done up to 500 times with a 10 ms sleep between tries, so it gives up only after at least
 * five seconds of real time. With stepMillis 0 the looper clock never moves, and only tasks
 * already due run.
 */
package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, moving its clock on by [stepMillis] each round, until [done], giving
 * background threads (Room, Dispatchers.IO, servers, services) time.
 */
fun waitUntil(stepMillis: Long = 0, done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met in time")
}
