/*
 * Dagger factory that builds a NotificationFactory from a provided Context.
 */
package com.dravarel.assistant.floatingBubble.notification;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationFactory_Factory implements Factory<NotificationFactory> {
  private final Provider<Context> contextProvider;

  public NotificationFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationFactory get() {
    // Each get call builds a new factory with a freshly requested Context.
    return new NotificationFactory(contextProvider.get());
  }

  public static NotificationFactory_Factory create(Provider<Context> contextProvider) {
    return new NotificationFactory_Factory(contextProvider);
  }
}
