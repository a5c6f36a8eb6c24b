/*
 * Supplies a WorkScheduler for dependency injection: get() reads one value from each of four
 * providers, in field order, and passes them to createBackend, which builds the scheduler through
 * BackendModule.provideBackend. create and createBackend let code build the factory or the
 * scheduler without an existing instance.
 */
package app.dispatch;

import javax.inject.Provider;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;

public final class BackendFactory implements Factory<WorkScheduler> {
  /**
   * The four providers are read only inside get(), so nothing is resolved when the factory is
   * built.
   */
  public final Provider<Context> contextProvider;

  public final Provider<EventStore> storeProvider;

  public final Provider<SchedulerConfig> configProvider;

  public final Provider<Clock> clockProvider;

  public BackendFactory(
      Provider<Context> contextProvider,
      Provider<EventStore> storeProvider,
      Provider<SchedulerConfig> configProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public WorkScheduler get() {
    // Each call reads the providers anew and asks BackendModule for a scheduler again; whether
    // that yields the same scheduler depends on the module and the providers.
    return createBackend(
        contextProvider.get(),
        storeProvider.get(),
        configProvider.get(),
        clockProvider.get());
  }

  public static BackendFactory create(
      Provider<Context> contextProvider,
      Provider<EventStore> storeProvider,
      Provider<SchedulerConfig> configProvider,
      Provider<Clock> clockProvider) {
    return new BackendFactory(contextProvider, storeProvider, configProvider, clockProvider);
  }

  /**
   * Argument order is context, store, config, clock. The result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static WorkScheduler createBackend(
      Context context, EventStore store, SchedulerConfig config, Clock clock) {
    // If provideBackend returns null, checkNotNull throws a NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(BackendModule.provideBackend(context, store, config, clock));
  }
}
