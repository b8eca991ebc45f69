/*
 * Assigns the FloatingBubbleChecker field of SwitchView named bubbleRepository by direct field
 * access.
 */
package com.dravarel.assistant.mainScreen;

import com.dravarel.assistant.launch.FloatingBubbleChecker;

public final class SwitchViewMembersInjector {
  public static void injectStatusProvider(SwitchView instance,
      FloatingBubbleChecker bubbleRepository) {
    instance.bubbleRepository = bubbleRepository;
  }
}
