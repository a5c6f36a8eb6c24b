/*
 * Displays a list of sounds with tap-to-preview, and on pager position 0 also a horizontal
 * category strip that chooses which ringtones the list shows. Row taps come back through the
 * SoundItemListener methods: onSoundSelected drives one MediaPlayer through stopAndReset and
 * playSound, and playback starts in the prepared callback set in onCreate. The options action
 * opens a sheet whose choices pass the sound to the host activity's saveSound, and favorite
 * toggles go to the activity-scoped SoundViewModel. The player is stopped in onPause and released
 * in onDestroy.
 */
package ringtone.ui

import ringtone.viewmodel.RingtoneViewModel
import com.helper.ads.library.core.utils.isAlive
import app.ringtone.databinding.RingtoneContainerBinding
import app.ringtone.res.DrawableRes
import app.ringtone.res.StringRes
import ringtone.ui2.RingtoneCategoryAdapter
import ringtone.ui2.SoundAdapter
import ringtone.ui2.SoundItemListener
import com.example.ringtonemodule.RingtoneXmlMainActivity
import com.example.ringtonemodule.data.Sound
import com.example.ringtonemodule.data.SoundViewModel
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.IOException

class RingtoneFragment : Fragment(), SoundItemListener {
    private var binding : RingtoneContainerBinding? = null
    private val getBinding : RingtoneContainerBinding
        get() = binding!!

    /**
     * Read from arguments in onCreate. 0 selects the category layout, and any other value shows
     * only the SoundViewModel list.
     */
    private var position : Int = 0
    private val ringtoneModel : RingtoneViewModel by activityViewModels()
    private val soundViewModel : SoundViewModel by activityViewModels()
    /**
     * The single sound-list adapter, used in both layouts, with this fragment receiving its row
     * events.
     */
    private val adapter : SoundAdapter = SoundAdapter(this)
    /**
     * Index of the last sound started, or -1 before any tap. stopAndReset leaves it unchanged, so
     * tapping the same row after a stop replays that sound.
     */
    private var curIndex : Int = -1
    /**
     * One player per fragment, reused for every sound by resetting it between uses and released
     * in onDestroy.
     */
    private val mediaPlayer : MediaPlayer = MediaPlayer()
    // Category icon paired with its title
    private val cates : List<Pair<Int, Int>> = listOf(
        DrawableRes.ringtone_module_rock to StringRes.ringtone_module_rock,
        DrawableRes.ringtone_module_middle_eastern_music to StringRes.ringtone_module_middle_east,
        DrawableRes.ringtone_module_indian_music to StringRes.ringtone_module_indian,
        DrawableRes.ringtone_module_dance to StringRes.ringtone_module_hip_hop_rap,
        DrawableRes.ringtone_module_electronic to StringRes.ringtone_module_electronic,
        DrawableRes.ringtone_module_east_asian to StringRes.ringtone_module_east_asian,
        DrawableRes.ringtone_module_dance to StringRes.ringtone_module_dance,
        DrawableRes.ringtone_module_classcal to StringRes.ringtone_module_classical,
        DrawableRes.ringtone_module_children to StringRes.ringtone_module_children,
        DrawableRes.ringtone_module_celtic to StringRes.ringtone_module_celtic,
        DrawableRes.ringtone_module_african to StringRes.ringtone_module_african,
        DrawableRes.ringtone_module_warfare to StringRes.ringtone_module_warfare,
        DrawableRes.ringtone_module_transport to StringRes.ringtone_module_transport,
        DrawableRes.ringtone_module_transport to StringRes.ringtone_module_transition,
        DrawableRes.ringtone_module_technology to StringRes.ringtone_module_technology,
        DrawableRes.ringtone_module_phonesounds to StringRes.ringtone_module_phone_sounds,
        DrawableRes.ringtone_module_mixed to StringRes.ringtone_module_mixed,
        DrawableRes.ringtone_module_instrument to StringRes.ringtone_module_instrument,
        DrawableRes.ringtone_module_human to StringRes.ringtone_module_human,
        DrawableRes.ringtone_module_funny to StringRes.ringtone_module_funny,
        DrawableRes.ringtone_module_animals to StringRes.ringtone_module_animals
    )

    /**
     * Selection is cleared only when a sound is actually playing, so a sound still preparing keeps
     * its highlight. reset always runs and returns the player to the idle state that setDataSource
     * needs.
     */
    private fun stopAndReset(adapter: SoundAdapter) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            adapter.clearSelection()
        }
        mediaPlayer.reset()
    }

    /**
     * prepareAsync returns at once, and the sound starts later in the prepared listener. Only
     * IOException is caught; it is printed and the player stays unprepared.
     */
    private fun playSound(sound: Sound, adapter: SoundAdapter) {
        try {
            stopAndReset(adapter)
            mediaPlayer.setDataSource(sound.soundUri)
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    /**
     * Kept in the same order as cates, because the category click uses its position to index this
     * list. For example, pos 3 shows the dance icon with the hip-hop title and selects
     * "Hip-Hop-Rap". Both lists have 21 entries.
     */
    private fun buildCategoryNames() : List<String> {
        return listOf(
            "Rock", "Middle East", "Indian", "Hip-Hop-Rap", "Electronic", "East_Asian",
            "Dance", "Classical", "Children", "Celtic", "African", "Warfare",
            "Transport", "Transition", "Technology", "Phone Sounds", "Mixed", "Instrument",
            "Human", "Funny", "Animals"
        )
    }

    /**
     * Trace: with curIndex -1, tapping row 2 plays it and sets curIndex to 2. Tapping row 2 while
     * it plays stops it and clears the highlight. Tapping row 2 again plays it anew.
     */
    override fun onSoundSelected(sound: Sound, index: Int) {
        // Tapping the current item again toggles playback
        if (index == curIndex) {
            // isPlaying is also false while a sound is still preparing, so a tap in that window
            // restarts preparation.
            if (mediaPlayer.isPlaying) {
                stopAndReset(adapter)
            } else {
                playSound(sound, adapter)
                adapter.setSelectedIndex(index)
                curIndex = index
            }
        } else {
            stopAndReset(adapter)
            playSound(sound, adapter)
            adapter.setSelectedIndex(index)
            curIndex = index
        }
    }

    /**
     * Nothing opens when the fragment has no activity.
     */
    override fun showSoundOptions(sound: Sound) {
        val currentActivity = activity
        if (currentActivity != null) {
            SoundOptionsSheet.show(currentActivity, object : SoundActionListener {
                override fun setAsNotification() {
                    val curActivity = activity
                    // The activity is read again when the action is chosen, since the fragment may
                    // have been detached since the sheet opened. If the check fails, the choice
                    // does nothing. The same check and call pattern repeats for each action, and
                    // only the mode string differs.
                    if (curActivity.isAlive() && curActivity is RingtoneXmlMainActivity) {
                        curActivity.saveSound(sound, "notif")
                    }
                }

                override fun setAsAlarm() {
                    val curActivity = activity
                    if (curActivity.isAlive() && curActivity is RingtoneXmlMainActivity) {
                        curActivity.saveSound(sound, "alarm")
                    }
                }

                override fun setAsContact() {
                    val curActivity = activity
                    if (curActivity.isAlive() && curActivity is RingtoneXmlMainActivity) {
                        curActivity.saveSound(sound, "contact")
                    }
                }

                override fun share() {
                    val curActivity = activity
                    if (curActivity.isAlive() && curActivity is RingtoneXmlMainActivity) {
                        curActivity.saveSound(sound, "share")
                    }
                }

                override fun setAsRingtone() {
                    val curActivity = activity
                    if (curActivity.isAlive() && curActivity is RingtoneXmlMainActivity) {
                        curActivity.saveSound(sound, "ringtone")
                    }
                }
            })
        }
    }

    /**
     * The view model is scoped to the activity, so the change is seen by every page that observes
     * it.
     */
    override fun onFavoriteChanged(sound: Sound, isFavorite: Boolean) {
        if (isFavorite) {
            soundViewModel.addFavorite(sound)
        } else {
            soundViewModel.removeFavorite(sound)
        }
    }
    /**
     * With no arguments, position stays 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments?.getInt("position_pager", 0) ?: 0
        mediaPlayer.reset()
        // Audio attributes are set while the player is idle, before any data source or prepare.
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build())
        // Playback begins only here, once the asynchronous prepare finishes.
        mediaPlayer.setOnPreparedListener { p : MediaPlayer -> p.start() }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RingtoneContainerBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview whenever the fragment leaves the foreground, for example when another
        // page is shown.
        stopAndReset(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player lives as long as the fragment; its decoder and audio output go with it.
        mediaPlayer.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (position == 0) {
            getBinding.ringtonesTabView.visibility = View.VISIBLE
            // This local adapter shadows the field, so this.adapter below means the sound list.
            // Each category tap first stops the current preview, and a position of -1 selects no
            // category.
            val adapter  = RingtoneCategoryAdapter { pos: Int ->
                stopAndReset(this.adapter)
                if (pos != -1) {
                    val categoryNames = buildCategoryNames()
                    ringtoneModel.selectCategory(categoryNames[pos])
                }
            }
            adapter.setItems(cates)
            getBinding.categoryRecycler.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            getBinding.categoryRecycler.adapter = adapter
            adapter.select(0)
            getBinding.soundRecycler.layoutManager =  LinearLayoutManager(context)
            getBinding.soundRecycler.adapter = this.adapter

            // Observers are tied to viewLifecycleOwner, so they end with the view and are not
            // stacked when the view is recreated. Null lists are ignored.
            ringtoneModel.getRingtoneSounds().observe(viewLifecycleOwner) { list: List<Sound>? ->
              if(list != null) {
                  this.adapter.setSounds(list)
              }
            }

            // In this layout, the SoundViewModel list is used only to mark favorites among the
            // ringtones.
            soundViewModel.sounds.observe(viewLifecycleOwner) { list ->
                if(list != null) {
                    this.adapter.setFavoriteSounds(list)
                }
            }
        }
        else {
            getBinding.ringtonesTabView.visibility = View.GONE
           getBinding.soundRecycler.layoutManager =  LinearLayoutManager(context)
           getBinding.soundRecycler.adapter = this.adapter

            // Here the same list is both the rows shown and the favorites, so every row it holds
            // is marked as a favorite.
            soundViewModel.sounds.observe(viewLifecycleOwner) { list ->
                if(list != null) {
                    this.adapter.setSounds(list)
                    this.adapter.setFavoriteSounds(list)
                }
            }
        }

    }
    companion object {
        /**
         * Stores the position under the key that onCreate reads. Fragment arguments are restored
         * when the fragment is recreated.
         */
        fun newInstance(position: Int): RingtoneFragment {
            val fragmentRingtone = RingtoneFragment()
            val bundle = Bundle()
            bundle.putInt("position_pager", position)
            fragmentRingtone.arguments = bundle
            return fragmentRingtone
        }
    }
}
