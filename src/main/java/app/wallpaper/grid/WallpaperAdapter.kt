/*
 * Shows wallpaper images in a RecyclerView grid and reports taps to the single listener lambda as
 * WallpaperAction values. ListAdapter diffs each submitted list with ImageDiffCallback. When only
 * the favorite flag changes, the callback's payload lets the payload-aware onBindViewHolder swap
 * the heart icon instead of rebinding the whole cell. Each view holder keeps its own copy of the
 * favorite flag, so the heart button picks favorite or unfavorite from what the icon currently
 * shows.
 */
package app.wallpaper.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableIds
import com.bumptech.glide.Glide
import model.WallpaperImage
import databinding.WallpaperItemBinding

class WallpaperAdapter(
    private val listener: (WallpaperAction) -> Unit
) : ListAdapter<WallpaperImage, WallpaperAdapter.WallpaperViewHolder>(DIFF_CALLBACK) {

    inner class WallpaperViewHolder(
        private val binding: WallpaperItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The heart click handler reads this field, not data.isFavorite, because a payload update
         * changes the flag without running bind again.
         */
        private var isFavorite = false
        fun bind(data: WallpaperImage) {
            isFavorite = data.isFavorite
            binding.root.setOnClickListener { listener(WallpaperAction.Click(data)) }
            binding.favorite.setOnClickListener {
                if (isFavorite) {
                    listener(WallpaperAction.UnFavoriteClick(data))
                } else {
                    listener(WallpaperAction.FavoriteClick(data))
                }
            }
            // Glide ties the request to the image view, so when a holder is recycled its earlier
            // load is replaced by this one.
            Glide.with(binding.image).load(data.url).into(binding.image)
            updateFavoriteIcon(data.isFavorite)
        }

        fun updateFavoriteIcon(isFav: Boolean) {
            isFavorite = isFav
            val iconRes = if (isFav) DrawableIds.wallpaper_ic_favorite_active
            else DrawableIds.wallpaper_ic_favorite_inactive
            binding.favorite.setImageResource(iconRes)
        }
    }

    sealed interface WallpaperAction {
        data class Click(val image: WallpaperImage) : WallpaperAction
        data class FavoriteClick(val image: WallpaperImage) : WallpaperAction
        data class UnFavoriteClick(val image : WallpaperImage) : WallpaperAction
    }


    companion object {
        val DIFF_CALLBACK = ImageDiffCallback()
    }

    class ImageDiffCallback : DiffUtil.ItemCallback<WallpaperImage>() {
        override fun areItemsTheSame(oldItem: WallpaperImage, newItem: WallpaperImage): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: WallpaperImage, newItem: WallpaperImage): Boolean {
            // Items with equal ids count as unchanged unless the favorite flag differs, so a
            // change to any other field does not trigger a rebind.
            return oldItem.isFavorite == newItem.isFavorite
        }
        override fun getChangePayload(oldItem: WallpaperImage, newItem: WallpaperImage): Any? {
            // Called only when ids match and contents differ, which here means the favorite flag
            // changed; the pair carries the new value to the payload-aware onBindViewHolder.
            return "update_is_fav" to newItem.isFavorite
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val binding = WallpaperItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Match the image's aspect ratio to the screen's width:height
        val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
        val metrics = parent.context.resources.displayMetrics

        // A 1080 by 2400 display, for example, gives "1080:2400", so each cell has the same
        // width-to-height proportion as the screen.
        layoutParams.dimensionRatio = "${metrics.widthPixels}:${metrics.heightPixels}"
        binding.image.layoutParams = layoutParams

        return WallpaperViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int){
        val item = currentList[position]
        holder.bind(item)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int, payloads: MutableList<Any>) {
        // The newest payload wins when several changes reach one position before it is rebound.
        val payload =  payloads.lastOrNull()
        val pair = payload as? Pair<*, *>
        // An empty payload list yields null here and falls through to a full bind.
        if(pair != null && pair.first == "update_is_fav"){
            val isFav = pair.second as Boolean
            holder.updateFavoriteIcon(isFav)
        } else {
            // The base implementation calls the two-argument onBindViewHolder, which reloads the
            // image and resets both click listeners.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
