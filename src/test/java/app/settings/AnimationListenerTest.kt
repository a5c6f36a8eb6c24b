/*
 * Checks that the block set with setOnEnd runs once, with the animation itself, when the animation
 * ends.
 */
package app.settings

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimationListenerTest {
    @Test
    fun theEndBlockRunsWhenTheAnimationEnds() {
        val ended = mutableListOf<Animation?>()
        val animation = AlphaAnimation(0f, 1f).apply { duration = 10 }
        animation.applyAnimationListener { setOnEnd { ended += it } }

        // After start, the first frame fixes the start time at 0. The frame at 100 ms is then past
        // the 10 ms duration and ends the animation.
        animation.start()
        animation.getTransformation(0, Transformation())
        animation.getTransformation(100, Transformation())

        assertEquals(listOf<Animation?>(animation), ended)
    }
}
