package com.dravarel.assistant.floatingBubble.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dravarel.assistant.floatingBubble.SwipeDirection;

/**
 * Listens for simple floating bubble gestures.
 */
public abstract class BubbleGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final Callback callback;

    protected BubbleGestureListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * User has finished swiping a given direction.
     *
     * @param direction direction of the user swipe
     * @param velocityX velocity in the X direction
     * @param velocityY velocity in the y direction
     * @return true to consume the event, otherwise false
     */
    public abstract boolean onSwipe(SwipeDirection direction, float velocityX, float velocityY);

    /**
     * Returning true claims the gesture from its first event, so later events such as fling and
     * tap reach this listener.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        callback.onBubbleDown();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Either event can arrive null, so no direction can be derived and the fling is left
        // unconsumed.
        if (e1 == null || e2 == null) {
            return false;
        }

        // Displacement runs from the first touch to the current event, so a fling moving right and
        // down gives positive dx and dy.
        final float dx = e2.getX() - e1.getX();
        final float dy = e2.getY() - e1.getY();

        final SwipeDirection direction = SwipeDirection.getDirection(dx, dy);

        return onSwipe(direction, velocityX, velocityY);
    }

    /**
     * Fires on the first finger lift when no scroll or long press took place, so a drag never
     * reports a tap.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        callback.onBubbleTap();
        return true;
    }

    /**
     * Callback for floating bubble gestures.
     */
    public interface Callback {

        void onBubbleTap();

        void onBubbleDown();

    }

}
