/*
 * Picks the WorkScheduler that the transport runtime uses to schedule event uploads, choosing by
 * the device's API level at the time of the call. Both schedulers share the given event store and
 * scheduler config. Only the AlarmManager one also takes the clock.
 */
package app.dispatch;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * The upload scheduler: JobScheduler from API 21, AlarmManager below.
 */
public final class BackendModule {

  public static WorkScheduler provideBackend(
      Context context, EventStore store, SchedulerConfig config, Clock clock) {
    // LOLLIPOP is API 21, the first level with JobScheduler, so devices at 21 and above take this
    // branch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return new JobInfoScheduler(context, store, config);
    }
    // Devices below 21 fall through to AlarmManager; this is the only branch that passes the
    // clock.
    return new AlarmManagerScheduler(context, store, clock, config);
  }
}
