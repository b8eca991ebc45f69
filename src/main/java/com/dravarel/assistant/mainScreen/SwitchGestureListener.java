/*
 * Turns flings into a direction from the raw X of the start and end events, and treats a single
 * tap as Down. Subclasses decide what each direction does, and their return value becomes the
 * gesture result.
 */
package com.dravarel.assistant.mainScreen;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dravarel.assistant.floatingBubble.SwipeDirection;

abstract class SwitchGestureListener extends GestureDetector.SimpleOnGestureListener {

    public abstract boolean onSwitchDirection(SwipeDirection direction);

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return onSwitchDirection(SwipeDirection.getFlingSwitchDirection(e1.getRawX(), e2.getRawX()));
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return onSwitchDirection(SwipeDirection.Down);
    }

}
