package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.state.BubbleState;
import com.dravarel.assistant.floatingBubble.touch.BubbleBounds;
import com.dravarel.assistant.floatingBubble.touch.BubbleTouchTracker;

/**
 * Dagger member injector; it sets the package-private fields that BubbleTouchListener reads once
 * the App component injects it.
 */
public final class BubbleTouchListenerInjector {
  public static void injectBubbleView(BubbleTouchListener instance,
      BubbleTouchTracker bubbleView) {
    instance.bubbleView = bubbleView;
  }

  public static void injectGestureDetector(BubbleTouchListener instance, BubbleBounds gestureDetector) {
    instance.gestureDetector = gestureDetector;
  }

  public static void injectPositionHelper(BubbleTouchListener instance, BubbleDimens positionHelper) {
    instance.positionHelper = positionHelper;
  }

  public static void injectDragState(BubbleTouchListener instance, BubbleState dragState) {
    instance.dragState = dragState;
  }
}
