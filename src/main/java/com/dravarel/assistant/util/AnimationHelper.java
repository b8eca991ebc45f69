package com.dravarel.assistant.util;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.dynamicanimation.animation.SpringForce;

/**
 * Static helpers for view animations. They clamp a value, build an int ValueAnimator, pair two
 * animators in an AnimatorSet, make a SpringForce, and cast a view's layout params to window
 * layout params. None of them starts an animation; callers start what is returned.
 */
public class AnimationHelper {

    // clamps value to the range [0, max]
    public static int clamp(int value, int max) {
        if (value < 0) {
            value = 0;
        }
        // With a negative max, every value ends as max; for example, clamp(3, -2) returns -2. With
        // a normal range, clamp(-5, 10) returns 0 and clamp(12, 10) returns 10.
        if (value >= max) {
            value = max;
        }
        return value;
    }

    public static AnimatorSet playTogether(ValueAnimator animator1, ValueAnimator animator2,
                                           TimeInterpolator interpolator) {
        AnimatorSet animation = new AnimatorSet();
        // Both animators start together. The set's interpolator is then given to each child,
        // replacing the AccelerateDecelerateInterpolator that createIntAnimator sets.
        animation.play(animator2).with(animator1);
        animation.setInterpolator(interpolator);
        return animation;
    }

    public static ValueAnimator createIntAnimator(int from, int to, int durationMillis, ValueAnimator.AnimatorUpdateListener updateListener) {
        // The animator steps from from to to over durationMillis and reports each value to
        // updateListener.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);

        animator.addUpdateListener(updateListener);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        return animator;
    }

    public static WindowManager.LayoutParams getLayoutParams(View view) {
        // The cast throws ClassCastException unless the params are WindowManager.LayoutParams, as
        // for a view added through a WindowManager.
        return (WindowManager.LayoutParams) view.getLayoutParams();
    }

    /**
     * A spring resting at finalPosition with the given stiffness and damping ratio; the animation
     * is not started.
     */
    public static SpringForce createSpringForce(float finalPosition, float stiffness,
                                                  float dampingRatio) {
        final SpringForce springAnimation = new SpringForce(finalPosition);
        springAnimation.setStiffness(stiffness);
        springAnimation.setDampingRatio(dampingRatio);
        return springAnimation;
    }
}
