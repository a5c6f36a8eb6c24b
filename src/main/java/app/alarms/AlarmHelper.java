/*
 * Schedules and cancels exact wake-up alarms that send an ACTION_DELAY_MET intent, carrying a work
 * spec id, to SystemAlarmService. The alarm id for each work spec is stored in WorkManager's
 * database through SystemIdInfoDao. scheduleAlarm reuses a stored id or creates and stores a new
 * one, and cancelAndRemove cancels the alarm and deletes its stored id. setExactAlarm and
 * cancelAlarm must build matching PendingIntents (same component, action and request code) so that
 * a cancel finds the alarm that was set.
 */
package app.alarms;

import androidx.work.impl.WorkManagerImpl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import androidx.work.impl.utils.IdGenerator;

public abstract class AlarmHelper {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long timeMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm id is the request code, so each work spec gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing match, so the intent always
        // carries the given workSpecId.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                new Intent(context, SystemAlarmService.class).setAction("ACTION_DELAY_MET").putExtra("KEY_WORKSPEC_ID", workSpecId),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        // If the alarm service is unavailable, nothing is scheduled and no error is raised.
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so an alarm that was
        // never set is neither cancelled nor logged.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                new Intent(context, SystemAlarmService.class).setAction("ACTION_DELAY_MET").putExtra("KEY_WORKSPEC_ID", workSpecId),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
        );
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(
                    TAG,
                    String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId)
            );
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void cancelAndRemove(Context context, WorkManagerImpl workManager, String workSpecId) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();

        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        // A work spec with no stored id has no alarm to cancel, so nothing happens.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            Logger.get().debug(TAG, String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            systemIdInfoDao.removeSystemIdInfo(workSpecId);
        }
    }

    public static void scheduleAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long timeMillis) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();

        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            int existingAlarmId = systemIdInfo.systemId;
            // Reusing the stored id keeps one request code per work spec, so the new time replaces
            // the old alarm instead of adding a second one.
            cancelAlarm(context, workSpecId, existingAlarmId);
            setExactAlarm(context, workSpecId, existingAlarmId, timeMillis);
        } else {
            IdGenerator idGenerator = new IdGenerator(workDatabase);
            int newAlarmId = idGenerator.nextAlarmManagerId();
            SystemIdInfo newInfo = new SystemIdInfo(workSpecId, newAlarmId);
            // The new id is stored before the alarm is set, so a later cancelAndRemove can find
            // and cancel it.
            systemIdInfoDao.insertSystemIdInfo(newInfo);
            setExactAlarm(context, workSpecId, newAlarmId, timeMillis);
        }
    }
}
