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
  public final Provider<Context> contextProvider;

  public final Provider<EventStore> storeProvider;

  public final Provider<SchedulerConfig> clockProvider;

  public final Provider<Clock> configProvider;

  public BackendFactory(
      Provider<Context> contextProvider,
      Provider<EventStore> storeProvider,
      Provider<SchedulerConfig> clockProvider,
      Provider<Clock> configProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WorkScheduler get() {
    return createBackend(
        contextProvider.get(),
        storeProvider.get(),
        clockProvider.get(),
        configProvider.get());
  }

  public static BackendFactory create(
      Provider<Context> contextProvider,
      Provider<EventStore> storeProvider,
      Provider<SchedulerConfig> clockProvider,
      Provider<Clock> configProvider) {
    return new BackendFactory(contextProvider, storeProvider, clockProvider, configProvider);
  }

  /**
   * Argument order is context, store, clock, config. The result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static WorkScheduler createBackend(
      Context context, EventStore store, SchedulerConfig clock, Clock config) {
    return Preconditions.checkNotNull(BackendModule.provideBackend(context, store, clock, config));
  }
}
