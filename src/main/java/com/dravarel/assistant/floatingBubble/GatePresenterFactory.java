/*
 * Builds a new GatePresenter from the given context on every call.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;


public final class GatePresenterFactory {

    public static GatePresenter newInstance(Context context1) {
        return new GatePresenter(context1);
    }
}
