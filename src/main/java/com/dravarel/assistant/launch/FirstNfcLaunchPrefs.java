/*
 * Tracks the first NFC launch through a single preference key: isFirstNfcLaunch reports whether
 * that key is absent, and markFirstNfcLaunch stores true under it. appPreferences must be injected
 * first. If it is null, either method throws Kotlin's uninitialized-property exception, so the
 * throw null after that call never runs.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

public final class FirstNfcLaunchPrefs {
    public PreferencesHelper appPreferences;

    public final boolean isFirstNfcLaunch() {
        PreferencesHelper preferencesHelper = this.appPreferences;
        if (preferencesHelper != null) {
            return preferencesHelper.isAbsent("AppPreferences.FirstNfcLaunch");
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        throw null;
    }

    public final void markFirstNfcLaunch() {
        PreferencesHelper preferencesHelper = this.appPreferences;
        if (preferencesHelper != null) {
            preferencesHelper.setBoolean("AppPreferences.FirstNfcLaunch", true);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
    }
}
