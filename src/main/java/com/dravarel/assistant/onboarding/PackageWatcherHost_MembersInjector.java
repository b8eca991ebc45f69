package com.dravarel.assistant.onboarding;

import d.b_2;

public final class PackageWatcherHost_MembersInjector implements b_2<OnboardingFragment> {
    /**
     * The watcher is stored in the field named bringToFrontHook.
     */
    public static void injectWatcher(OnboardingFragment target, PackageInstallWatcher packageInstallWatcher) {
        target.bringToFrontHook = packageInstallWatcher;
    }
}
