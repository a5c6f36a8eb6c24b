/*
 * Manages a growable, lock-guarded pool of collector slots for a shared flow, where allocateSlot
 * claims a free slot and freeSlot releases one, both keeping collectorCount in step. Subclasses
 * supply the slot and array factories. A subscription-count state flow is created only on request
 * and updated after the lock is released. Emitter continuations handed back by a freed slot are
 * resumed after the lock is released too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal abstract class SharedFlowBase {

    /**
     * Array of currently allocated slots.
     * Guarded by `this`.
     */
    var slots: Array<AbstractSharedFlowSlot<Any>?>? = null // allocated when needed
        private set
    var collectorCount = 0
        private set
    /**
     * The slot search starts here, so allocation goes round-robin rather than from zero each time;
     * it is reset to 0 when the last collector leaves.
     */
    private var nextIndex = 0 // oracle for the next free slot index

    private var subscriptionCount: SubscriptionCountStateFlow? = null

    fun getSubscriptionCount(): StateFlow<Int> = synchronized(this) {
        // Created on first request and seeded with the current collectorCount; later changes reach
        // it through increment.
        subscriptionCount ?: SubscriptionCountStateFlow(collectorCount).also { subscriptionCount = it }
    }

    protected abstract fun createSlot(): AbstractSharedFlowSlot<Any>
    protected abstract fun createSlotArray(size: Int): Array<AbstractSharedFlowSlot<Any>?>

    fun allocateSlot(): AbstractSharedFlowSlot<Any> {
        val subscriptionCount: SubscriptionCountStateFlow?

        val slot = synchronized(this) {
            val slots = this.slots
            val curSlots: Array<AbstractSharedFlowSlot<Any>?>
            if (slots == null) {
                curSlots = createSlotArray(2)
                this.slots = curSlots
            } else if (collectorCount >= slots.size)
                // When the array is full it is doubled and the old entries are kept, e.g. 2 slots
                // holding 2 collectors grow to 4.
                curSlots = slots.copyOf(2 * slots.size).also { this.slots = it }
            else curSlots = slots
            var index = nextIndex
            var slot: AbstractSharedFlowSlot<Any>
            // Scans from nextIndex, wrapping to 0 past the end and creating empty slots as it
            // meets them, until allocateLocked claims one.
            while (true) {
                slot = curSlots[index] ?: createSlot().also { curSlots[index] = it }
                index++
                if (index >= curSlots.size) index = 0
                if (slot.allocateLocked(this)) break // break when found and allocated free slot
            }
            nextIndex = index
            collectorCount++
            subscriptionCount = this.subscriptionCount
            slot
        }
        // Uses the reference captured inside the lock, so the count is updated outside the
        // synchronized block.
        subscriptionCount?.increment(1)
        return slot
    }

    fun freeSlot(slot: AbstractSharedFlowSlot<Any>) {
        val subscriptionCount: SubscriptionCountStateFlow?
        val emitters: Array<Continuation<Unit>?>

        synchronized(this) {
            collectorCount--
            subscriptionCount = this.subscriptionCount
            if (collectorCount == 0) nextIndex = 0
            emitters = slot.freeLocked(this)
        }
        // Each non-null continuation returned by freeLocked is resumed only after the lock is
        // released.
        for (emitter in emitters) emitter?.resume(Unit)
        subscriptionCount?.increment(-1)
    }
}
