package com.dravarel.assistant.floatingBubble.notification;

import android.content.Context;

import d.c.b_2;
import f.a.a_2;

/**
 * Builds a new NotificationFactory on each get, using the context from the provider.
 */
public final class NotificationFactory_Factory implements b_2<NotificationFactory> {
  private final a_2<Context> contextProvider;

  public NotificationFactory_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationFactory get() {
    return new NotificationFactory(contextProvider.get());
  }

  public static NotificationFactory_Factory create(a_2<Context> contextProvider) {
    return new NotificationFactory_Factory(contextProvider);
  }
}
