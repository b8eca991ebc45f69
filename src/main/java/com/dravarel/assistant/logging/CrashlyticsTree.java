/*
 * Timber tree that passes on only ERROR-priority logs; any other priority, including ASSERT,
 * returns at once. Priority, tag and message go to a_2.a as keyed values, then the throwable, or
 * an Exception built from the message when the throwable is null.
 */
package com.dravarel.assistant.logging;

import android.util.Log;

public class CrashlyticsTree extends timber.log.Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority != Log.ERROR) {
            return;
        }

        com.crashlytics.android.a_2.a("priority", priority);
        com.crashlytics.android.a_2.a("tag", tag);
        com.crashlytics.android.a_2.a("message", message);

        if (t == null) {
            com.crashlytics.android.a_2.a(new Exception(message));
        } else {
            com.crashlytics.android.a_2.a(t);
        }
    }

}
