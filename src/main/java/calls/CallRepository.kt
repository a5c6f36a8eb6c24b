/*
 * Holds the current telecom call in LiveData that screens observe. The in-call service pushes
 * changes through update. initialize lets a screen opened later pick up a call already in
 * progress.
 */
package calls

import android.telecom.Call
import android.telecom.InCallService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The call the in-call service was handed; null once it has ended.
 */
object CallRepository {

    /**
     * Writable only here; outside code sees it as read-only LiveData through calls().
     */
    private val calls = MutableLiveData<Call?>()

    /** The app's in-call service while telecom has it bound. */
    @Volatile
    var service: InCallService? = null

    /**
     * Takes the call telecom holds for the service, if any; an empty service leaves the value as
     * it is, so a new screen is not closed at once.
     */
    fun initialize() {
        // lastOrNull picks the newest of several calls. It sets the value directly, so this must
        // run on the main thread.
        service?.calls?.lastOrNull()?.let { calls.value = it }
    }

    fun calls(): LiveData<Call?> = calls

    /** Called on the main thread by the service as calls come and go. */
    fun update(call: Call?) {
        // LiveData's setValue, so it must be called on the main thread.
        calls.value = call
    }
}
