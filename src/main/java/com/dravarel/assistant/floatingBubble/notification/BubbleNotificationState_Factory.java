package com.dravarel.assistant.floatingBubble.notification;

import android.content.Context;

import d.c.b_2;
import f.a.a_2;

/**
 * Builds a new BubbleNotificationState on each get, so separate gets do not share the stored type.
 */
public final class BubbleNotificationState_Factory implements b_2<BubbleNotificationState> {
  private final a_2<Context> contextProvider;

  public BubbleNotificationState_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BubbleNotificationState get() {
    return new BubbleNotificationState(contextProvider.get());
  }

  public static BubbleNotificationState_Factory create(a_2<Context> contextProvider) {
    return new BubbleNotificationState_Factory(contextProvider);
  }
}
