/*
 * A Dagger factory that builds a new PackageInstallWatcher on each get(), taking the Context from
 * the provider at that moment.
 */
package com.dravarel.assistant.onboarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInstallWatcher_Factory implements Factory<PackageInstallWatcher> {
    private final Provider<Context> contextProvider;

    public PackageInstallWatcher_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageInstallWatcher get() {
        return new PackageInstallWatcher(contextProvider.get());
    }

    /**
     * A static shorthand for the constructor.
     */
    public static PackageInstallWatcher_Factory create(Provider<Context> contextProvider) {
        return new PackageInstallWatcher_Factory(contextProvider);
    }
}
