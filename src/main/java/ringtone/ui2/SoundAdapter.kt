/*
 * Lists Sound entries and passes row actions to a SoundItemListener without changing its own
 * state. Favourite taps, option taps and play taps are all reported, and the owner pushes back new
 * favourites or a selected index, each of which redraws all rows. A row's favourite button is
 * selected when the sound is found in favoriteSounds, and its play icon when the row's adapter
 * position equals selectedIndex.
 */
package ringtone.ui2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ringtone.databinding.MusicListItemBinding
import com.example.ringtonemodule.data.Sound

internal class SoundAdapter(
    private val musicItemListener: SoundItemListener
) : RecyclerView.Adapter<SoundAdapter.SoundViewHolder>() {

    private var sounds: List<Sound> = emptyList()
    private var favoriteSounds: List<Sound> = emptyList()
    /**
     * -1 means no sound is marked as playing.
     */
    private var selectedIndex = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MusicListItemBinding.inflate(layoutInflater)
        return SoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        holder.bind(sounds[position])
    }

    override fun getItemCount(): Int {
        return sounds.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSounds(listOfSounds: List<Sound>) {
        this.sounds = listOfSounds
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFavoriteSounds(listOfFavSounds: List<Sound>) {
        this.favoriteSounds = listOfFavSounds
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedIndex = -1
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedIndex(index: Int) {
        // Only redraws the rows; it does not call the listener.
        this.selectedIndex = index
        notifyDataSetChanged()
    }


    internal inner class SoundViewHolder(val binding: MusicListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sound: Sound) {
            // contains compares by equals and scans the whole favourites list on every bind.
            binding.favButton.isSelected = favoriteSounds.contains(sound)
            binding.playButtonImage.isSelected = selectedIndex == adapterPosition

            binding.musicName.text = sound.name
            binding.duration.text = sound.category

            binding.favButton.setOnClickListener { onFavoriteClick(this, sound, it) }
            binding.optionButton.setOnClickListener { onOptionsClick(sound, it) }
            binding.playButton.setOnClickListener { onPlayClick(sound, this, it) }
        }

        private fun onFavoriteClick(
            holder: SoundViewHolder,
            sound: Sound,
            view: View
        ) {
            // Requests the opposite of what the button shows: a selected button reports false, and
            // an unselected one reports true.
            if (holder.binding.favButton.isSelected) {
                musicItemListener.onFavoriteChanged(sound, false)
            } else {
                musicItemListener.onFavoriteChanged(sound, true)
            }
        }

        private fun onOptionsClick(sound: Sound, view: View) {
            musicItemListener.showSoundOptions(sound)
        }


        private fun onPlayClick(
            sound: Sound,
            holder: SoundViewHolder,
            view: View
        ) {
            // The position is read at click time and can be RecyclerView.NO_POSITION while the row
            // is being removed or the list is being updated.
            musicItemListener.onSoundSelected(sound, holder.adapterPosition)
        }
    }
}
