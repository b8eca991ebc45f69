/*
 * Static helpers that animate main-screen views. The helpers come in pairs: resetSlideOut and
 * hideStaggered put views in an off-screen, transparent start state, and slideInWithDelay and
 * staggerFadeIn animate them back to their layout position. rotateButton and transitionBackground
 * expect TransitionDrawable drawables and flip them forward for on and backward for off.
 */
package com.dravarel.assistant.mainScreen;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravarel.assistant.util.pager.AnimationCancelListener;

class SwitchAnimator {

    static void resetSlideOut(View view) {
        view.setAlpha(0);
        view.setTranslationY(1000);
    }

    static void slideInWithDelay(View view, int delay) {
        view.animate()
                .alpha(1)
                .translationY(0)
                .setDuration(500)
                .setStartDelay(delay)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }


    static void rotateButton(ImageButton thumbButton, boolean isOn, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // On goes from 180 to 360 degrees and off from 360 back to 180, so the off state rests at
        // 180, the rotation SwitchView sets at start.
        animatorSet.play(ObjectAnimator.ofFloat(thumbButton, "rotation", isOn ? 180 : 360, isOn ? 360 : 180));
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimationCancelListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The cross-fade starts when the rotation starts and lasts 125 ms, so it matches
                // the 125 ms rotation that SwitchView passes in.
                crossFadeDrawable(thumbButton, isOn);
            }
        });
        animatorSet.start();
    }

    private static void crossFadeDrawable(ImageButton thumbButton, boolean isOn) {
        // The ImageButton's drawable must be a TransitionDrawable, otherwise this cast throws.
        TransitionDrawable buttonDrawable = (TransitionDrawable) thumbButton.getDrawable();
        buttonDrawable.setCrossFadeEnabled(true);
        if(isOn) {
            buttonDrawable.startTransition(125);
        } else {
            buttonDrawable.reverseTransition(125);
        }
    }

    static void transitionBackground(ConstraintLayout backgroundLayout, boolean isOn, int duration) {
        // The background must be a TransitionDrawable. With a duration of 0 the transition jumps
        // straight to its end state.
        TransitionDrawable transitionDrawable = (TransitionDrawable)backgroundLayout.getBackground();
        if(isOn) {
            transitionDrawable.startTransition(duration);
        } else { transitionDrawable.reverseTransition(duration); }
    }

    static void staggerFadeIn(View[] views) {
        int delay = 0;
        for(View view : views) {
            view.animate()
                    .setStartDelay(delay)
                    .alpha(1)
                    .translationX(0)
                    .setDuration(500 - delay)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            delay += 100;
        }
    }

    static void hideStaggered(View[] views) {
        for(View view : views) {
            view.setAlpha(0);
            view.setTranslationX(1000);
        }
    }
}
