/*
 * Shows color palettes in a RecyclerView, draws each with a PaletteDrawable, and marks a row when
 * its id matches the selected palette. The selection starts as the store's default palette when
 * the first holder is created. A click stores the new selection, rebinds the previously selected
 * row and passes the palette to listener.
 */
package app.picker

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.qualarex.ColorPalette
import app.qualarex.PaletteStore
import databinding.OptionItemBinding
import drawable.PaletteDrawable

internal class OptionAdapter(private val listener: (ColorPalette) -> Unit): RecyclerView.Adapter<OptionAdapter.OptionHolder>() {
    private var items: List<ColorPalette> = emptyList()
    private var selectedOption: ColorPalette? = null

    inner class OptionHolder(
        private val binding: OptionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ColorPalette) {

            // 4 dp converted to pixels for the display density, e.g. 8 px at density 2.0.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                binding.root.resources.displayMetrics
            )

            binding.root.background = PaletteDrawable(
                colorPalette = item,
                padding = padding
            )

            binding.selected.isVisible = item.id == selectedOption?.id
            binding.root.setOnClickListener {
                // Shows the mark at once, because the clicked row itself is not rebound.
                binding.selected.isVisible = true

                // Clicking the palette that is already selected stops here, and listener is not
                // called.
                if (selectedOption?.id == item.id) return@setOnClickListener

                // Looked up before selectedOption changes, so the old row can be rebound and hide
                // its mark; the result is -1 if that palette is not in items.
                val indexOfPalette = items.indexOfFirst { it.id == selectedOption?.id }
                selectedOption = item
                if (indexOfPalette > -1) {
                    notifyItemChanged(indexOfPalette)
                }
                listener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        if (selectedOption == null) {
            selectedOption = PaletteStore[parent.context].defaultPalette()
        }
        val binding = OptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionHolder(binding)
    }

    fun submitList(list: List<ColorPalette>) {
        this.items = list
        // Every row is rebound, with no item-level change information.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        // getOrNull skips any position outside items.
        items.getOrNull(position)?.let(holder::bind)
    }

    override fun getItemCount() = items.size
}
