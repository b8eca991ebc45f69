/*
 * Moves a window-managed view between two screen points over a duration, updating its layout
 * params on every ValueAnimator frame.
 */
package com.dravarel.assistant.floatingBubble;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dravarel.assistant.util.AnimationHelper;

public class WindowPositionAnimator {
    private ValueAnimator animator;

    /**
     * Listeners are removed before cancel, so the caller's listener gets no cancel or end
     * callback.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    public void animateTo(final View bubbleView, WindowManager windowManager, Point origin, Point destination, int duration, Animator.AnimatorListener listener) {
        int deltax = destination.x - origin.x;
        int deltay = destination.y - origin.y;
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // The int values are unused; only the eased fraction drives the motion. For example, from
        // (0,0) to (200,100), fraction 0.5 eases to 0.5 and places the view at (100,50).
        animator = ValueAnimator.ofInt(0, duration).setDuration(duration);
        animator.addUpdateListener(animation -> {
            float val = interpolator.getInterpolation(animation.getAnimatedFraction());
            WindowManager.LayoutParams layoutParams = AnimationHelper.getLayoutParams(bubbleView);
            layoutParams.x = (int) (origin.x + (deltax * val));
            layoutParams.y = (int) (origin.y + (deltay * val));
            windowManager.updateViewLayout(bubbleView, layoutParams);
        });
        animator.addListener(listener);
        animator.start();
    }

}
