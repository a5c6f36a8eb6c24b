/*
 * Supplies a SchedulerConfig for dependency injection: get() reads a Clock from its single
 * provider and hands it to createTransport, which asks TransportModule.provideTransport for the
 * config.
 */
package app.dispatch;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

public final class TransportFactory implements Factory<SchedulerConfig> {
  /**
   * Read on every get(), so each config is built from whatever Clock the provider returns at that
   * moment.
   */
  public final Provider<Clock> sourceProvider;

  public TransportFactory(Provider<Clock> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SchedulerConfig get() {
    return createTransport(sourceProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static TransportFactory create(Provider<Clock> sourceProvider) {
    return new TransportFactory(sourceProvider);
  }

  /**
   * The SchedulerConfig comes from TransportModule.provideTransport and passes through
   * Preconditions.checkNotNull; get() repeats this on every call.
   */
  public static SchedulerConfig createTransport(Clock clock) {
    return Preconditions.checkNotNull(TransportModule.provideTransport(clock));
  }
}
