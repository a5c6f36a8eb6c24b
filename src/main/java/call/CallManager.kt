/*
 * Routes call controls to whichever call CallRepository holds, reading it anew on every action. It
 * also hands out CallAudio, the shared holder through which the in-call service exposes its audio
 * routes.
 */
package call

import android.telecom.Call
import android.telecom.VideoProfile
import androidx.lifecycle.LiveData
import calls.CallRepository

/**
 * Acts on the current call; with no call, every action does nothing.
 */
object CallManager {

    fun currentCall(): LiveData<Call?> = CallRepository.calls()

    /**
     * Read at each action, so after a call ends this is null and the action is skipped.
     */
    private val call get() = currentCall().value

    /**
     * Answers with audio only, never video.
     */
    fun answer() = call?.answer(VideoProfile.STATE_AUDIO_ONLY)

    /**
     * false and null reject the call without sending a text reply.
     */
    fun reject() = call?.reject(false, null)

    fun hold() = call?.hold()

    fun unhold() = call?.unhold()

    fun playDtmfTone(digit: Char) = call?.playDtmfTone(digit)

    fun stopDtmfTone() = call?.stopDtmfTone()

    /** Android offers apps no way to record a call's audio, so this does nothing. */
    fun record() = Unit

    /**
     * Returns the holder itself; callers must still null-check its controller.
     */
    fun audio() = CallAudio
}

/** The audio routes of the bound in-call service. */
interface AudioController {
    fun setBluetooth(on: Boolean)

    fun setSpeaker(on: Boolean)

    fun setMute(on: Boolean)
}

object CallAudio {
    /** Set by the in-call service while it holds a call. */
    @Volatile
    var bound: AudioController? = null

    fun controller(): AudioController? = bound
}
