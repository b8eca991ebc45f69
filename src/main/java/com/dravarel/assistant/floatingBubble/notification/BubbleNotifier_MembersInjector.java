/*
 * Static setters that write the package-private fields of BubbleNotifier; its factory calls them
 * right after construction.
 */
package com.dravarel.assistant.floatingBubble.notification;

public final class BubbleNotifier_MembersInjector {

  public static void injectNotificationFactory(BubbleNotifier instance, NotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }
public static void injectState(BubbleNotifier instance, BubbleNotificationState state) {
    instance.state = state;
  }
}
