/*
 * Declares injection entry points for the floating-bubble classes; an instance comes from
 * AppComponent.bubbleComponent(), and each instance keeps its own cached objects while still
 * drawing on the parent graph.
 */
package com.dravarel.assistant.di;

import com.dravarel.assistant.floatingBubble.BoardingPassAnimator2;
import com.dravarel.assistant.floatingBubble.BoardingPassLayout;
import com.dravarel.assistant.floatingBubble.BubbleAnimator;
import com.dravarel.assistant.floatingBubble.BubbleController;
import com.dravarel.assistant.floatingBubble.BubbleTouchListener;

public interface BubbleComponent {

    void inject(BoardingPassLayout boardingPassLayout);
    void inject(BubbleTouchListener bubbleTouchListener);
    void inject(BoardingPassAnimator2 boardingPassAnimator2);
    void inject(BubbleAnimator bubbleAnimator);
    void inject(BubbleController bubbleController);
}
