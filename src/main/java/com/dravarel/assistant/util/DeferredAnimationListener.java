/*
 * Animation listener that pairs start and end. onAnimationBegin runs on start only if no end has
 * been seen yet, and onAnimationComplete runs on end only after a start. If end arrives first,
 * neither runs. The flags are never reset.
 */
package com.dravarel.assistant.util;

import android.view.animation.Animation;

public abstract class DeferredAnimationListener implements Animation.AnimationListener {
    private boolean ended;
    private boolean started;

    public abstract void onAnimationBegin();
    public abstract void onAnimationComplete();

    @Override
    public void onAnimationEnd(Animation animation) {
        if (started) {
            onAnimationComplete();
        } else {
            ended = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        started = true;
        if (ended) {
           return;
        }
        onAnimationBegin();
    }
}
