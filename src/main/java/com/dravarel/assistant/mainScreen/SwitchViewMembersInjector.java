package com.dravarel.assistant.mainScreen;

import com.dravarel.assistant.launch.FloatingBubbleChecker;

import d.b_2;

public final class SwitchViewMembersInjector implements b_2<SwitchView> {
  /**
   * Sets SwitchView's package-visible bubbleRepository field from the given checker.
   */
  public static void injectStatusProvider(SwitchView instance,
      FloatingBubbleChecker bubbleRepository) {
    instance.bubbleRepository = bubbleRepository;
  }
}
