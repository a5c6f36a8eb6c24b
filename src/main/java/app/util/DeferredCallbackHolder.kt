/*
 * Holds one no-argument listener that starts as a no-op; setListener replaces it and, if started
 * is already true, runs it at once, so a listener registered late still fires.
 */
package app.util

import app.core.Payload
import java.util.concurrent.atomic.AtomicBoolean

abstract class DeferredCallbackHolder {
    var started = AtomicBoolean(false)
    private var listener: (() -> Unit) = {}

    abstract fun dispatch(payload: Payload, name: String, type: Class<*>)

    fun notifyListener() {
        listener.invoke()
    }

    fun setListener(listener: (() -> Unit)) {
        this.listener = listener
        if(started.get()) {
           listener.invoke()
        }
    }
}
