/*
 * Runs the app's analytics wrappers against a started measurement service under Robolectric. One
 * test submits AnalyticsCallable to LoggingExecutor and expects an app-instance id back. The other
 * builds MeasurementDelegate over zzdv.zza(Launch.app), registers a listener, logs a "level_up"
 * event and waits for both the event and a non-null zzf result.
 */
package app.analytics

import android.os.Bundle
import com.dorrozo.wallpapers.musicringtonesforandroid.Launch
import com.google.android.gms.internal.measurement.zzdv
import com.google.android.gms.measurement.internal.zzjj
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Host
import testing.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * Runs before each test, so every test starts with the service and the hub already up.
     */
    @Before
    fun startApp() {
        Host.startMeasurementService()
        Launch.hub()
    }

    /** The measurement service's own app-instance id: 32 hex digits, made on this install. */
    private fun assertInstanceId(id: Any?) = assertTrue("$id", "$id".matches(Regex("[0-9a-f]{32}")))

    @Test
    fun theLoggingExecutorFetchesTheAppInstanceIdOnItsOneWorker() {
        val analytics = FirebaseAnalytics.getInstance(Launch.app)
        val executor = LoggingExecutor(analytics, 4, 8, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        val id = executor.submit(AnalyticsCallable(analytics))
        waitUntil(100) { id.isDone }

        assertInstanceId(id.get())
        // The constructor is given 4 and 8, yet the executor must end with a maximum pool size of
        // 1.
        assertEquals(1, executor.maximumPoolSize)
        executor.shutdown()
    }

    @Test
    fun measurementCallsGoToTheClientsCallsOfTheSameName() {
        val delegate = MeasurementDelegate(zzdv.zza(Launch.app))
        val seen = CopyOnWriteArrayList<String>()
        delegate.zza(zzjj { origin, name, _, _ -> seen.add("$origin/$name") })
        // The listener records each event as origin/name, so this call should show up as
        // "app/level_up".
        delegate.zza("app", "level_up", Bundle(), System.currentTimeMillis())
        // The service's own events (origin "auto": session start, screen views) may come too.
        waitUntil(100) { "app/level_up" in seen && delegate.zzf() != null }

        assertInstanceId(delegate.zzf())
    }
}
