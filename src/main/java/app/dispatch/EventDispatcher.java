package app.dispatch;

import callbacks.TransportCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.EventInternal;
import runtime.TransportContext;
import runtime.TransportRuntime;

import backends.BackendRegistry;
import backends.TransportBackend;

import scheduling.EventStore;

import persistence.EventStoreWriter;

import sync.Scheduler;

public class EventDispatcher implements Dispatcher {

    /**
     * Messages are logged under TransportRuntime's class name, not this class's.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backends;
    public final EventStore store;
    public final EventStoreWriter eventStore;
    public final Scheduler scheduler;

    public EventDispatcher(Executor executor, BackendRegistry backends, EventStore store,
                    EventStoreWriter eventStore, Scheduler scheduler) {
        this.executor = executor;
        this.backends = backends;
        this.store = store;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    @Override
    public void dispatch(
            final TransportContext transportContext,
            final EventInternal event,
            final TransportCallback callback) {

        // Returns at once; lookup, preparation and scheduling run on the executor, so the callback
        // fires on an executor thread.
        executor.execute(() -> scheduleEvent(transportContext, callback, event));
    }

    /**
     * A null result only means the write was scheduled, not persisted. A missing backend yields an
     * IllegalArgumentException without scheduling, and any exception from lookup, prepare or
     * schedule goes to the callback.
     */
    public final void scheduleEvent(TransportContext version, TransportCallback callback, EventInternal map) {
        try {
            TransportBackend transportBackend = backends.get(version.getBackendName());
            if (transportBackend == null) {
                String messageFormat = String.format("Transport backend '%s' is not registered", version.getBackendName());
                LOGGER.warning(messageFormat);
                callback.onResult(new IllegalArgumentException(messageFormat));
                return;
            }

            EventInternal preparedEvent = transportBackend.prepare(map);

            scheduler.schedule(() -> persistEvent(version, preparedEvent));

            callback.onResult(null);
        } catch (Exception e) {
            LOGGER.warning("Error scheduling event " + e.getMessage());
            callback.onResult(e);
        }
    }

    /**
     * The count rises by one only after persist returns normally; null is the scheduled work's
     * result.
     */
    public final Object persistEvent(TransportContext version, EventInternal map) {
        eventStore.persist(version, map);
        store.incrementCount(version, 1);
        return null;
    }
}
