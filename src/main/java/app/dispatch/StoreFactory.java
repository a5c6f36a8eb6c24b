package app.dispatch;

import providers.Provider;

import java.util.concurrent.Executor;

import backends.BackendRegistry;

import di.Factory;

import scheduling.EventStore;

import persistence.EventStoreWriter;

import sync.Scheduler;

/**
 * Field names do not match their types, so go by the generic type: storeProvider supplies the
 * Executor, executorProvider the EventStore, dispatcherProvider the EventStoreWriter.
 */
public final class StoreFactory implements Factory<EventDispatcher> {
  public final Provider<Executor> storeProvider;

  public final Provider<BackendRegistry> backendsProvider;

  public final Provider<EventStore> executorProvider;

  public final Provider<EventStoreWriter> dispatcherProvider;

  public final Provider<Scheduler> schedulerProvider;

  public StoreFactory(
      Provider<Executor> storeProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<EventStore> executorProvider,
      Provider<EventStoreWriter> dispatcherProvider,
      Provider<Scheduler> schedulerProvider) {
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
      Provider<EventStore> executorProvider,
      Provider<EventStoreWriter> dispatcherProvider,
      Provider<Scheduler> schedulerProvider) {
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
      EventStore store,
      EventStoreWriter eventStore,
      Scheduler scheduler) {
    return new EventDispatcher(executor, backends, store, eventStore, scheduler);
  }
}
