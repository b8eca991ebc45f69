package com.dravarel.assistant.floatingBubble;

import d.c.b_2;

/**
 * Creates an empty scheduler; its context and notifier come from the injector.
 */
public final class AlarmSchedulerFactory implements b_2<NotificationAlarmScheduler> {

    public static NotificationAlarmScheduler newInstance() {
        return new NotificationAlarmScheduler();
    }
}
