/*
 * Rows report play taps with the sound and its position, and heart taps with a favourite flag.
 */
package ringtone.ui2

import com.example.ringtonemodule.data.Sound

/**
 * Row events of SoundAdapter: a tap on play, on the options button, and on the heart.
 */
interface SoundItemListener {
    fun onSoundSelected(sound: Sound, index: Int)
    fun showSoundOptions(sound: Sound)
    fun onFavoriteChanged(sound: Sound, isFavorite: Boolean)
}
