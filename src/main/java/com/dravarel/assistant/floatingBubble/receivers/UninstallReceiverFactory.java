package com.dravarel.assistant.floatingBubble.receivers;

import d.c.b_2;

/**
 * Creates a new UninstallReceiver on each call to get.
 */
public final class UninstallReceiverFactory implements b_2<UninstallReceiver> {

  static {
    new UninstallReceiverFactory();
  }

  public static UninstallReceiver newInstance() {
    return new UninstallReceiver();
  }

  @Override
  public UninstallReceiver get() {
    return newInstance();
  }
}
