package com.dravarel.assistant.onboarding;

/**
 * Each value picks a different kind of onboarding page.
 */
public enum OnboardingPageType {
    INSTALL_PAGE,
    NORMAL_PAGE,
    UPDATE_PAGE
}
