/*
 * Checks two coroutine helpers built on kotlinx.coroutines internals, which the file-wide
 * suppressions make reachable. One guards a collector so a context's thread-local values are
 * installed only while a value is emitted. The other is a shared-flow base whose subscription
 * count follows slot allocation, driven here by a slot that only records whether it is taken.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER_ERROR")

package app.flow

import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class FlowGuardTest {
    private val name = ThreadLocal<String>()

    @Test
    fun valuesReachTheCollectorWithTheContextsThreadLocalsInstalled() = runBlocking {
        val seen = mutableListOf<Any?>()
        // The context element binds the thread local to "guarded" only during the wrapped
        // collector's call; before and after, it stays unset.
        val guarded = FlowCollector<Any?> { seen += "$it:${name.get()}" }.guardFlow(name.asContextElement("guarded"))

        guarded.emit(1)
        assertEquals(listOf("1:guarded"), seen)
        assertNull(name.get())
        // An empty context has nothing to install, so the no-op collector comes back as the very
        // same instance.
        assertSame(NopCollector, wrapFlow(NopCollector, EmptyCoroutineContext))
    }

    private class Slot : AbstractSharedFlowSlot<Any>() {
        var taken = false
        /**
         * also runs on the old value, so this returns true only when the slot was free, and it
         * marks the slot taken either way.
         */
        override fun allocateLocked(flow: Any) = !taken.also { taken = true }
        /**
         * Freeing has no waiting continuations to resume, so an empty array is returned.
         */
        override fun freeLocked(flow: Any): Array<Continuation<Unit>?> = arrayOf<Continuation<Unit>?>().also { taken = false }
    }

    @Test
    fun subscriptionCountFollowsAllocatedSlots() {
        val flow = object : SharedFlowBase() {
            override fun createSlot() = Slot()
            override fun createSlotArray(size: Int) = arrayOfNulls<AbstractSharedFlowSlot<Any>>(size)
        }
        // The count is read before any slot exists and still follows later changes: three
        // allocations give 3, and freeing the middle one gives 2.
        val count = flow.getSubscriptionCount()
        val slots = List(3) { flow.allocateSlot() }
        assertEquals(3, count.value)
        flow.freeSlot(slots[1])
        assertEquals(2, count.value)
    }
}
