package com.dravarel.assistant.floatingBubble.touch;

import android.view.MotionEvent;

/**
 * Utility for tracking the touch and release of a bubble.
 */
@SuppressWarnings("unused")
public class BubbleTouchTracker {

    /**
     * The first tracked touch after a reset sets the down point; deltas are measured from it.
     */
    private int downX;
    private int downY;

    private int lastX;
    private int lastY;

    private boolean released;
    private boolean firstTouch = true;

    private int offsetX = 0;
    private int offsetY = 0;

    private float ratioX = 0;
    private float ratioY = 0;

    /**
     * Only record Down, Up and Move action.
     *
     * @param action motion event to check
     * @return true if this is a tracked action type
     */
    private boolean isTrackedAction(MotionEvent action) {
        // getAction() is compared without masking, so pointer index bits make secondary pointer
        // events fail this check.
        return action.getAction() == MotionEvent.ACTION_UP || action.getAction() == MotionEvent.ACTION_MOVE || action.getAction() == MotionEvent.ACTION_DOWN;
    }

    public int getPositionX() {
        // Offset is the bubble's resting position; the drag delta from the down point is added to
        // it.
        return offsetX + getDeltaX();
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    /**
     * Adjust offsets based on a ratio scaled to given dimensions.
     *
     * @param x width
     * @param y height
     */
    public void scaleOffset(int x, int y) {
        // Offsets are rebuilt from the ratio of the previous size, so updateRatio must have run
        // before; 0.25 of a new width of 800 gives 200.
        offsetX = (int) (ratioX * x);
        offsetY = (int) (ratioY * y);

        // Ratio is stored again against the new size so a later rescale starts from it.
        updateRatio(x, y);
    }

    /**
     * Track the touches of the bubble.
     *
     * @param event motion event touching the bubble
     * @return true if the event was tracked, otherwise false
     */
    public boolean trackTouch(MotionEvent event) {
        if (!isTrackedAction(event)) {
            return false;
        }

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        // Only the first tracked event since reset() fixes the down point; later events only move
        // the last point.
        if (firstTouch) {
            downX = x;
            downY = y;
        }

        lastX = x;
        lastY = y;

        // Each tracked event overwrites this, so it is true only until the next tracked event.
        released = event.getAction() == MotionEvent.ACTION_UP;
        firstTouch = false;

        return true;
    }

    public int getPositionY() {
        return offsetY + getDeltaY();
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void updateRatio(int x, int y) {
        // A zero dimension divides to infinity or NaN, and casting NaN back to int later yields 0.
        ratioX = (float) offsetX / x;
        ratioY = (float) offsetY / y;
    }

    /**
     * Distance moved along the X axis since the first touch.
     */
    public int getDeltaX() {
        return lastX - downX;
    }

    /**
     * Distance moved along the Y axis since the first touch.
     */
    public int getDeltaY() {
        return lastY - downY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isFirstTouch() {
        return firstTouch;
    }

    /**
     * Clears positions but leaves firstTouch alone; reset() is needed for the next touch to set a
     * new down point.
     */
    public void resetDeltas() {
        lastX = 0;
        lastY = 0;

        downX = 0;
        downY = 0;
    }

    public void reset() {
        firstTouch = true;
        released = false;
    }

}
