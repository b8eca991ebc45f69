/*
 * Stand-in for the Crashlytics Answers client, which is not served here: it keeps the short names
 * that AnalyticsEvents calls and writes each custom event to the Android log instead of sending it.
 */
package com.crashlytics.android.c;

import android.util.Log;

public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    /** The shared client. */
    public static b_2 r() {
        return INSTANCE;
    }

    /** Logs a custom event with its attributes. */
    public void a(m event) {
        Log.i("Answers", event.toString());
    }
}
