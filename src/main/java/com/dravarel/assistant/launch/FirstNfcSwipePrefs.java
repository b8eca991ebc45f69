/*
 * Tracks the first NFC swipe through its own preference key: isFirstNfcSwipe reports whether that
 * key is absent, and markFirstNfcSwipe stores true under it. The appPreferences field has to be
 * set first. When it is null, each method throws Kotlin's uninitialized-property exception, and
 * the throw null that follows never runs.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

public final class FirstNfcSwipePrefs {
    public PreferencesHelper appPreferences;

    public final boolean isFirstNfcSwipe() {
        PreferencesHelper preferencesHelper = this.appPreferences;
        if (preferencesHelper != null) {
            return preferencesHelper.isAbsent("AppPreferences.FirstNfcSwipe");
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        throw null;
    }

    public final void markFirstNfcSwipe() {
        PreferencesHelper preferencesHelper = this.appPreferences;
        if (preferencesHelper != null) {
            preferencesHelper.setBoolean("AppPreferences.FirstNfcSwipe", true);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
    }
}
