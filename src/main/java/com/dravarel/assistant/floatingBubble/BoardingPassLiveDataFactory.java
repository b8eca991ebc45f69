/*
 * Creates a new BoardingPassLiveData for the given context on each call.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;


public final class BoardingPassLiveDataFactory {
    public static BoardingPassLiveData create(Context context) {
        return new BoardingPassLiveData(context);
    }
}
