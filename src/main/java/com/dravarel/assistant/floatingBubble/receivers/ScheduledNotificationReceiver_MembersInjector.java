package com.dravarel.assistant.floatingBubble.receivers;

import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;

import d.b_2;

/**
 * Sets the notifier field that ScheduledNotificationReceiver reads in onReceive.
 */
public final class ScheduledNotificationReceiver_MembersInjector implements b_2<ScheduledNotificationReceiver> {

  public static void injectNotifier(ScheduledNotificationReceiver instance, BubbleNotifier notifier) {
    instance.notifier = notifier;
  }
}
