/*
 * Receives the bubble's action broadcasts and turns each one into a call on the BubbleController
 * it was built with. The filter from createIntentFilter must list the same actions the switch
 * handles. An action missing from the filter never arrives, and one missing from the switch is
 * ignored.
 */
package com.dravarel.assistant.floatingBubble.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dravarel.assistant.floatingBubble.BubbleController;

public final class BubbleActionReceiver extends BroadcastReceiver {

    private final BubbleController bubbleView;

    public BubbleActionReceiver(BubbleController bubbleView) {
        super();
        this.bubbleView = bubbleView;
    }

    /**
     * Delegates to the shared Companion instance.
     */
    public static final IntentFilter createIntentFilter() {
        return companion.createIntentFilter();
    }

    public static final Companion companion = new Companion();

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent without an action does nothing.
        if (action != null) {
            switch (action) {
                case "toggle_bubble": {
                    // The nfc action sets the first flag and open_boarding sets the second; a
                    // plain toggle sets neither.
                    bubbleView.onBubbleClick(false, false);
                    break;
                }
                case "toggle_bubble_nfc": {
                    bubbleView.onBubbleClick(true, false);
                    break;
                }
                case "toggle_bubble_show": {
                    // A missing extra counts as false.
                    boolean shouldHide = intent.getBooleanExtra("shouldHide", false);
                    bubbleView.toggleBubble(shouldHide);
                    break;
                }
                case "open_boarding": {
                    bubbleView.onBubbleClick(false, true);
                    break;
                }
            }
        }
    }

    public static final class Companion {
        public final IntentFilter createIntentFilter() {
            IntentFilter intentFilter = new IntentFilter("toggle_bubble");
            intentFilter.addAction("toggle_bubble_nfc");
            intentFilter.addAction("toggle_bubble_show");
            intentFilter.addAction("open_boarding");
            return intentFilter;
        }

        private Companion() {
        }
    }
}
