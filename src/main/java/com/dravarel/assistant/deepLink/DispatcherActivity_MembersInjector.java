package com.dravarel.assistant.deepLink;

import d.b_2;

public final class DispatcherActivity_MembersInjector implements b_2<DispatcherActivity> {
  /**
   * Sets the package-visible dispatcher field directly.
   */
  public static void injectDispatcher(DispatcherActivity instance, DeepLinkDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
