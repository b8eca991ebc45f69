/*
 * Creates NotificationAlarmScheduler instances, whose constructor is package-private, with no
 * dependencies set yet.
 */
package com.dravarel.assistant.floatingBubble;


public final class AlarmSchedulerFactory {

    public static NotificationAlarmScheduler newInstance() {
        return new NotificationAlarmScheduler();
    }
}
