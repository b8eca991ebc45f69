/*
 * Runs a looping shine across the boarding-pass header and fades the header out on request.
 * animateShine and resetShine call each other from their end listeners. The shine slides right
 * past the header, jumps back to -500 at once, then slides again. The loop repeats only while the
 * binding reports the boarding pass as visible.
 */
package com.dravarel.assistant.floatingBubble;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import com.dravarel.assistant.databinding.BoardingPassPagerBinding;
import com.dravarel.assistant.util.pager.AnimationCancelListener;

public class BoardingPassAnimator {

    private BoardingPassPagerBinding binding;

    BoardingPassAnimator(BoardingPassPagerBinding binding) {
        this.binding = binding;
    }

    private void animateShine() {
        // The target is 250 past the header's width; for a 350-wide header the shine ends at 600.
        binding.headerShine.animate().translationX(binding.header.getWidth() + 250)
                .setDuration(1000)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimationCancelListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (binding.isBoardingPassVisible()) {
                            resetShine();
                        }
                    }
                }).start();
    }

    private void resetShine() {
        binding.headerShine.animate().translationX(-500)
                .setDuration(0)
                .setListener(new AnimationCancelListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (binding.isBoardingPassVisible()) {
                            animateShine();
                        }
                    }
                }).start();
    }

    /**
     * The header is made visible before the first slide, and the loop then runs itself until the
     * pass is no longer visible.
     */
    void start() {
        binding.setHeaderVisible(true);
        animateShine();
    }

    void hide() {
        binding.header.animate().alpha(0f).setDuration(400)
                .setListener(new AnimationCancelListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Visibility is switched off only after the 400 ms fade ends, so the fade
                        // itself can still be seen.
                        binding.setHeaderVisible(false);
                    }
                });
    }

}
