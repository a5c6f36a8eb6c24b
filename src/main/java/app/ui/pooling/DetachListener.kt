package app.ui.pooling

/**
 * A fun interface, so callers can pass a lambda as the listener.
 */
fun interface DetachListener {
    /** Called when the holding view subtree is being torn down. **/
    fun onDetach()
}
