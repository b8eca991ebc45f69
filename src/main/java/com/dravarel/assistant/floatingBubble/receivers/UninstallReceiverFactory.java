/*
 * Dagger factory that hands out a new UninstallReceiver on every request, reaching its
 * package-private constructor from the same package.
 */
package com.dravarel.assistant.floatingBubble.receivers;

import dagger.internal.Factory;

public final class UninstallReceiverFactory implements Factory<UninstallReceiver> {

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
