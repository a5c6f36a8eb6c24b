package app.dispatch;

import providers.Provider;

import android.content.Context;

import di.Factory;
import di.Preconditions;

import scheduling.Clock;
import scheduling.EventStore;

import persistence.EventStoreWriter;

import config.Config;

public final class BackendFactory implements Factory<EventStore> {
  public final Provider<Context> contextProvider;

  public final Provider<EventStoreWriter> storeProvider;

  public final Provider<Clock> clockProvider;

  public final Provider<Config> configProvider;

  public BackendFactory(
      Provider<Context> contextProvider,
      Provider<EventStoreWriter> storeProvider,
      Provider<Clock> clockProvider,
      Provider<Config> configProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  @Override
  public EventStore get() {
    return createBackend(
        contextProvider.get(),
        storeProvider.get(),
        clockProvider.get(),
        configProvider.get());
  }

  public static BackendFactory create(
      Provider<Context> contextProvider,
      Provider<EventStoreWriter> storeProvider,
      Provider<Clock> clockProvider,
      Provider<Config> configProvider) {
    return new BackendFactory(contextProvider, storeProvider, clockProvider, configProvider);
  }

  /**
   * Argument order is context, store, clock, config. The result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static EventStore createBackend(
      Context context, EventStoreWriter store, Clock clock, Config config) {
    return Preconditions.checkNotNull(BackendModule.provideBackend(context, store, clock, config));
  }
}
