package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.state.BubbleState;

import dagger.MembersInjector;

/**
 * Sets the state dependency into BoardingPassAnimator2's helper field.
 */
public final class BubbleStateInjector implements MembersInjector<BoardingPassAnimator2> {

    public static void injectState(BoardingPassAnimator2 instance, BubbleState state) {
        instance.helper = state;
    }


}
