/*
 * Fills the package-private context and notifier fields of a NotificationAlarmScheduler. Both must
 * be set before cancelAlarm or scheduleAlarm runs, because those methods read them without checks.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;

import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;

public final class AlarmSchedulerInjector {

    public static void injectContext(NotificationAlarmScheduler instance, Context context) {
        instance.context = context;
    }

    public static void injectNotifier(NotificationAlarmScheduler instance, BubbleNotifier notifier) {
        instance.notifier = notifier;
    }
}
