package com.dravarel.assistant.floatingBubble.receivers;

import com.dravarel.assistant.launch.FloatingBubbleChecker;

import d.b_2;

/**
 * Sets the checker field that ServiceStateReceiver reads in onReceive.
 */
public final class ServiceStateReceiver_MembersInjector implements b_2<ServiceStateReceiver> {

  public static void injectChecker(ServiceStateReceiver instance, FloatingBubbleChecker checker) {
    instance.checker = checker;
  }
}
