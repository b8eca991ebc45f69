package com.dravarel.assistant.floatingBubble.notification;

import d.c.b_2;
import f.a.a_2;

/**
 * Each get builds a new notifier and injects its fields before returning it.
 */
public final class BubbleNotifier_Factory implements b_2<BubbleNotifier> {
  private final a_2<NotificationFactory> notificationFactoryProvider;

  private final a_2<BubbleNotificationState> stateProvider;

  public BubbleNotifier_Factory(a_2<NotificationFactory> notificationFactoryProvider,
      a_2<BubbleNotificationState> stateProvider) {
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public BubbleNotifier get() {
    BubbleNotifier instance = new BubbleNotifier();
    BubbleNotifier_MembersInjector.injectNotificationFactory(instance, notificationFactoryProvider.get());
    BubbleNotifier_MembersInjector.injectState(instance, stateProvider.get());
    return instance;
  }

  public static BubbleNotifier_Factory create(
      a_2<NotificationFactory> notificationFactoryProvider,
      a_2<BubbleNotificationState> stateProvider) {
    return new BubbleNotifier_Factory(notificationFactoryProvider, stateProvider);
  }
}
