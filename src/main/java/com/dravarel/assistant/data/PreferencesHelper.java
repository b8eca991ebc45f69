/*
 * Thin wrapper over the default SharedPreferences for a context. setBoolean writes with apply(),
 * which updates memory at once and writes to disk in the background. isAbsent reports whether a
 * key is not stored at all, whatever its value type.
 */
package com.dravarel.assistant.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {

    private SharedPreferences prefs;

    public PreferencesHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setBoolean(String key, boolean value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean isAbsent(String key) {

        return !prefs.contains(key);
    }

}
