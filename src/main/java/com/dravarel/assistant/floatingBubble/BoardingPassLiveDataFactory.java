package com.dravarel.assistant.floatingBubble;

import android.content.Context;

import d.c.b_2;

/**
 * Creates a new BoardingPassLiveData for the given context on every call.
 */
public final class BoardingPassLiveDataFactory implements b_2<BoardingPassLiveData> {
    public static BoardingPassLiveData create(Context context) {
        return new BoardingPassLiveData(context);
    }
}
