/*
 * Adapts three lambdas to Animation.AnimationListener, with each listener callback forwarding its
 * Animation to the matching lambda. A Builder collects the lambdas, which default to no-ops, and
 * build() fixes them into a new instance.
 */
package app.settings

import android.view.animation.Animation

class AnimationCallbacks(
    private val onStartListener: (Animation?) -> Unit,
    private val onEndListener: (Animation?) -> Unit,
    private val onRepeatListener: (Animation?) -> Unit
) : Animation.AnimationListener {

    /**
     * Only the end block can be set here, so start and repeat stay as empty lambdas that ignore
     * their argument.
     */
    class Builder {
        private var onStartBlock: (Animation?) -> Unit = {}
        private var onEndBlock: (Animation?) -> Unit = {}
        private var onRepeatBlock: (Animation?) -> Unit = {}

        fun setOnEnd(block: (Animation?) -> Unit) {
            this.onEndBlock = block
        }

        fun build(): AnimationCallbacks = AnimationCallbacks(
            onStartBlock,
            onEndBlock,
            onRepeatBlock,
        )
    }

    override fun onAnimationStart(animation: Animation?) {
        onStartListener.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEndListener.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        onRepeatListener.invoke(animation)
    }

}
