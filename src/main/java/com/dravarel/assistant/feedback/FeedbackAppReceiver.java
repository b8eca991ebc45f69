/*
 * Turns each delivered broadcast into an app-chosen event: it injects its FeedbackProxy on every
 * receive, then calls notifyAppChosen so subscribers of the proxy's stream are told.
 */
package com.dravarel.assistant.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravarel.assistant.App;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAppReceiver extends BroadcastReceiver {

    public FeedbackProxy feedbackProxy;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        // Injection must come before the field is read; if feedbackProxy is still null afterwards,
        // the else branch throws UninitializedPropertyAccessException.
        App.getComponent(context).inject(this);
        FeedbackProxy feedbackProxy = this.feedbackProxy;
        if (feedbackProxy != null) {
            feedbackProxy.notifyAppChosen();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackProxy");
            throw null;
        }
    }
}
