/*
 * Phone state listener that collapses the bubble when an incoming call starts ringing.
 */
package com.dravarel.assistant.floatingBubble.receivers;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dravarel.assistant.floatingBubble.BubbleController;

public class CallStateListener extends PhoneStateListener {

    private BubbleController bubbleView;

    public CallStateListener(BubbleController bubbleView) {
        this.bubbleView = bubbleView;
    }

    @Override
    public void onCallStateChanged(int callState, String phoneNumber) {
        super.onCallStateChanged(callState, phoneNumber);

        // Off-hook and idle states leave the bubble as it is.
        if (callState == TelephonyManager.CALL_STATE_RINGING) {
            bubbleView.collapseBubble();
        }
    }
}
