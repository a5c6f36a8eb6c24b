/*
 * Telecom in-call service that hands each call and itself to CallRepository and CallAudio, and
 * turns their audio requests into one route.
 */
package com.gitlab.dorrario

import android.content.Intent
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import call.AudioController
import call.CallAudio
import calls.CallRepository

/**
 * The app's in-call service, bound by telecom while the app is the default phone app: each call
 * it is handed goes to CallRepository and opens CallMainActivity.
 */
class CallScreenService : InCallService(), AudioController {

    private var bluetooth = false
    /**
     * Wanted routes, kept as two flags so route can rebuild the choice whenever either one
     * changes.
     */
    private var speaker = false

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        CallRepository.service = this
        CallRepository.update(call)
        CallAudio.bound = this
        startActivity(CallMainActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        // calls no longer holds the removed call, so the last remaining one, if any, becomes
        // current; with none left, null is passed after the references are cleared.
        val left = calls.lastOrNull()
        if (left == null) {
            CallAudio.bound = null
            CallRepository.service = null
        }
        CallRepository.update(left)
    }

    override fun setBluetooth(on: Boolean) {
        bluetooth = on
        route()
    }

    override fun setSpeaker(on: Boolean) {
        speaker = on
        route()
    }

    override fun setMute(on: Boolean) = setMuted(on)

    /**
     * Speaker wins over Bluetooth: turning Bluetooth on while speaker is on keeps the speaker;
     * with both off, audio goes to the wired headset or earpiece.
     */
    private fun route() = setAudioRoute(
        when {
            speaker -> CallAudioState.ROUTE_SPEAKER
            bluetooth -> CallAudioState.ROUTE_BLUETOOTH
            else -> CallAudioState.ROUTE_WIRED_OR_EARPIECE
        }
    )
}
