/*
 * Touch listener for the NFC message that records the first swipe as done when a touch is lifted
 * over the text view's right padding area.
 */
package com.dravarel.assistant.floatingBubble;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;

public final class NfcTextTouchListener implements View.OnTouchListener {

    private final AppCompatTextView textView;
    private final NfcFirstSwipeState nfcFirstUsageModel;

    public NfcTextTouchListener(final AppCompatTextView textView, final NfcFirstSwipeState nfcFirstUsageViewModel) {
        this.textView = textView;
        this.nfcFirstUsageModel = nfcFirstUsageViewModel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {

            float rawX = event.getRawX();

            // Total right padding includes any right compound drawable. For example, right 1000
            // and padding 120 mean a raw x of 880 or more counts.
            if (rawX >= this.textView.getRight() - this.textView.getTotalPaddingRight()) {
                this.nfcFirstUsageModel.markFirstSwipeDone();
            }

        }

        // Every event is consumed, so the text gets no default touch handling.
        return true;
    }
}
