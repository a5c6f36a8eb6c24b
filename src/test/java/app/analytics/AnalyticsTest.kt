package app.analytics

import android.os.Bundle
import com.google.android.gms.internal.measurement.zzdv
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun theLoggingExecutorFetchesTheAppInstanceIdOnItsOneWorker() {
        val analytics = mock(FirebaseAnalytics::class.java)
        `when`(analytics.appInstanceId).thenReturn(Tasks.forResult("instance-1"))
        val executor = LoggingExecutor(analytics, 4, 8, 1, TimeUnit.SECONDS, LinkedBlockingQueue())

        assertEquals("instance-1", executor.submit(AnalyticsCallable(analytics)).get())
        assertEquals(1, executor.maximumPoolSize)
        executor.shutdown()
    }

    @Test
    fun measurementCallsGoToTheClientsCallsOfTheSameName() {
        val client = mock(zzdv::class.java)
        `when`(client.zza()).thenReturn(42L)
        `when`(client.zzf()).thenReturn("f")
        val delegate = MeasurementDelegate(client)
        val params = Bundle()

        assertEquals(42L, delegate.zza())
        assertEquals("f", delegate.zzf())
        delegate.zza("app", "level_up", params, 7L)
        verify(client).zza("app", "level_up", params, 7L)
    }
}
