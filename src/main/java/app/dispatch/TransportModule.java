/*
 * Returns the library's default SchedulerConfig for the given clock, the kind of config that
 * provideBackend takes.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * The default upload schedule, timed by the given clock.
 */
public final class TransportModule {

  public static SchedulerConfig provideTransport(Clock clock) {
    return SchedulerConfig.getDefault(clock);
  }
}
