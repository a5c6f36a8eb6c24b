/*
 * Lists swatches as checkable views. Each background shows a border layer in the checked state and
 * the plain swatch otherwise. selectedItem is matched to items by ordinal. A click rebinds the
 * previously selected row, stores the new swatch and reports it to listener. Items come from the
 * currentList of ListAdapter.
 */
package app.picker

import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.jalnetor.DrawableIds
import app.qualarex.Swatch
import databinding.SwatchItemBinding

internal class SwatchAdapter(
    private val listener: (Swatch) -> Unit
): ListAdapter<Swatch, SwatchAdapter.SwatchHolder>(DIFF_CALLBACK) {

    /**
     * Matched to items by ordinal rather than by equality; when it is null, no row binds as
     * checked.
     */
    var selectedItem: Swatch? = null

    inner class SwatchHolder(private val binding: SwatchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Swatch) {

            val swatchItemDrawable = item.toDrawable(itemView.context, 48, true)
            val swatchSelectedDrawable = ContextCompat.getDrawable(itemView.context, DrawableIds.jalnetor_border_shape_checked)
            // The first layer is drawn underneath, so the border sits below the swatch and is used
            // only for the checked state.
            val drawableLayers = LayerDrawable(arrayOf(
                swatchSelectedDrawable,
                swatchItemDrawable
            ))
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), drawableLayers)
            // An empty state set matches any state, and StateListDrawable uses the first entry
            // that matches, so this fallback must be added after the checked entry.
            stateListDrawable.addState(intArrayOf(), swatchItemDrawable)


            binding.swatch.apply {
                isChecked = selectedItem?.ordinal == item.ordinal
                background = stateListDrawable
                setOnClickListener {
                    // Runs before selectedItem changes, so it targets the old selection's row; by
                    // the time that row is rebound, selectedItem already holds the new swatch, so
                    // it binds unchecked.
                    refreshSelection()
                    selectedItem = item
                    listener(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwatchHolder {
        val binding = SwatchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SwatchHolder(binding)
    }

    override fun onBindViewHolder(holder: SwatchHolder, position: Int) {
        holder.bind(currentList[position])
    }

    fun refreshSelection() {
        // Does nothing when no swatch is selected or when no item in currentList has its ordinal.
        selectedItem?.let { swatch->
            val indexOfSwatch = currentList.indexOfFirst { it.ordinal == swatch.ordinal }
            if (indexOfSwatch > -1) {
                notifyItemChanged(indexOfSwatch)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Swatch>() {
            override fun areItemsTheSame(oldItem: Swatch, newItem: Swatch) = false
            override fun areContentsTheSame(oldItem: Swatch, newItem: Swatch) =
                oldItem.ordinal == newItem.ordinal
        }
    }
}
