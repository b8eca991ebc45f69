package com.dravarel.assistant.floatingBubble.receivers;

import com.dravarel.assistant.launch.FloatingBubbleChecker;

/**
 * Static setter that writes the receiver's package-private checker field.
 */
public final class ServiceStateReceiver_MembersInjector {

  public static void injectChecker(ServiceStateReceiver instance, FloatingBubbleChecker checker) {
    instance.checker = checker;
  }
}
