/*
 * Schedules and cancels a wake-up alarm that delivers a prebuilt boarding pass notification to
 * ScheduledNotificationReceiver two hours before departure. Both methods build the same broadcast
 * PendingIntent, so a new schedule replaces the previous one and cancel matches it.
 */
package com.dravarel.assistant.floatingBubble;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.floatingBubble.receivers.ScheduledNotificationReceiver;

import org.joda.time.Hours;
import org.joda.time.base.BaseDateTime;

public class NotificationAlarmScheduler {

    BubbleNotifier notifier;
    Context context;

    NotificationAlarmScheduler() {}

    /**
     * Creates BroadcastReceiver PendingIntent
     *
     * @param notification notification
     * @return pending intent
     */
    private PendingIntent createPendingIntent(Notification notification) {
        Intent intent = new Intent(context, ScheduledNotificationReceiver.class);
        intent.putExtra("scheduled_notification", notification);
        // PendingIntent matching ignores extras, so the fixed request code lets cancelAlarm find
        // the scheduled intent even with a null notification. FLAG_UPDATE_CURRENT swaps in the
        // newest extras.
        return PendingIntent.getBroadcast(context, 475, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Cancel the alarm, removing the notification
     */
    public void cancelAlarm() {
        PendingIntent pendingIntent = createPendingIntent(null);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    /**
     * Set up the system alarm to display a notification 2 hours before
     * departure time, for the given pass.
     *
     * @param pass boarding pass
     */
    public void scheduleAlarm(BoardingPassItem pass) {
        if (pass == null) return;
        if (pass.getDepartureTime() == null) return;
        // For example, a 14:00 departure gives a 12:00 alarm. At 12:30 that time has already
        // passed, so nothing is scheduled.
        BaseDateTime time = pass.getDepartureTime().minus(Hours.hours(2));
        if (org.joda.time.DateTime.now().isBefore(time)) {
            Notification notification = notifier.buildNotification(pass, true);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = createPendingIntent(notification);
            // RTC_WAKEUP fires at wall-clock time and wakes the device. Setting it again for the
            // same PendingIntent replaces the earlier alarm.
            alarmManager.set(AlarmManager.RTC_WAKEUP, time.getMillis(), pendingIntent);
        }
    }
}
