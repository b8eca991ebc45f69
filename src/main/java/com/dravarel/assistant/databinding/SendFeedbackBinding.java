/*
 * Abstract binding for the send-feedback screen that keeps the close button, the text input, the
 * submit button and a feedback text variable. Instances come from the static inflate methods,
 * which load fragment_send_feedback with either the default or a given binding component and cast
 * the result.
 */
package com.dravarel.assistant.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravarel.assistant.R;

public abstract class SendFeedbackBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton sendFeedbackCloseButton;
    @NonNull
    public final android.widget.EditText feedbackInput;
    @NonNull
    public final android.widget.Button sendFeedbackSubmitButton;
    /**
     * Starts null and is never assigned in this class, so getFeedback returns null until it is
     * set.
     */
    @Nullable
    protected String mFeedbackText;
    /**
     * Seven views are passed in, but only the close button, the input and the submit button are
     * kept as fields.
     */
    protected SendFeedbackBinding(@NonNull java.lang.Object _bindingComponent, @NonNull android.view.View _root, int localFieldCount
        , android.widget.ScrollView scroller, android.widget.TextView footer, android.widget.ImageButton closeButton, android.widget.EditText feedbackInput, android.widget.TextView sendTo, android.widget.Button sendButton, android.widget.TextView header) {
        super(_bindingComponent, _root, localFieldCount);
        this.sendFeedbackCloseButton = closeButton;
        this.feedbackInput = feedbackInput;
        this.sendFeedbackSubmitButton = sendButton;
    }
    @NonNull
    public static SendFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SendFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
        // inflateInternal returns the ViewDataBinding created for this layout, and the cast
        // requires that binding to extend SendFeedbackBinding.
        return (SendFeedbackBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_feedback, root, attachToRoot, _bindingComponent);
    }

    /**
     * This returns the last value held in mFeedbackText and does not read the EditText.
     */
    @Nullable
    public String getFeedback() {
        return mFeedbackText;
    }
}
