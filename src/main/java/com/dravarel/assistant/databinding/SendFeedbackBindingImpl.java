/*
 * Binds a send-feedback screen with two-way text: the EditText shows mFeedbackText, and the submit
 * button is clickable only while that text is non-empty. Typing fires the text watcher, which
 * calls setFeedbackText. That marks bit 0x1 and schedules executeBindings, which writes the text
 * back and updates the button. Bit 0x2, set by invalidateAll from the constructor, also installs
 * the watcher.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravarel.assistant.R;

public class SendFeedbackBindingImpl extends SendFeedbackBinding  {

    /**
     * No included layouts. sViewsWithIds maps five id-only views to slots 3 to 7; slots 1 and 2
     * are the bound button and EditText.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_feedback_back_button, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.send_feedback_title, 5);
        sViewsWithIds.put(R.id.send_feedback_description, 6);
        sViewsWithIds.put(R.id.send_feedback_ask, 7);
    }
    /**
     * Bit 0x1 means the feedback text changed and bit 0x2 means a full invalidate; the value
     * starts at all ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public SendFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SendFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.feedbackInput.setTag(null);
        this.sendFeedbackSubmitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is ever registered and every notification is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    public void setFeedbackText(java.lang.String FeedbackText) {
        this.mFeedbackText = FeedbackText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackText = mFeedbackText;
        boolean isFillFeedbackTextAndroidTextTextUtilsIsEmptyFeedbackText = false;

        // For example, "hi" makes the button clickable, while null or "" makes it not clickable.
        if ((dirtyFlags & 0x3L) != 0) {
                isFillFeedbackTextAndroidTextTextUtilsIsEmptyFeedbackText = !android.text.TextUtils.isEmpty(feedbackText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to the current content, which stops
            // the watcher's own update from looping back into the EditText.
            TextViewBindingAdapter.setText(this.feedbackInput, feedbackText);
            this.sendFeedbackSubmitButton.setClickable(isFillFeedbackTextAndroidTextTextUtilsIsEmptyFeedbackText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is attached only on a full invalidate, so plain text changes do not
            // re-add it.
            TextViewBindingAdapter.setTextWatcher(this.feedbackInput, null, null, null, mFeedbackTextWatcher);
        }
    }
    /**
     * Listener that copies the EditText contents back into mFeedbackText on each edit.
     */
    private androidx.databinding.InverseBindingListener mFeedbackTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of feedbackText
            java.lang.String inputText = TextViewBindingAdapter.getTextString(feedbackInput);
            // setFeedbackText sets bit 0x1 and requests a rebind, so the button's clickable state
            // follows each keystroke.
            SendFeedbackBindingImpl binding = SendFeedbackBindingImpl.this;
            java.lang.String feedbackText = binding.mFeedbackText;
            if (binding != null) {
                binding.setFeedbackText(inputText);
            }
        }
    };
}
