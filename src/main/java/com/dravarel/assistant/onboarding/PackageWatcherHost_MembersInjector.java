/*
 * Writes the watcher into an OnboardingFragment's bringToFrontHook field, replacing any earlier
 * value.
 */
package com.dravarel.assistant.onboarding;

public final class PackageWatcherHost_MembersInjector {
    public static void injectWatcher(OnboardingFragment target, PackageInstallWatcher packageInstallWatcher) {
        target.bringToFrontHook = packageInstallWatcher;
    }
}
