package app.ui.pooling

/**
 * Holds the [DetachListener]s registered against a view and dispatches
 * [onDetach][DetachListener.onDetach] to all of them.
 *
 * Stored in a `View` tag, keyed by id.
 */
internal class ViewDetachHolder {
    /**
     * Duplicates are kept: a listener added twice is notified twice, and one removal drops one
     * entry.
     */
    private val listeners = ArrayList<DetachListener>()

    fun addListener(listener: DetachListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DetachListener) {
        listeners.remove(listener)
    }

    fun dispatchDetach() {
        // Reverse-iterate: listeners added most recently are notified first.
        for (i in listeners.indices.reversed()) {
            listeners[i].onDetach()
        }
    }
}
