/*
 * Stand-in for the Crashlytics crash reporter, which is not served here: it keeps the short names
 * that CrashlyticsTree calls and writes the keys and errors it is given to the Android log.
 */
package com.crashlytics.android;

import android.util.Log;

public class a_2 {

    private static final String TAG = "Crashlytics";

    /** Records a number key for the next report. */
    public static void a(String key, int value) {
        Log.i(TAG, key + "=" + value);
    }

    /** Records a text key for the next report. */
    public static void a(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    /** Reports a caught error. */
    public static void a(Throwable error) {
        Log.e(TAG, "Logged exception", error);
    }
}
