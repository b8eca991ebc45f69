/*
 * Gives each view a touch listener that shrinks it to 90 percent on press and animates it back to
 * full size on release or cancel, over the given duration.
 */
package com.dravarel.assistant.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class TouchScaleHelper {

    public static void applyTouchScale(final int duration, final View... views) {
        for (final View view : views) {
            // setOnTouchListener replaces any touch listener the view already had.
            view.setOnTouchListener((v, event) -> {
                ViewPropertyAnimator animator;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        animator = view.animate().scaleY(0.9f).scaleX(0.9f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // The running press animation is cancelled first, so the release animation
                        // starts from the current scale.
                        view.animate().cancel();
                        animator = view.animate().scaleX(1).scaleY(1);
                        break;
                    default:
                        // Other actions, such as moves, start no animation.
                        return false;
                }
                animator.setDuration(duration).start();
                // Returning false leaves the event unconsumed, so the view's own click and press
                // handling still runs.
                return false;
            });
        }
    }
}
