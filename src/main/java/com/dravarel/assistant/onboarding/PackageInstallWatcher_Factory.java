package com.dravarel.assistant.onboarding;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

public final class PackageInstallWatcher_Factory implements b_2<PackageInstallWatcher> {
    private final a_2<Context> contextProvider;

    public PackageInstallWatcher_Factory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageInstallWatcher get() {
        return new PackageInstallWatcher(contextProvider.get());
    }

    public static PackageInstallWatcher_Factory create(a_2<Context> contextProvider) {
        return new PackageInstallWatcher_Factory(contextProvider);
    }
}
