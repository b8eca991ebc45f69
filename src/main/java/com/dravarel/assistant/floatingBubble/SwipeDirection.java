package com.dravarel.assistant.floatingBubble;

public enum SwipeDirection {
    Up,
    Down,
    Left,
    Right;

    /**
     * Uses the dominant axis, with ties going horizontal; for example (3, -3) gives Right, and (0,
     * 0) gives Right.
     */
    public static SwipeDirection getDirection(float x, float y) {
        return Math.abs(x) >= Math.abs(y) ? (x >= 0) ? Right : Left :
                (y >= 0) ? Down : Up;
    }

    public static SwipeDirection getFlingSwitchDirection(float startX, float endX) {

        SwipeDirection swipeDirection;
        // Right when the fling ends at or right of where it started, otherwise Left.
        if (endX - startX >= 0){
            swipeDirection=SwipeDirection.Right;

        }else{
            swipeDirection=SwipeDirection.Left;
        }
        return swipeDirection;

    }
}
