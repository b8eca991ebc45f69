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

    public static SwipeDirection getFlingSwitchDirection(float velocityX, float velocityY) {

        SwipeDirection swipeDirection;
        // Compares velocityY with velocityX along the 45-degree line: Right when velocityY >=
        // velocityX, otherwise Left.
        float oriented45DegreesLineBValue=velocityY-velocityX;
        if (oriented45DegreesLineBValue>=0){
            swipeDirection=SwipeDirection.Right;

        }else{
            swipeDirection=SwipeDirection.Left;
        }
        return swipeDirection;

    }
}
