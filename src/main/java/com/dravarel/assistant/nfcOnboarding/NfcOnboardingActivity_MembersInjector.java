package com.dravarel.assistant.nfcOnboarding;

import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;

/**
 * Sets the activity's NFC first-usage state, which the component hands over.
 */
public final class NfcOnboardingActivity_MembersInjector {
  public static void injectNfcFirstUsageViewModel(NfcOnboardingActivity instance,
      NfcFirstSwipeState nfcFirstUsageViewModel) {
    // Writes the field directly, so nfcFirstUsageViewModel cannot be private in the activity.
    instance.nfcFirstUsageViewModel = nfcFirstUsageViewModel;
  }
}
