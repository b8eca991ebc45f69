/*
 * Dagger factory that builds a BubbleNotificationState from a provided Context.
 */
package com.dravarel.assistant.floatingBubble.notification;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BubbleNotificationState_Factory implements Factory<BubbleNotificationState> {
  private final Provider<Context> contextProvider;

  public BubbleNotificationState_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BubbleNotificationState get() {
    // Each get call builds a new instance with a freshly requested Context.
    return new BubbleNotificationState(contextProvider.get());
  }

  /**
   * Static helper so generated component code can build the factory from a provider.
   */
  public static BubbleNotificationState_Factory create(Provider<Context> contextProvider) {
    return new BubbleNotificationState_Factory(contextProvider);
  }
}
