package com.dravarel.assistant.floatingBubble;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new instance on every call; there is no caching.
 */
public final class TimeChangeLiveDataFactory implements Factory<TimeChangeLiveData> {

    public static TimeChangeLiveData newInstance(Context context) {
        return new TimeChangeLiveData(context);
    }
}
