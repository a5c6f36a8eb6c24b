/*
 * Supplies an EventDispatcher for dependency injection: get() reads an executor, backend registry,
 * work scheduler, event store and synchronization guard from five providers. It passes them to
 * createDispatcher, which calls the EventDispatcher constructor in that same order.
 */
package app.dispatch;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class StoreFactory implements Factory<EventDispatcher> {
  /**
   * The providers are read only in get(), never when the factory is made.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<BackendRegistry> backendsProvider;

  public final Provider<WorkScheduler> schedulerProvider;

  public final Provider<EventStore> storeProvider;

  public final Provider<SynchronizationGuard> guardProvider;

  public StoreFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<WorkScheduler> schedulerProvider,
      Provider<EventStore> storeProvider,
      Provider<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendsProvider = backendsProvider;
    this.schedulerProvider = schedulerProvider;
    this.storeProvider = storeProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public EventDispatcher get() {
    // Every call builds a new EventDispatcher; the objects inside it are whatever the providers
    // return, and those may be shared between dispatchers.
    return createDispatcher(
        executorProvider.get(),
        backendsProvider.get(),
        schedulerProvider.get(),
        storeProvider.get(),
        guardProvider.get());
  }

  public static StoreFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<WorkScheduler> schedulerProvider,
      Provider<EventStore> storeProvider,
      Provider<SynchronizationGuard> guardProvider) {
    return new StoreFactory(
        executorProvider,
        backendsProvider,
        schedulerProvider,
        storeProvider,
        guardProvider);
  }

  /**
   * Unlike the other two factories here, this result gets no checkNotNull; the constructor cannot
   * return null, and it accepts null arguments without checking them.
   */
  public static EventDispatcher createDispatcher(
      Executor executor,
      BackendRegistry backends,
      WorkScheduler scheduler,
      EventStore eventStore,
      SynchronizationGuard guard) {
    // All five parameter types differ, so a call with the arguments out of order fails to compile.
    return new EventDispatcher(executor, backends, scheduler, eventStore, guard);
  }
}
