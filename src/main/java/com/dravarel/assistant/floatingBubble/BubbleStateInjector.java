/*
 * Writes a given BubbleState into the helper field of a BoardingPassAnimator2 instance.
 */
package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.state.BubbleState;


public final class BubbleStateInjector {

    public static void injectState(BoardingPassAnimator2 instance, BubbleState state) {
        instance.helper = state;
    }


}
