/*
 * Checks under Robolectric that AlarmHelper keeps one RTC_WAKEUP alarm and one stored system id
 * per work spec. Rescheduling replaces the alarm time but reuses the id, and cancelling clears
 * both. WorkManager runs on a same-thread executor, so every database write has finished before
 * the next assertion.
 */
package app.alarms

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class AlarmHelperTest {
    @Test
    fun keepsOneExactAlarmPerWorkSpecUntilCancelled() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val now = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(now).build()
        val workManager = WorkManagerImpl(context, config, WorkManagerTaskExecutor(now), true)
        val dao = workManager.workDatabase.systemIdInfoDao()
        // The spec row is inserted first so the helper has a work spec to attach its system id to.
        workManager.workDatabase.workSpecDao().insertWorkSpec(WorkSpec("spec-1", "app.Worker"))
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

        AlarmHelper.scheduleAlarm(context, workManager, "spec-1", 5_000L)
        val id = dao.getSystemIdInfo("spec-1")!!.systemId
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(5_000L, alarm.triggerAtTime)

        // The second call, at 9000 ms, must keep the stored id and replace the 5000 ms alarm,
        // leaving exactly one alarm.
        AlarmHelper.scheduleAlarm(context, workManager, "spec-1", 9_000L)
        assertEquals(id, dao.getSystemIdInfo("spec-1")!!.systemId)
        assertEquals(listOf(9_000L), alarms.scheduledAlarms.map { it.triggerAtTime })

        // After cancelAndRemove, both the id row and the alarm must be gone.
        AlarmHelper.cancelAndRemove(context, workManager, "spec-1")
        assertNull(dao.getSystemIdInfo("spec-1"))
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}
