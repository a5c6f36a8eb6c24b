package app.dispatch;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Field names do not match their types, so go by the generic type: storeProvider supplies the
 * Executor, executorProvider the EventStore, dispatcherProvider the EventStoreWriter.
 */
public final class StoreFactory implements Factory<EventDispatcher> {
  public final Provider<Executor> storeProvider;

  public final Provider<BackendRegistry> backendsProvider;

  public final Provider<WorkScheduler> executorProvider;

  public final Provider<EventStore> dispatcherProvider;

  public final Provider<SynchronizationGuard> schedulerProvider;

  public StoreFactory(
      Provider<Executor> storeProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<WorkScheduler> executorProvider,
      Provider<EventStore> dispatcherProvider,
      Provider<SynchronizationGuard> schedulerProvider) {
    this.storeProvider = storeProvider;
    this.backendsProvider = backendsProvider;
    this.executorProvider = executorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EventDispatcher get() {
    return createDispatcher(
        storeProvider.get(),
        backendsProvider.get(),
        executorProvider.get(),
        dispatcherProvider.get(),
        schedulerProvider.get());
  }

  public static StoreFactory create(
      Provider<Executor> storeProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<WorkScheduler> executorProvider,
      Provider<EventStore> dispatcherProvider,
      Provider<SynchronizationGuard> schedulerProvider) {
    return new StoreFactory(
        storeProvider,
        backendsProvider,
        executorProvider,
        dispatcherProvider,
        schedulerProvider);
  }

  public static EventDispatcher createDispatcher(
      Executor executor,
      BackendRegistry backends,
      WorkScheduler store,
      EventStore eventStore,
      SynchronizationGuard scheduler) {
    return new EventDispatcher(executor, backends, store, eventStore, scheduler);
  }
}
