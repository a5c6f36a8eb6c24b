/*
 * Holds the edited colours as an IntArray inside a StateFlow. Every change replaces the whole
 * array with a new one.
 */
package viewmodel

import android.graphics.Color
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The colours being edited on the custom theme screen: 2 to 4 of them, 3 at the start. */
class CustomThemeViewModel : ViewModel() {
    private val state = MutableStateFlow(DEFAULTS.copyOf(3))
    val colors: StateFlow<IntArray> = state.asStateFlow()

    /** An index with no colour (-1 when no tile is held) changes nothing. */
    fun setColor(index: Int, color: Int) {
        if (index !in state.value.indices) return
        // The copy is needed because StateFlow drops a value equal to the current one, and a
        // mutated same array would compare equal, so collectors would miss the change.
        state.value = state.value.copyOf().also { it[index] = color }
    }

    /** Keeps the colours already picked and fills new places from the defaults. */
    fun setPresetCount(count: Int) {
        val old = state.value
        // Example: colours [a,b,c] with count 4 give [a,b,c,YELLOW], and count 2 gives [a,b]. A
        // count above 4 or below 0 throws, since DEFAULTS has four entries.
        state.value = IntArray(count) { old.getOrElse(it) { DEFAULTS[it] } }
    }

    private companion object {
        val DEFAULTS = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW)
    }
}
