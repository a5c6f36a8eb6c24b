/*
 * Schedules events off the caller's thread: schedule queues scheduleEvent on the executor, which
 * looks up the backend by the context's backend name and has it decorate the event. It then
 * persists the event and requests work from the WorkScheduler inside the guard's critical section,
 * and reports null or the failure to the callback.
 */
package app.dispatch;

import com.google.android.datatransport.TransportScheduleCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.Scheduler;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class EventDispatcher implements Scheduler {

    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backends;
    public final WorkScheduler scheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard guard;

    public EventDispatcher(Executor executor, BackendRegistry backends, WorkScheduler scheduler,
                    EventStore eventStore, SynchronizationGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public void schedule(
            final TransportContext transportContext,
            final EventInternal event,
            final TransportScheduleCallback callback) {

        // Returns at once; the lookup, the storage and the callback all run on an executor thread.
        executor.execute(() -> scheduleEvent(transportContext, callback, event));
    }

    public final void scheduleEvent(TransportContext transportContext, TransportScheduleCallback callback, EventInternal event) {
        try {
            TransportBackend transportBackend = backends.get(transportContext.getBackendName());
            if (transportBackend == null) {
                String messageFormat = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                LOGGER.warning(messageFormat);
                // An unregistered backend is reported through the callback rather than thrown, and
                // nothing is stored.
                callback.onSchedule(new IllegalArgumentException(messageFormat));
                return;
            }

            // The decorated event is the one that gets persisted.
            EventInternal preparedEvent = transportBackend.decorate(event);

            // Persisting and scheduling share one critical section of the guard.
            guard.runCriticalSection(() -> persistEvent(transportContext, preparedEvent));

            callback.onSchedule(null);
        } catch (Exception e) {
            // Failures from lookup, decoration or persistence end up here; getMessage may be null,
            // which logs as "null".
            LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }

    /**
     * Returns null only because runCriticalSection expects a value. The store write comes before
     * the scheduling call, so work is requested only for an event that was stored.
     */
    public final Object persistEvent(TransportContext transportContext, EventInternal event) {
        eventStore.persist(transportContext, event);
        scheduler.schedule(transportContext, 1);
        return null;
    }
}
