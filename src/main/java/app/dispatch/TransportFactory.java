package app.dispatch;

import providers.Provider;

import di.Factory;
import di.Preconditions;

import scheduling.Clock;

import config.Config;

public final class TransportFactory implements Factory<Clock> {
  public final Provider<Config> sourceProvider;

  public TransportFactory(Provider<Config> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Clock get() {
    return createTransport(sourceProvider.get());
  }

  public static TransportFactory create(Provider<Config> sourceProvider) {
    return new TransportFactory(sourceProvider);
  }

  /**
   * The Clock comes from TransportModule.provideTransport and passes through
   * Preconditions.checkNotNull; get() repeats this on every call.
   */
  public static Clock createTransport(Config config) {
    return Preconditions.checkNotNull(TransportModule.provideTransport(config));
  }
}
