/*
 * Static setter that writes the receiver's package-private notifier field.
 */
package com.dravarel.assistant.floatingBubble.receivers;

import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;

public final class ScheduledNotificationReceiver_MembersInjector {

  public static void injectNotifier(ScheduledNotificationReceiver instance, BubbleNotifier notifier) {
    instance.notifier = notifier;
  }
}
