package com.dravarel.assistant.floatingBubble;

import android.content.Context;

import dagger.internal.Factory;

public final class GatePresenterFactory implements Factory<GatePresenter> {

    /**
     * Creates a new presenter on every call; its other fields are set by injection afterwards.
     */
    public static GatePresenter newInstance(Context context1) {
        return new GatePresenter(context1);
    }
}
