/*
 * Draws an oval background with a second, priority oval on top whose opacity comes from
 * overlayAlpha. Callers either set an alpha at once through setBackgroundOverlayAlpha or fade to
 * it through onProgress. Both first cancel any running fade, so only one animator writes
 * overlayAlpha at a time. Each change of value redraws the view through setVisibilityIntern.
 */
package com.dravarel.assistant.floatingBubble;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dravarel.assistant.R;

public class BackgroundView extends View implements BackgroundOverlayListener {

    private Drawable backgroundDrawable;
    private Drawable priorityBackgroundDrawable;

    /**
     * Current opacity of the priority oval, from 0 to 1; onDraw scales it to the drawable's 0–255
     * range.
     */
    private float overlayAlpha;

    private ValueAnimator alphaAnimator;

    public BackgroundView(Context context) {
        this(context, null);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources r = context.getResources();
        backgroundDrawable = r.getDrawable(R.drawable.oval_background);
        priorityBackgroundDrawable = r.getDrawable(R.drawable.oval_priority_background);
    }

    private void cancelAnimation() {
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
    }

    private void setVisibilityIntern(float alpha) {
        if (alpha != overlayAlpha) {
            overlayAlpha = alpha;
            invalidate();
        }
    }

    /**
     * Set the background visibility
     *
     * @param alpha Alpha's value, starting at 0 (totally transparent) to 1 (totally opaque).
     */
    @Override
    public void onProgress(float alpha, long duration) {
        cancelAnimation();
        // The fade starts from the current overlayAlpha, so an interrupted fade carries on from
        // where it stopped instead of jumping. For example, cancelling at 0.4 and asking for 0
        // fades from 0.4 to 0 over the new duration.
        alphaAnimator = ValueAnimator.ofFloat(overlayAlpha, alpha).setDuration(duration);
        alphaAnimator.addUpdateListener(animator -> setVisibilityIntern((float) animator.getAnimatedValue()));
        alphaAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bounds are set again on every draw so that both ovals follow the view's current size.
        backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        backgroundDrawable.draw(canvas);
        if(overlayAlpha >= 0) {
            priorityBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            // Rounded into the drawable range: 0.5 gives 128 (127.5 rounded up) and 1 gives 255.
            priorityBackgroundDrawable.setAlpha(Math.round(overlayAlpha * 255));
            priorityBackgroundDrawable.draw(canvas);
        }
    }

    @Override
    public void setBackgroundOverlayAlpha(float alpha) {
        cancelAnimation();
        setVisibilityIntern(alpha);
    }
}
