/*
 * Dagger factory for BubbleNotifier. The notifier has no injectable constructor, so the factory
 * builds it with the no-argument constructor and then sets its two fields through
 * BubbleNotifier_MembersInjector.
 */
package com.dravarel.assistant.floatingBubble.notification;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BubbleNotifier_Factory implements Factory<BubbleNotifier> {
  private final Provider<NotificationFactory> notificationFactoryProvider;

  private final Provider<BubbleNotificationState> stateProvider;

  public BubbleNotifier_Factory(Provider<NotificationFactory> notificationFactoryProvider,
      Provider<BubbleNotificationState> stateProvider) {
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public BubbleNotifier get() {
    // Both fields must be set before the notifier is used, since its methods read state and
    // notificationFactory directly. Each get call pulls fresh values from both providers.
    BubbleNotifier instance = new BubbleNotifier();
    BubbleNotifier_MembersInjector.injectNotificationFactory(instance, notificationFactoryProvider.get());
    BubbleNotifier_MembersInjector.injectState(instance, stateProvider.get());
    return instance;
  }

  public static BubbleNotifier_Factory create(
      Provider<NotificationFactory> notificationFactoryProvider,
      Provider<BubbleNotificationState> stateProvider) {
    // Static helper so generated component code can build the factory from its two providers.
    return new BubbleNotifier_Factory(notificationFactoryProvider, stateProvider);
  }
}
