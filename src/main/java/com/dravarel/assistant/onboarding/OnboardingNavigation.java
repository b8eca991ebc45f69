/*
 * Two constants, NEXT and FINISH, with no data or behaviour of their own.
 */
package com.dravarel.assistant.onboarding;

public enum OnboardingNavigation {
    NEXT,
    FINISH
}
