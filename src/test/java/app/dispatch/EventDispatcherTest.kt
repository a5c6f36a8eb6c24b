/*
 * Tests the event dispatcher that StoreFactory builds with a same-thread executor, a backend
 * registry that knows only "cct", a clock fixed at 1000 ms and a guard that runs its section
 * directly. With these, every schedule call finishes before it returns. An unknown backend must
 * reach the callback as IllegalArgumentException and leave the store untouched. A known backend
 * must persist the backend's decorated event, then read the next call time, and leave one pending
 * JobScheduler job.
 */
package app.dispatch

import android.app.job.JobScheduler
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.*
import com.google.android.datatransport.runtime.backends.*
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.time.Clock
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = mock(EventStore::class.java)
    private val backend = mock(TransportBackend::class.java)
    private val clock = Clock { 1_000L }
    /**
     * Callback outcomes in order; null stands for success.
     */
    private val results = mutableListOf<Exception?>()

    // Wired as Dagger would, through the app's factories.
    private val dispatcher = StoreFactory.create(
        { Executor { it.run() } },
        { BackendRegistry { name -> if (name == "cct") backend else null } },
        BackendFactory.create({ context }, { store }, TransportFactory.create { clock }, { clock }),
        { store },
        {
            object : SynchronizationGuard {
                /**
                 * Runs the section inline on the caller's thread, with no locking.
                 */
                override fun <T> runCriticalSection(section: SynchronizationGuard.CriticalSection<T>) = section.execute()
            }
        }
    ).get()

    /**
     * The decorate stub matches by equality, so two separately built event("e") values must be
     * equal. Only the transport name varies between events.
     */
    private fun event(name: String) = EventInternal.builder().setTransportName(name).setEventMillis(1)
        .setUptimeMillis(1).setEncodedPayload(EncodedPayload(Encoding.of("proto"), byteArrayOf(1))).build()

    private fun contextFor(backend: String) = TransportContext.builder().setBackendName(backend).build()

    @Test
    fun unknownBackendIsReportedToTheCallbackAndNothingIsStored() {
        dispatcher.schedule(contextFor("none"), event("e"), { results.add(it) })

        assertTrue(results.single() is IllegalArgumentException)
        verifyNoInteractions(store)
    }

    @Test
    fun knownBackendPersistsTheDecoratedEventThenSchedulesAnUpload() {
        val decorated = event("decorated")
        `when`(backend.decorate(event("e"))).thenReturn(decorated)
        val transportContext = contextFor("cct")

        dispatcher.schedule(transportContext, event("e"), { results.add(it) })

        // Exactly one callback, carrying null, means the schedule succeeded.
        assertEquals(listOf<Exception?>(null), results)
        val order = inOrder(store)
        order.verify(store).persist(transportContext, decorated)
        // The upload job is built from the store's next call time, so it comes after the write.
        order.verify(store).getNextCallTime(transportContext)
        assertEquals(1, context.getSystemService(JobScheduler::class.java)!!.allPendingJobs.size)
    }
}
