/*
 * Static setters, each of which assigns one of BubbleTouchListener's four package-private
 * dependencies directly, with no checks. All four must be set before the listener handles its
 * first touch, because its handlers dereference them without null checks.
 */
package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.state.BubbleState;
import com.dravarel.assistant.floatingBubble.touch.BubbleBounds;
import com.dravarel.assistant.floatingBubble.touch.BubbleTouchTracker;

public final class BubbleTouchListenerInjector {
  public static void injectTouchTracker(BubbleTouchListener instance,
      BubbleTouchTracker touchTracker) {
    instance.touchTracker = touchTracker;
  }

  public static void injectSnapBounds(BubbleTouchListener instance, BubbleBounds snapBounds) {
    instance.snapBounds = snapBounds;
  }

  public static void injectPositionHelper(BubbleTouchListener instance, BubbleDimens positionHelper) {
    instance.positionHelper = positionHelper;
  }

  public static void injectDragState(BubbleTouchListener instance, BubbleState dragState) {
    instance.dragState = dragState;
  }
}
