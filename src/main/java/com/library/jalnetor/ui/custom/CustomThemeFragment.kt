/*
 * Lets the user edit a palette of up to four colors by dragging. A long-click on a tile records
 * its slot in selectedIndex and starts a drag over the tile container, where ColorDragListener
 * turns positions into colors and writes them to the view model. The view model's color flow is
 * collected while resumed and drawn onto the tiles and a preview, and TabSelectionListener sets
 * how many tiles are shown. Apply saves the current colors through the palette repository before
 * leaving, while cancel leaves without saving.
 */
package com.library.jalnetor.ui.custom

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.jalnetor.ViewIds
import app.qualarex.ColorPalette
import palette.PaletteRepository
import databinding.CustomThemeBinding
import viewmodel.CustomThemeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class CustomThemeFragment : Fragment() {
    internal lateinit var binding: CustomThemeBinding

    internal val viewModel: CustomThemeViewModel by viewModels()

    /**
     * Slot 0 to 3 of the tile being dragged, or -1 when there is none; ColorDragListener reads it
     * on each drag event.
     */
    internal var selectedIndex = -1

    /**
     * Starts at 3, the same count that tab position 1 gives.
     */
    internal var presetCount = 3

    /**
     * These lazy fields outlive the view, so the same listener object is added in onViewCreated
     * and removed in onDestroyView.
     */
    private val tabListener by lazy { TabSelectionListener(this) }
    private val dragListener by lazy { ColorDragListener(this) }

    class ColorDragShadowBuilder(v: View) : View.DragShadowBuilder(v) {
        private fun Int.dpToPx(): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                view.context.resources.displayMetrics
            )
        }

        override fun onProvideShadowMetrics(size: Point, touch: Point) {
            // A 32dp square, so 64px at density 2. The touch point is the square's bottom-right
            // corner, which puts the ring above and to the left of the finger.
            val sizePx = 32.dpToPx().toInt()
            size.set(sizePx, sizePx)
            touch.set(sizePx, sizePx)
        }

        override fun onDrawShadow(canvas: Canvas) {
            val outer = 28.dpToPx()
            val shadowWidth = 3.dpToPx()
            val inset = 2.dpToPx()
            val borderWidth = 1.dpToPx()

            // White ring with a thin black outline on top
            val shadowPaint = Paint().apply {
                strokeWidth = shadowWidth
                style = Paint.Style.STROKE
                color = Color.WHITE
            }
            // Both ovals share the 2dp to 28dp bounds, and strokes are centered on that path, so
            // the 1dp black line runs down the middle of the 3dp white one.
            canvas.drawOval(inset, inset, outer, outer, shadowPaint)

            val circlePaint = Paint().apply {
                strokeWidth = borderWidth
                style = Paint.Style.STROKE
                color = Color.BLACK
            }
            canvas.drawOval(inset, inset, outer, outer, circlePaint)
        }
    }

    private fun onTileClick(v: View): Boolean {
        // Tile ids map to slots in tile order; any other id gives -1 and no drag starts.
        selectedIndex = when (v.id) {
            ViewIds.t1 -> 0
            ViewIds.t2 -> 1
            ViewIds.t3 -> 2
            ViewIds.t4 -> 3
            else -> -1
        }

        if (selectedIndex > -1) {
            // selectedIndex is set before this call because the drag listener reads it from the
            // first started event. Returning true consumes the long-click.
            ViewCompat.startDragAndDrop(
                binding.tContainer,
                null,
                ColorDragShadowBuilder(binding.tContainer),
                null,
                0
            )
            return true
        }

        return false
    }

    private fun onApplyClick(v: View) {
        val paletteRepo = PaletteRepository.getInstance(v.context)
        // Reads the flow's value at click time, so the saved colors are the ones last written by
        // dragging.
        paletteRepo.save(ColorPalette(viewModel.colors.value))
        findNavController().navigateUp()
    }

    private fun onCancelClick(v: View) {
        findNavController().navigateUp()
    }

    private fun applyColors(colors: IntArray) {
        val tiles = listOf(
            binding.tile1,
            binding.tile2,
            binding.tile3,
            binding.tile4
        )

        binding.palettePreview.setPreset(ColorPalette(colors))

        colors.forEachIndexed { index, color ->
            val tile = tiles.getOrNull(index)
            // Only a tile whose image has exactly two layers gets its second layer tinted. Colors
            // past the fourth find no tile and change nothing.
            val drawable = tile?.drawable as? LayerDrawable

            if (drawable != null && drawable.numberOfLayers == 2) {
                val indicator = drawable.getDrawable(1)
                indicator.setTint(color)
            }

            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)

            // Place the tile along its parent according to the hue
            val parentView = tile?.parent as? View
            // Spreads the hue over the free width. With a 1000px parent, a 100px tile and hue 90,
            // translationX is 900 * 90 / 360 = 225.
            tile?.translationX =
                (((parentView?.width ?: 0) - (tile?.width ?: 0)) * (hsv.getOrNull(0)
                    ?: 0f)) / 360F
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomThemeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        binding.tabLayout.removeOnTabSelectedListener(tabListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val circleWidth: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            view.context.resources.displayMetrics
        ).toInt()

        // Full hue spectrum, closed with red at the end
        val shape = GradientDrawable().apply {
            // Twelve stops 30 degrees apart, from 0 to 330, plus a final red so the bar ends at
            // hue 360, matching the 0 to 360 range used for dragging and tile placement.
            colors = IntArray(12) {
                Color.HSVToColor(floatArrayOf(30f * it, 1f, 1f))
            } + Color.RED
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = circleWidth.toFloat()
        }

        binding.gradientBar.background = shape

        listOf(binding.tile1, binding.tile2, binding.tile3, binding.tile4).forEach {
            it.setOnLongClickListener(::onTileClick)
        }

        binding.tContainer.setOnDragListener(dragListener)

        binding.tabLayout.addOnTabSelectedListener(tabListener)

        // Selecting the second tab gives a preset count of 3 through the tab listener.
        binding.tabLayout.getTabAt(1)?.let(binding.tabLayout::selectTab)

        binding.applyButton.setOnClickListener(::onApplyClick)

        binding.cancelButton.setOnClickListener(::onCancelClick)

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest drops an unfinished handler when a newer array arrives, and
                // collection stops below RESUMED and restarts on resume.
                viewModel.colors.collectLatest {
                    // Posting defers applyColors onto the view's queue. Before layout the widths
                    // read there are 0, which would leave every tile at translationX 0.
                    binding.tContainer.post {
                        applyColors(it)
                    }
                }
            }
        }
    }
}
