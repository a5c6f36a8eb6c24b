/*
 * Keeps the number of visible tiles in step with the selected tab, storing the count on the
 * fragment and passing it to the view model.
 */
package com.library.jalnetor.ui.custom

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val fragment: CustomThemeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab counts as 0, giving 2 tiles. A position of 1 gives 3 tiles, and 2 gives 4.
        fragment.presetCount = (tab?.position ?: 0) + 2
        listOf(
            fragment.binding.tile1,
            fragment.binding.tile2,
            fragment.binding.tile3,
            fragment.binding.tile4
        ).forEachIndexed { index, tile ->
            tile.visibility = if (index < fragment.presetCount) View.VISIBLE else View.GONE
        }

        // ColorDragListener reuses the stored presetCount when it restores tile visibility after a
        // drag.
        fragment.viewModel.setPresetCount(fragment.presetCount)
    }
}
