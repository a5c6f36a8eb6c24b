/*
 * Shows a list of categories, each an icon and a name taken from resource ids, and tracks one
 * selected row. A tap on a row calls select, which redraws the old and new rows and reports the
 * new position to selectedItemListener. select(-1) clears the highlight without calling the
 * listener. setItems swaps the whole list and redraws every row.
 */
package ringtone.ui2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ringtone.databinding.CategoryListItemBinding

class RingtoneCategoryAdapter(
    val selectedItemListener: (Int) -> Unit
) : RecyclerView.Adapter<RingtoneCategoryAdapter.CategoryViewHolder>() {

    // Each item holds the icon resource (first) and the name string resource (second)
    private var items = listOf<Pair<Int, Int>>()
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1


    fun select(position: Int) {
        val previousPosition = selectedPosition
        if (position == -1) {
            selectedPosition = -1
            notifyItemChanged(previousPosition)
        } else {
            // Tapping the row that is already selected still redraws it and calls the listener
            // again.
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)

            selectedItemListener(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CategoryListItemBinding.inflate(layoutInflater)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(val binding: CategoryListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("DefaultLocale")
        fun bind(itemPosition: Int) {

            // The selected flag drives the row's drawable state, and the text turns white when
            // selected and grey otherwise.
            binding.root.isSelected = itemPosition == selectedPosition

            if (itemPosition == selectedPosition) {
                binding.categoryText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        app.ringtone.res.ColorRes.ringtone_module_white
                    )
                )
            } else {
                binding.categoryText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        app.ringtone.res.ColorRes.ringtone_module_header_grey
                    )
                )
            }

            binding.imgCategoryItem.setImageResource(items[itemPosition].first)
            binding.categoryText.text =  binding.root.context.getString(items[itemPosition].second)


            // The click handler captures the position given at bind time; rows are bound again
            // after notifyItemChanged, so the handler is refreshed with them.
            binding.root.setOnClickListener { onItemClick(itemPosition, it) }
        }

        private fun onItemClick(position: Int, view: View) {
            select(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(listOfCategory: List<Pair<Int, Int>>) {
        this.items = listOfCategory
        notifyDataSetChanged()
    }
}
