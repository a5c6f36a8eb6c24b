package app.ui.pooling

import android.view.View
import android.view.ViewGroup
import androidx.customview.poolingcontainer.R
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.descendants

private val POOLING_LISTENER_HOLDER_TAG = R.id.pooling_container_listener_holder_tag

private val IS_POOLING_CONTAINER_TAG = R.id.is_pooling_container_tag


// marks (or unmarks) this view as a pooling container
internal fun View.setPoolingContainer(isContainer: Boolean) {
    setTag(IS_POOLING_CONTAINER_TAG, isContainer)
}

// true if any ancestor of this view is marked as a pooling container
internal fun View.hasPoolingContainerParent(): Boolean {

    // ancestors yields ViewParent objects, and only those that are Views can carry the container
    // tag.
    return ancestors.any { it is View && it.isPoolingContainer() }
}

internal fun View.isPoolingContainer(): Boolean {
    // A missing tag, or one that is not a Boolean, counts as not a container.
    return (getTag(IS_POOLING_CONTAINER_TAG) as? Boolean) ?: false
}

internal fun View.addDetachListener(listener: DetachListener) {
    holderOf().addListener(listener)
}

internal fun View.removeDetachListener(listener: DetachListener) {
    holderOf().removeListener(listener)
}

// walks this view and its entire subtree and signals onDetach so listeners can cancel.
internal fun View.notifyDetached() {
    // allViews includes this view itself as well as every descendant.
    allViews.forEach { it.holderOf().dispatchDetach() }
}

// notifies onDetach for all descendants of this group (not the group itself).
internal fun ViewGroup.notifyDetachedChildren() {
    descendants.forEach { it.holderOf().dispatchDetach() }
}

/**
 * Creates and stores a holder on first use, so even a remove or dispatch leaves an empty holder
 * attached.
 */
private fun View.holderOf(): ViewDetachHolder {
    val existing = getTag(POOLING_LISTENER_HOLDER_TAG) as ViewDetachHolder?
    if (existing != null) return existing
    return ViewDetachHolder().also { setTag(POOLING_LISTENER_HOLDER_TAG, it) }
}
