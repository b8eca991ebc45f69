/*
 * Assigns the dispatcher field of a DispatcherActivity, overwriting any earlier value.
 */
package com.dravarel.assistant.deepLink;

public final class DispatcherActivity_MembersInjector {
  public static void injectDispatcher(DispatcherActivity instance, DeepLinkDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
