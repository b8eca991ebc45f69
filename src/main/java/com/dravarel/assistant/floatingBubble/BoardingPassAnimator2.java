/*
 * Drives the enter and exit animations of the boarding pass pager's card, overlay, button bar,
 * indicator, footer and action views. show first snaps the views to a start pose through
 * resetViews, then animates them in. dismiss animates the same views out and, when the card
 * finishes, calls the controller's refreshBoardingPass. The card's exit pose (scale 0.2 by 0.9,
 * shifted 350 px right) matches the pose resetViews sets, so each show starts where a dismiss left
 * the card.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dravarel.assistant.App;
import com.dravarel.assistant.databinding.BoardingPassPagerBinding;
import com.dravarel.assistant.floatingBubble.state.BubbleState;

public class BoardingPassAnimator2 {

    /**
     * Filled by the application component's inject call in the constructor. dismiss reads it, and
     * the button zoom-in end action unlocks it.
     */
    BubbleState helper;
    private BoardingPassPagerBinding binding;

    BoardingPassAnimator2(Context context, BoardingPassPagerBinding binding) {
        this.binding = binding;
        ((App) context.getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Showing fades the overlay to 1 over 300 ms after a 50 ms delay. Hiding fades it to 0 in 150
     * ms with no delay.
     */
    private void animateAlpha(boolean show) {
        binding.backgroundOverlay.animate()
                .alpha(show ? 1f : 0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(show ? 300 : 150)
                .setStartDelay(show ? 50 : 0)
                .start();
    }

    /**
     * The animated views are hidden instantly and only the card animates. The end action hands
     * control to the controller after the 100 ms card exit.
     */
    private void animateOut(View[] animatedViews, BubbleController callback) {
        hideViews(animatedViews);
        binding.card.animate()
                .scaleX(0.2f)
                .scaleY(0.9f)
                .translationX(350)
                .alpha(0.5f)
                .setDuration(100)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(callback::refreshBoardingPass)
                .start();
    }

    /**
     * On hide, the bar, indicator and footer slide 100 px down and fade out. On show, they return
     * to offset 0 and full alpha.
     */
    private void animateViews(boolean show) {
        View[] views = {binding.buttonBar, binding.circleIndicator, binding.footer};
        for (View view : views) {
            view.animate()
                    .translationY(show ? 0 : 100)
                    .alpha(show ? 1f : 0f)
                    .setInterpolator(new DecelerateInterpolator(1.5f))
                    .setDuration(show ? 300 : 150)
                    .start();
        }
    }

    private void hideViews(View[] animatedViews) {
        for (View view : animatedViews) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void revealViews(View[] animatedViews, boolean isPriorityBoarding, boolean priorityOverride) {
        animateZoomIn(binding.primaryButton);
        animateZoomIn(binding.secondaryButton);
        fadeInViews(animatedViews, isPriorityBoarding, priorityOverride);
        binding.card.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .alpha(1f)
                .setInterpolator(new DecelerateInterpolator(1.5f))
                .setDuration(300)
                .start();

    }

    /**
     * Grows the view to 1.2, then settles it to 1.0 through animateZoomOut. The end action also
     * clears helper.isLocked, so with both buttons it is cleared twice.
     */
    private void animateZoomIn(final View view) {
        view.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(150)
                .withEndAction(() -> {
                    animateZoomOut(view);
                    helper.isLocked = false;
                })
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

    }

    /**
     * The primary button starts at scale 0, but the secondary button and the card's alpha keep
     * whatever values they already had.
     */
    private void resetViews(View[] animatedViews) {
        showViews(animatedViews);
        binding.primaryButton.setScaleX(0);
        binding.primaryButton.setScaleY(0);
        binding.buttonBar.setAlpha(0);
        binding.buttonBar.setTranslationY(100);
        binding.circleIndicator.setAlpha(0f);
        binding.circleIndicator.setTranslationY(100);
        binding.footer.setAlpha(0f);
        binding.footer.setTranslationY(100);
        binding.backgroundOverlay.setAlpha(0f);
        binding.card.setScaleX(0.2f);
        binding.card.setScaleY(0.9f);
        binding.card.setTranslationX(350);

    }

    /**
     * Each view fades from the alpha 0 and 100 px offset set by showViews to its target, after a
     * 100 ms delay. For example, with isPriorityBoarding true, secondActionButton ends at 0.3 and
     * the rest at 1.
     */
    private void fadeInViews(View[] animatedViews, boolean isPriorityBoarding, boolean priorityOverride) {
        for (View view : animatedViews) {
            //Dim airport label alpha for priority boarding
            float alpha = view == binding.secondActionButton && isPriorityBoarding ? 0.3f : 1f;
            //Dim nfc message when overridden
            alpha = (view == binding.thirdActionButton && priorityOverride) ? 0.3f : alpha;
            view.animate().alpha(alpha).setDuration(100).setStartDelay(100).translationX(0)
                    .setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    private void animateZoomOut(View button) {
        button.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(100)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();

    }

    private void showViews(View[] animatedViews) {
        for (View view : animatedViews) {
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            view.setTranslationX(100);
        }
    }

    /**
     * Pulses a view to 1.2 and then runs endAction. It never scales the view back.
     */
    void animateScale(View view, final Runnable endAction) {
        view.animate()
                .scaleY(1.2f)
                .scaleX(1.2f)
                .setDuration(100)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(endAction)
                .start();
    }

    void clearAnimations(View[] animatedViews) {
        binding.circleIndicator.clearAnimation();
        binding.footer.clearAnimation();
        binding.buttonBar.clearAnimation();
        binding.backgroundOverlay.clearAnimation();
        binding.card.clearAnimation();
        for (View view : animatedViews) {
            view.clearAnimation();
        }
    }

    void dismiss(View[] animatedViews, BubbleController controller, View button, View cancelButton) {
        // While the state reports blocked, the whole dismissal is skipped and no controller
        // callback fires.
        if (helper.isBlocked()) return;
        shrinkView(button);
        shrinkView(cancelButton);
        animateViews(false);
        animateAlpha(false);
        animateOut(animatedViews, controller);
    }

    void show(View[] animatedViews, boolean isPriorityBoarding, boolean priorityOverride) {
        // resetViews must run first, because the animations that follow start from the values it
        // sets.
        resetViews(animatedViews);
        animateViews(true);
        animateAlpha(true);
        revealViews(animatedViews, isPriorityBoarding, priorityOverride);
    }

    void shrinkView(View button) {
        button.animate()
                .scaleY(0)
                .scaleX(0)
                .setDuration(100)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }
}
