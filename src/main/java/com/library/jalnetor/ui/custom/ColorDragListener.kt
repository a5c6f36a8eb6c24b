/*
 * Turns a drag across a container into a live color choice. Each drag position is mapped to an HSV
 * color, stored in the fragment's view model at the slot the fragment marked as selected, and
 * shown as the container's background. When the drag ends, the tiles are shown again according to
 * the preset count and the selection is cleared.
 */
package com.library.jalnetor.ui.custom

import androidx.core.view.children
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.DragEvent
import android.view.View

class ColorDragListener(private val fragment: CustomThemeFragment) : View.OnDragListener {
    // Hue follows the horizontal position, value the vertical one
    private fun DragEvent.colorFromDragPosition(v: View): Int {
        // Saturation is fixed at 1. For example, a point at half the width and a quarter of the
        // height gives hue 180 and value 0.5.
        return Color.HSVToColor(
            floatArrayOf(
                x / v.width * 360,
                1f,
                y / v.height * 2
            )
        )
    }

    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        if (v == null) return false
        if (event == null) return false

        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Hides every child, not only the four tiles, so the container shows only the
                // color while dragging.
                fragment.binding.tContainer.children.forEach {
                    it.visibility = View.GONE
                }

                val color = event.colorFromDragPosition(v)

                fragment.viewModel.setColor(fragment.selectedIndex, color)

                v.background = ColorDrawable(color)
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                val color = event.colorFromDragPosition(v)

                fragment.viewModel.setColor(fragment.selectedIndex, color)

                v.background = ColorDrawable(color)

                return true
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                listOf(
                    fragment.binding.tile1,
                    fragment.binding.tile2,
                    fragment.binding.tile3,
                    fragment.binding.tile4
                ).forEachIndexed { index, tile ->
                    tile.visibility =
                        if (index < fragment.presetCount) View.VISIBLE else View.GONE
                }

                // Cleared so the next drag needs a fresh long-click on a tile to pick a slot.
                fragment.selectedIndex = -1
                v.background = null
                return true
            }

            else -> {
                return false
            }
        }

        return true
    }
}
