/*
 * Runs the entrance and exit animations for two groups of views: main views scale between zero and
 * full size, and text views slide between their place and 1500 pixels below it. playEntrance snaps
 * every view to the hidden state and then animates it back. playExit reverses that and reports to
 * an NfcFragmentInterface. Every view's exit animation carries the same callback, so two flags
 * make sure close and restoreBubble each run at most once per animator.
 */
package com.dravarel.assistant.nfcTransfer;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.List;

public final class NfcAnimator {

    /**
     * Set by the first text view that ends its exit, so the end actions of the others skip close.
     * It is never reset, so a second playExit on the same instance calls nothing.
     */
    private boolean closeDispatched;
    private boolean restoreDispatched;

    private final List<View> mainViews;
    private final List<View> textViews;


    /**
     * The wildcard lists are cast without a check; this class only reads them and never adds to
     * them.
     */
    public NfcAnimator(List<? extends View> mainViewsList, List<? extends View> textViewsList) {
        this.mainViews = (List<View>) mainViewsList;
        this.textViews = (List<View>) textViewsList;
    }

    /**
     * Sets the start state at once, with no animation, so that showViews has something to animate
     * from.
     */
    private void hideViews() {
        for (View view : mainViews) {
            view.setScaleX(0f);
            view.setScaleY(0f);
        }
        for (View view : textViews) {
            view.setTranslationY(1500);
        }
    }

    /**
     * Main views grow over 400 ms after a 400 ms delay, ending at 800 ms. Text starts at 550 ms
     * and lands at 950 ms, just after the views above it.
     */
    private void showViews() {
        for (View view : mainViews) {
            view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(400)
                    .setStartDelay(400)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }
        for (View view : textViews) {
            view.animate()
                    .translationY(0)
                    .setDuration(400)
                    .setStartDelay(550)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }
    }

    public void playEntrance() {
        hideViews();
        showViews();
    }

    /**
     * Main views shrink at once over 400 ms. Text waits 400 ms and then falls over 1000 ms, ending
     * at 1400 ms. restoreBubble fires when the first main view starts and close when the first
     * text view ends, so restoreBubble always comes first. With an empty textViews close never
     * runs, and with an empty mainViews restoreBubble never runs.
     */
    public void playExit(final NfcFragmentInterface fragment) {
        for (View view : textViews) {
            view.animate()
                    .translationY(1500)
                    .setDuration(1000)
                    .setStartDelay(400)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (!closeDispatched) {
                                closeDispatched = true;
                                fragment.close();
                            }
                        }
                    })
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }
        for (View view : mainViews) {
            view.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(400)
                    .withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            if (!restoreDispatched) {
                                restoreDispatched = true;
                                fragment.restoreBubble();
                            }
                        }
                    })
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }
    }

}
