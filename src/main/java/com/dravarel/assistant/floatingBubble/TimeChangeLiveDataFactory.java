/*
 * Builds a new TimeChangeLiveData for the given context on every call.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;


public final class TimeChangeLiveDataFactory {

    public static TimeChangeLiveData newInstance(Context context) {
        return new TimeChangeLiveData(context);
    }
}
