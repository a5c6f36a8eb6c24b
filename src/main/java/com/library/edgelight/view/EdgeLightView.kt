/*
 * Draws the configured edge light and redraws itself every frame while it is animated. The state
 * comes first from JalneTorConfigStore.load and later from a store's stateFlow. Collecting runs
 * only while the view is attached: setConfig or onAttachedToWindow starts it and detaching cancels
 * it. onDraw rebuilds the paint and path from the state each time and moves the gradient by the
 * fraction of the current cycle.
 */
package com.library.edgelight.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PathDashPathEffect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import app.qualarex.AnimationType
import app.qualarex.ColorPalette
import app.qualarex.JalneTorConfigStore
import edgelightconfig.JalneTorPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The edge light: the border path of the store's state, stroked with the palette's colours, which
 * run round it by the chosen direction and speed. With border shapes on, the shape is stamped
 * along the path instead of the line. It takes no touches.
 */
class EdgeLightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var store: JalneTorConfigStore? = null
    /**
     * Until setConfig is called, the view draws whatever the saved config holds.
     */
    private var state = JalneTorConfigStore.load(context)
    private var palette: ColorPalette? = null
    private var collecting: Job? = null

    /** The thinner or thicker ring used while the screen is locked. */
    var useLockRingSize = false
        set(value) {
            field = value
            invalidate()
        }

    /** Follows the store's state from now on (while attached: overlay windows have no lifecycle). */
    fun setConfig(store: JalneTorConfigStore) {
        this.store = store
        // Taken at once, so the next draw uses the store's current value even before collecting
        // starts.
        state = store.stateFlow.value
        if (isAttachedToWindow) collect()
        invalidate()
    }

    fun setPreset(palette: ColorPalette) {
        this.palette = palette
        invalidate()
    }

    private fun collect() {
        val flow = store?.stateFlow ?: return
        // Cancelling the previous job first keeps a single collector when setConfig and attaching
        // both call this.
        collecting?.cancel()
        // Main.immediate keeps state writes and invalidate on the main thread, where onDraw reads
        // state.
        collecting = CoroutineScope(Dispatchers.Main.immediate).launch {
            flow.collect {
                state = it
                invalidate()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collect()
    }

    override fun onDetachedFromWindow() {
        collecting?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val state = state
        val metrics = resources.displayMetrics
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // With no palette set, the default one is fetched once and kept for later draws.
        val colors = (palette ?: JalneTorPrefs[context].defaultPalette().also { palette = it })
        val paint = state.createPaint(bounds, colors.colors, colors.offsets, useLockRingSize, metrics)
        paint.isAntiAlias = true
        val path = state.buildPath(bounds, useLockRingSize, metrics)

        // One run round takes animationDurationMillis; 0 keeps the light still.
        val duration = state.animationDurationMillis
        // t is the fraction of the current cycle, in [0, 1). With a 4000 ms duration at uptime
        // 10000 ms, t = 2000 / 4000 = 0.5, so Clockwise turns the gradient 180 degrees.
        val t = if (duration > 0) (SystemClock.uptimeMillis() % duration) / duration.toFloat() else 0f
        val w = bounds.width()
        val h = bounds.height()
        paint.shader.setLocalMatrix(Matrix().apply {
            // A mirrored gradient repeats every two lengths, so moving it that far loops smoothly.
            when (state.animation) {
                AnimationType.Clockwise -> setRotate(360f * t, bounds.centerX(), bounds.centerY())
                AnimationType.ClockwiseReverse -> setRotate(-360f * t, bounds.centerX(), bounds.centerY())
                AnimationType.TopRightToBottomLeft -> setTranslate(-2 * w * t, 2 * h * t)
                AnimationType.TopToBottom -> setTranslate(0f, 2 * h * t)
                AnimationType.BottomToTop -> setTranslate(0f, -2 * h * t)
                AnimationType.BottomLeftToTopRight -> setTranslate(2 * w * t, -2 * h * t)
            }
        })

        if (state.hasBorderShape) {
            // Shapes a little wider than the line, spaced by the spacing bar, shifted by the
            // position bar.
            val size = paint.strokeWidth + 12 * metrics.density
            val shape = state.borderShape.toDrawable(context, size.toInt(), false).path
            // Moving the shape's origin to its centre makes each stamp sit centred on the path.
            shape.offset(-size / 2, -size / 2)
            // A space ratio of 0 puts shapes edge to edge (an advance of 30 px in the example); a
            // ratio of 1 gives 120 px, leaving three shape widths between stamps.
            val advance = size * (1 + 3 * state.borderShapeSpaceRatio)
            paint.pathEffect = PathDashPathEffect(shape, advance, advance * state.borderShapePositionRatio,
                PathDashPathEffect.Style.ROTATE)
            paint.style = Paint.Style.FILL
        }
        canvas.drawPath(path, paint)
        // A new frame is scheduled only while animating, so a still light is drawn once per
        // invalidation.
        if (duration > 0) postInvalidateOnAnimation()
    }
}
