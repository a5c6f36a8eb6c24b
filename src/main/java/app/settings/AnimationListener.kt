/*
 * Runs the block on a new Builder, then sets the result as listener.
 */
package app.settings

import android.view.animation.Animation

fun Animation.applyAnimationListener(block: AnimationCallbacks.Builder.() -> Unit) {
    val builder = AnimationCallbacks.Builder()
    builder.block()
    setAnimationListener(builder.build())
}
