/*
 * Extends ScrollView so a drag past the top or bottom over-scrolls by a capped amount and animates
 * back on release. A message view at the top of the content fades as it scrolls away and is kept
 * scrolled out of sight unless firstSwipe is set. dispatchTouchEvent drives everything:
 * ACTION_DOWN resets the per-drag fields, ACTION_MOVE measures the drag and over-scrolls at an
 * edge, and ACTION_UP either calls the listener after a long pull at the top or settles the
 * scroll. The overScrollBy override takes its allowance from scrollState, which fling sets and
 * ACTION_DOWN resets.
 */
package com.dravarel.assistant.floatingBubble.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ScrollView;

import com.dravarel.assistant.util.DeferredAnimationListener;

public class OverScrollView extends ScrollView {

    private OnOverScrollListener overScrollListener;
    /**
     * Pixel limits set by initDimensions. maxOverScroll caps a downward pull and sets the
     * listener's pull threshold, snapDistance caps an upward pull, and flingThreshold is the
     * allowance overScrollBy uses while scrolling is stopped.
     */
    private int maxOverScroll;
    private int snapDistance;
    private int flingThreshold;
    private int animationDuration;
    /**
     * Raw screen Y at ACTION_DOWN. Every move is measured against it, so dragOffset is the total
     * drag, positive when the finger moves up.
     */
    private float lastTouchY;
    private int dragOffset;
    /**
     * While animating is true, dispatchTouchEvent swallows every event. userDragging is true only
     * during a handled move, and it stops onLayout from snapping the scroll.
     */
    private boolean animating;
    private boolean userDragging;
    /**
     * Set while the listener runs, so over-scroll calls made during that time do nothing.
     */
    private boolean scrollLocked;
    /**
     * Scroll position where bottom over-scroll started; 0 means it has not been set yet.
     */
    private int anchorScrollY;
    /**
     * Drag distance already spent on normal scrolling before an edge was reached. It is subtracted
     * so that over-scroll starts from zero.
     */
    private int overScrollAdjust;
    private int previousOffset = 0;
    /**
     * Checked at release to tell whether the drag began within 110% of the message view's height.
     */
    private int scrollYAtDown = 0;
    private ScrollState scrollState = ScrollState.STOPPED;
    private View nfcMessageView;
    /**
     * When true, the message view stays shown: onLayout keeps the scroll at 0 and the release
     * logic treats the view's height as 0.
     */
    private boolean firstSwipe;

    public OverScrollView(Context context) {
        super(context);
        dragOffset = anchorScrollY = overScrollAdjust = 0;
        initDimensions();
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragOffset = anchorScrollY = overScrollAdjust = 0;
        initDimensions();
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragOffset = anchorScrollY = overScrollAdjust = 0;
        initDimensions();
    }

    /**
     * Over-scrolls to anchor + offset through overScrollBy, so the result is clamped by the
     * allowance chosen in that override.
     */
    private void overScrollByAmount(int offset, int anchor) {

        if (scrollLocked) {
            return;
        }

        overScrollBy(
                0,
                offset,
                0,
                anchor,
                0,
                getChildAt(0).getHeight(),
                0,
                maxOverScroll,
                true);
    }

    /**
     * Stops a running return animation at its current scroll and reapplies that scroll as the drag
     * offset. lastTouchY moves by the same amount so that a new drag continues from that point.
     */
    private void settleAnimation() {

        Animation runningAnimation = getAnimation();
        if ((runningAnimation != null)) {
            clearAnimation();
            if (runningAnimation instanceof OverScrollAnimation) {
                dragOffset = getScrollY();
                lastTouchY = lastTouchY + dragOffset;
                overScrollByAmount(dragOffset, 0);
            }
        }
    }

    private void animateBackTo(int from, int to) {

        if (scrollLocked) {
            return;
        }

        // from + to is the starting scroll. A release at dragOffset -60 with a 100px message view
        // passes from -160 and to 100, so the animation runs from -60 to 100.
        OverScrollAnimation returnToPosition = new OverScrollAnimation(from + to, to, getChildAt(0).getHeight());
        returnToPosition.setDuration(animationDuration);
        returnToPosition.setInterpolator(new AccelerateDecelerateInterpolator());
        returnToPosition.setAnimationListener(new DeferredAnimationListener() {
            @Override
            public void onAnimationComplete() {
                animating = false;
            }

            @Override
            public void onAnimationBegin() {
                animating = true;
            }
        });
        startAnimation(returnToPosition);
    }

    /**
     * Converts dp to px: at density 2 this gives 200px, 20px and 100px. The return animation lasts
     * 400ms.
     */
    public void initDimensions() {
        float density = getContext().getResources().getDisplayMetrics().density;
        maxOverScroll = (int) (100 * density);
        snapDistance = (int) (10 * density);
        flingThreshold = (int) (50 * density);
        animationDuration = 400;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        float y = event.getRawY();
        // Reset on every event so a parent can intercept, unless a handled move below claims the
        // gesture again.
        requestDisallowInterceptTouchEvent(false); // By default, give control to the view

        if (animating) {
            return true;
        }
        userDragging = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (scrollLocked) {
                    return false;
                }

                userDragging = true;
                dragOffset = (int) (lastTouchY - y);

                // Prevent jumpy behavior when over-scrolling at the top
                if ((dragOffset < 0 && getScrollY() <= 0)) {
                    // Captured once per drag. If the finger moved 30px down before the top was
                    // reached, previousOffset is -30, so a following drag of -35 becomes -5.
                    if (overScrollAdjust >= 0)
                        overScrollAdjust = previousOffset;
                    dragOffset -= overScrollAdjust;
                }

                // Prevent jumpy behavior when over-scrolling at the bottom
                if (dragOffset > 0 && getScrollY() + getHeight() >= getChildAt(0).getHeight()) {
                    if (overScrollAdjust <= 0)
                        overScrollAdjust = previousOffset;
                    dragOffset -= overScrollAdjust;
                }

                // Stored before capping, so any adjustment captured later uses the raw drag.
                previousOffset = dragOffset;


                // Cap offset
                if (dragOffset < -maxOverScroll) {
                    dragOffset = -maxOverScroll;
                } else if (dragOffset > snapDistance) {
                    dragOffset = snapDistance;
                }

                // A downward pull goes to ScrollView while the content can still scroll up; only
                // at the top does it over-scroll from scroll position 0.
                if (dragOffset < 0) {
                    if (this.getScrollY() > 0) {
                        return super.dispatchTouchEvent(event);
                    }
                    overScrollByAmount(dragOffset, 0);
                } else {
                    if (this.getScrollY() + this.getHeight() < this.getChildAt(0).getHeight()) {
                        return super.dispatchTouchEvent(event);
                    }

                    // If the anchor isn't set yet, use the current scroll position
                    if (anchorScrollY == 0) {
                        anchorScrollY = getScrollY();
                    }

                    overScrollByAmount(dragOffset, anchorScrollY);
                }


                // Stops ancestors from taking the drag while the view over-scrolls. Returning true
                // keeps ScrollView from also scrolling.
                requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_DOWN:
                // STOPPED makes overScrollBy use flingThreshold for this drag.
                scrollState = ScrollState.STOPPED;
                lastTouchY = event.getRawY();
                settleAnimation();

                // Reset values that accumulate along the drag
                dragOffset = 0;
                overScrollAdjust = 0;
                previousOffset = 0;
                anchorScrollY = 0;
                scrollYAtDown = getScrollY();

                return super.dispatchTouchEvent(event);

            // CANCEL falls through into the release handling below, except for the listener check,
            // which requires ACTION_UP.
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:
                // Only a released drag can trigger the over-scroll listener
                if (event.getAction() == MotionEvent.ACTION_UP && dragOffset < 0 && nfcMessageView != null) {
                    boolean ofTopHalf = scrollYAtDown < (nfcMessageView.getHeight() * 1.1);
                    // True when the finger ended at least maxOverScroll below where it went down.
                    // With maxOverScroll 200, a 250px pull gives -125.
                    boolean isStrongerFling = (int) (((lastTouchY - y) * 100) / maxOverScroll) <= -100;
                    boolean dragUp = getScrollY() < 0;
                    if (isStrongerFling && dragUp && ofTopHalf) {
                        scrollLocked = true;
                        // scrollLocked is still true here, so any over-scroll or return animation
                        // requested during the callback is ignored.
                        overScrollListener.onOverScrollReleased();

                        firstSwipe = false;
                    }
                }

                scrollLocked = false;
                int scrollY = getScrollY();
                // Drags shorter than 5px go to ScrollView as normal input.
                if (Math.abs(dragOffset) < 5)
                    return super.dispatchTouchEvent(event);

                // A shown message view (firstSwipe) counts as height 0, so the release never
                // scrolls to hide it.
                int nfcMessageViewHeight = (nfcMessageView == null || firstSwipe) ? 0 : nfcMessageView.getHeight();

                if (scrollY < nfcMessageViewHeight) {
                    if (scrollY > 0)
                        // Released part way: scroll back so the message view is hidden
                        smoothScrollTo(0, nfcMessageViewHeight);
                    else
                        // Handle case where scroll position is not positive (when dragging down from the top)
                        animateBackTo(dragOffset - nfcMessageViewHeight, nfcMessageViewHeight);

                    // Returning false keeps the release from ScrollView, so no fling starts.
                    return false;
                }

                // Over-scrolled past the bottom: animate back
                if ((scrollY + this.getHeight() >= this.getChildAt(0).getHeight())) {
                    // If the anchor isn't set yet, use the current scroll position
                    if (anchorScrollY == 0) {
                        anchorScrollY = getScrollY();
                    }
                    // Animates from anchor + dragOffset back to the anchor, for example from 915
                    // to 900.
                    animateBackTo(dragOffset, anchorScrollY);
                    return false;
                }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Negative velocity means a fling toward the top; overScrollBy reads this state.
        this.scrollState = velocityY < 0 ? ScrollState.FLING_TOP : ScrollState.FLING_BOTTOM;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Snaps only when resting at the top, so it does not interfere with drags or animations.
        if (nfcMessageView == null || getScrollY() != 0 || userDragging || animating)
            return;

        // With firstSwipe the message stays fully shown at scroll 0; otherwise it is made
        // transparent and scrolled out of view by its own height.
        int scroll = firstSwipe ? 0 : nfcMessageView.getHeight();
        float alpha = firstSwipe ? 1 : 0;

        nfcMessageView.setAlpha(alpha);
        smoothScrollTo(0, scroll);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (nfcMessageView == null)
            return;

        int height = nfcMessageView.getHeight();
        float scrollY = getScrollY();
        float alpha;

        // Alpha falls linearly from 1 at scroll 0 to 0 at the message height, so scroll 25 of 100
        // gives 0.75. A negative scroll gives values above 1.
        if (scrollY < height) {
            float maxHeightScroll = (float) height;
            alpha = Math.abs(scrollY - maxHeightScroll) / (float) height;
            nfcMessageView.setAlpha(alpha);
        } else if (nfcMessageView.getAlpha() != 0) {
            nfcMessageView.setAlpha(0);
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The passed limit is replaced: flingThreshold while stopped, the negated message height
        // during a fling toward the top, and 0 after a fling toward the bottom or when there is no
        // message view.
        maxOverScrollY = 0;
        if (nfcMessageView != null) {
            switch (scrollState) {
                case STOPPED:
                    maxOverScrollY = flingThreshold;
                    break;
                case FLING_TOP:
                    maxOverScrollY = -nfcMessageView.getHeight();
                    break;
            }
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void setOnOverScrollListener(OnOverScrollListener listener) {
        overScrollListener = listener;
    }

    public interface OnOverScrollListener {
        void onOverScrollReleased();
    }

    public void setNfcMessageView(View scrollUpMessage) {
        this.nfcMessageView = scrollUpMessage;
    }

    public void setFirstSwipe(boolean value) {
        this.firstSwipe = value;
    }

    enum ScrollState {
        FLING_TOP,
        FLING_BOTTOM,
        STOPPED
    }

    /**
     * Carries out the return animation by setting the scroll to the interpolated offset on each
     * frame.
     */
    private class OverScrollAnimation extends Animation {
        private final int startOffset;
        private final int endOffset;
        private final int amountOverScroll;
        private final int offsetCorrection;

        OverScrollAnimation(int start, int end, int amountOverScroll) {
            this.offsetCorrection = -start;
            this.startOffset = start;
            this.endOffset = end;
            this.amountOverScroll = amountOverScroll;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int offset = startOffset + (int) ((endOffset - startOffset) * interpolatedTime);
            // A delta of offset - startOffset, added to a scroll of startOffset, makes the new
            // scroll equal offset before clamping.
            overScrollBy(0, offset + offsetCorrection, 0, startOffset, 0, amountOverScroll, 0, maxOverScroll, true);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
