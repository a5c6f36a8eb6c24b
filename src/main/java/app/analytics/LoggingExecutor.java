package app.analytics;

import com.google.android.gms.internal.measurement.zzdd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LoggingExecutor extends ThreadPoolExecutor {

    // Pool sizes and keep-alive are fixed; only the unit and queue are passed on.
    public LoggingExecutor(FirebaseAnalytics analytics, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> queue) {
      // Core size 0 and maximum 1 allow at most one worker thread, which ends after idling 30 of
      // the given unit.
      super(0, 1, 30L, unit, queue);
    }

    @Override
    public final void execute(Runnable runnable) {
      // Every task is wrapped by zzdd.zza().zza before it reaches the pool.
      super.execute(zzdd.zza().zza(runnable));
    }
  }
