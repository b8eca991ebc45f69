/*
 * Static setters that fill BubbleAnimator's four package-visible dependency fields (dock animator,
 * touch tracker, dimensions and shared state) on a given instance. BubbleAnimator uses all four
 * without null checks during its animations, so each must be set before the first one starts.
 */
package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.state.BubbleState;
import com.dravarel.assistant.floatingBubble.touch.BubbleTouchTracker;


public final class BubbleAnimatorInjector {

    public static void injectDockAnimator(BubbleAnimator instance, WindowPositionAnimator dockAnimator) {
        instance.dockAnimator = dockAnimator;
    }

    public static void injectPositionProvider(BubbleAnimator instance, BubbleTouchTracker positionProvider) {
        instance.positionProvider = positionProvider;
    }

    public static void injectDimensions(BubbleAnimator instance, BubbleDimens dimensions) {
        instance.dimensions = dimensions;
    }

    public static void injectState(BubbleAnimator instance, BubbleState state) {
        instance.state = state;
    }
}
