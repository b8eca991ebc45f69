/*
 * Static helpers that each write one supplied dependency into a package-visible field of an
 * OnboardingActivity. The target field follows the code, not the method name: for example,
 * injectPreferences stores an NfcAvailability in rolloutConfig and injectConfig stores
 * FirstLaunchPreferences in onboardingState.
 */
package com.dravarel.assistant.onboarding;

import com.dravarel.assistant.launch.AppNameProvider;
import com.dravarel.assistant.launch.FirstLaunchPreferences;
import com.dravarel.assistant.launch.NfcAvailability;
import com.dravarel.assistant.mainScreen.InstalledAppLiveData;

/**
 * Each call overwrites the field's previous value and does no null check, so the activity must be
 * injected before it reads these fields.
 */
public final class OnboardingActivity_MembersInjector {
    public static void injectPreferences(OnboardingActivity instance, NfcAvailability nfcAvailability) {
        instance.rolloutConfig = nfcAvailability;
    }

    public static void injectAnalytics(OnboardingActivity instance, AppNameProvider appNameProvider) {
        instance.packageInfo = appNameProvider;
    }

    public static void injectSession(OnboardingActivity instance, InstalledAppLiveData installedAppLiveData) {
        instance.eventBus = installedAppLiveData;
    }

    public static void injectConfig(OnboardingActivity instance, FirstLaunchPreferences firstLaunchPreferences) {
        instance.onboardingState = firstLaunchPreferences;
    }
}
