/*
 * Blocks the calling thread until the Firebase Analytics app instance id task finishes and returns
 * its result, so call() must not run on the main thread.
 */
package app.analytics;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

  public final class AnalyticsCallable implements Callable {

    public final FirebaseAnalytics analytics;

    public AnalyticsCallable(FirebaseAnalytics analytics) {
      this.analytics = analytics;
    }

    @Override
    public final Object call() throws Exception {
      return Tasks.await(analytics.getAppInstanceId());
    }
  }
