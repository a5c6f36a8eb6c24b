/*
 * Shows the screen for a call in progress and sends the user's button presses to CallManager.
 * onCreate looks up the audio, Bluetooth and input services and copies the navigation arguments
 * into fields. onViewCreated reads those fields, so it must run after onCreate. It starts the
 * elapsed-time counter, shows either an image or a looping video as the background, loads the
 * contact photo and wires the buttons. Each button handler flips its own piece of fragment state
 * (speakerOn, onHold, detailsHidden, the mute icon's selected flag), tells CallManager or
 * AudioManager about the change and swaps the icon to match.
 */
package com.gitlab.dorrario.fragments.calling

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.telecom.Call
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.callscreen.res.DrawableIds
import app.callscreen.res.StringIds
import databinding.CallBinding
import com.bumptech.glide.Glide
import com.gitlab.dorrario.objects.Contact
import navigation.CallBaseFragmentArgs
import call.CallManager
import adapters.KeypadAdapter
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallBaseFragment : Fragment() {

    /**
     * True only while the speaker route is active; false covers both the earpiece and Bluetooth
     * SCO, so onAudioRouteClick has to check for a headset again to decide where to go.
     */
    var speakerOn: Boolean = false
    private val args: CallBaseFragmentArgs by navArgs()
    private lateinit var audioManager: AudioManager
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private lateinit var inputMethodManager: InputMethodManager
    private var _binding: CallBinding? = null
    /**
     * Throws NullPointerException if used while _binding is null, which is before onCreateView
     * assigns it.
     */
    private val binding get() = _binding!!
    /**
     * Holds the last request sent to CallManager, hold or unhold, so the next tap sends the
     * opposite one.
     */
    var onHold = false
    lateinit var callingNumber: String
    var contact: Contact? = null
    lateinit var background: String
    /**
     * Reading this before onCreate assigns it throws IllegalStateException, because the delegate
     * has no default value.
     */
    private var type: Boolean by Delegates.notNull()

    /**
     * True while the keypad is showing and the call info and actions are hidden.
     */
    private var detailsHidden: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three managers are assigned only when a context exists; if it is null they stay
        // uninitialized, and onAudioRouteClick would then throw
        // UninitializedPropertyAccessException.
        context?.let {
            audioManager = it.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val bluetoothManager = it.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothAdapter = bluetoothManager.adapter
            inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        // These fields come from the fragment arguments and must be set here, because
        // onViewCreated reads all four.
        callingNumber = args.phoneNumber
        background = args.background
        contact = args.contact
        type = args.type
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view, so a recreated view runs one timer; on the main thread, where the
        // timer writes its label.
        viewLifecycleOwner.lifecycleScope.launch {
            runCallTimer()
        }

        binding.contactName.text = contact?.name

        // type selects between a static image and a looping video as the background
        if (!type) {
            binding.backgroundImage.visibility = View.VISIBLE
            binding.backgroundVideo.visibility = View.GONE

            Glide.with(binding.backgroundImage).load(background).into(binding.backgroundImage)
        } else {
            binding.backgroundImage.visibility = View.GONE
            binding.backgroundVideo.visibility = View.VISIBLE

            val uri = Uri.parse(background)

            binding.backgroundVideo.setVideoURI(uri)
            binding.backgroundVideo.requestFocus()
            // Starting the same view again each time playback ends makes the background video
            // loop.
            binding.backgroundVideo.setOnCompletionListener {
                startBackgroundVideo(it)
            }
            binding.backgroundVideo.start()
        }

        // When the contact is null or has no photo, a bundled placeholder drawable is shown
        // instead.
        if (contact?.photo != null) {
            Glide.with(binding.profilePhoto).load(contact?.photo).into(binding.profilePhoto)
        } else {
            Glide.with(binding.profilePhoto).load(DrawableIds.callscreen_ic_profile_photo).into(binding.profilePhoto)
        }

        binding.phoneNumber.text = callingNumber

        binding.recordButton.setOnClickListener { onRecordClick(it) }
        binding.speakerButton.setOnClickListener { onAudioRouteClick(it) }

        binding.keypadButton.setOnClickListener { onKeypadClick(it) }

        // Each key press plays its DTMF tone and stops it straight away, then appends the digit to
        // the display; pressing 1 and then 2 shows "12".
        binding.keypadList.adapter = KeypadAdapter { keypad ->
            CallManager.playDtmfTone(keypad.number)
            CallManager.stopDtmfTone()

            dialedDigits += keypad.number
            binding.dialedNumber.text = dialedDigits
        }

        binding.hideKeypadButton.setOnClickListener { onDetailsToggleClick(it) }

        binding.holdButton.setOnClickListener { onHoldClick(it) }

        binding.muteButton.setOnClickListener { onMuteClick(it) }
    }

    /**
     * This is a fragment field, not a view field, so the digits typed so far survive if the view
     * is recreated while the fragment lives.
     */
    private var dialedDigits = ""

    private fun startBackgroundVideo(mediaPlayer: MediaPlayer) {
        binding.backgroundVideo.start()
    }

    private fun onRecordClick(view: View) {
        CallManager.record()
    }

    // Leaving speaker goes to Bluetooth when a headset is connected, otherwise to the earpiece
    private fun onAudioRouteClick(view: View) {
        if (speakerOn) {
            // A TYPE_BLUETOOTH_SCO output counts as a connected headset here.
            if (audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }) {
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                audioManager.startBluetoothSco()
                audioManager.isBluetoothScoOn = true

                CallManager.audio().controller()?.setBluetooth(true)
                CallManager.audio().controller()?.setSpeaker(false)

                speakerOn = false

                Glide.with(binding.speakerIcon).load(DrawableIds.callscreen_ic_bluetooth_active).into(binding.speakerIcon)
            } else {
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                audioManager.stopBluetoothSco()
                audioManager.isBluetoothScoOn = false
                audioManager.isSpeakerphoneOn = false

                CallManager.audio().controller()?.setBluetooth(false)
                CallManager.audio().controller()?.setSpeaker(false)

                speakerOn = false

                Glide.with(binding.speakerIcon).load(DrawableIds.callscreen_ic_speaker_inactive).into(binding.speakerIcon)
            }
        } else {
            // Unlike the other two branches, the speaker route puts the audio mode back to
            // MODE_NORMAL.
            audioManager.mode = AudioManager.MODE_NORMAL
            CallManager.audio().controller()?.setBluetooth(false)
            CallManager.audio().controller()?.setSpeaker(true)
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
            audioManager.isSpeakerphoneOn = true

            Glide.with(binding.speakerIcon).load(DrawableIds.callscreen_ic_speaker_active).into(binding.speakerIcon)

            speakerOn = true
        }
    }

    private fun onKeypadClick(view: View) {
        toggleDetails()
    }

    private fun onDetailsToggleClick(view: View) {
        toggleDetails()
    }

    private fun onHoldClick(view: View) {
        when(onHold) {
            false -> {
                onHold = true
                CallManager.hold()
                Glide.with(binding.holdIcon).load(DrawableIds.callscreen_ic_hold_call_active).into(binding.holdIcon)
            }
            true -> {
                onHold = false
                CallManager.unhold()
                Glide.with(binding.holdIcon).load(DrawableIds.callscreen_ic_hold_call_inactive).into(binding.holdIcon)
            }
        }
    }

    private fun onMuteClick(view: View) {
        // The icon's selected flag is the only record of the mute state: the first tap sends
        // setMute(true) and selects the icon, and the next tap sends setMute(false) and clears it.
        if (!binding.muteIcon.isSelected) {
            CallManager.audio().controller()?.setMute(!binding.muteIcon.isSelected)
            binding.muteIcon.isSelected = true
        } else {
            CallManager.audio().controller()?.setMute(!binding.muteIcon.isSelected)
            binding.muteIcon.isSelected = false
        }
    }


    private fun toggleDetails() {
        // On the first call detailsHidden is false, so the keypad takes the place of the call info
        // and actions; the next call swaps them back.
        when (!detailsHidden) {
            true -> {
                binding.keypadLayout.visibility = View.VISIBLE
                binding.callInfoLayout.visibility = View.GONE
                binding.callActionsLayout.visibility = View.GONE

                detailsHidden = true
            }
            false -> {
                binding.keypadLayout.visibility = View.GONE
                binding.callInfoLayout.visibility = View.VISIBLE
                binding.callActionsLayout.visibility = View.VISIBLE

                detailsHidden = false
            }
        }
    }


    private suspend fun runCallTimer() {
        // The call state is read only once, when the timer starts, so a state change later does
        // not affect this label.
        val state = CallManager.currentCall().value?.state

        if (state == Call.STATE_CONNECTING) {
            binding.callTime.text = getString(StringIds.callscreen_dialing)
        }

        // The loop writes to views, so it runs on the main thread; delay suspends instead of
        // blocking, and the loop ends only when the view's lifecycleScope is cancelled.
        withContext(Dispatchers.Main) {
            // The counter goes up once per loop pass, not from the call's real start time. It
            // shows "0" first, then 00:00:01 at once, then one more second about every 1000 ms.
            var callStartTime = 0L

            binding.callTime.text = callStartTime.toString()

            while (true) {
                callStartTime += 1
                binding.callTime.text = formatElapsed(callStartTime)
                delay(1000)
            }
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds. For 3725: 3725/3600 = 1 hour,
     * 3725%3600/60 = 2 minutes, 3725%60 = 5 seconds, giving "01:02:05". %02d only sets a minimum
     * width, so 360000 seconds gives "100:00:00".
     */
    fun formatElapsed(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return String.format(
            "%02d:%02d:%02d",
            hours,
            minutes, secs
        )
    }
}
