/*
 * Creates a bare DeepLinkDispatcher on each get(); its fields stay null until members injection
 * sets them.
 */
package com.dravarel.assistant.deepLink;

import dagger.internal.Factory;

public final class DeepLinkDispatcher_Factory implements Factory<DeepLinkDispatcher> {
  @Override
  public DeepLinkDispatcher get() {
    return newInstance();
  }

  public static DeepLinkDispatcher newInstance() {
    return new DeepLinkDispatcher();
  }
}
