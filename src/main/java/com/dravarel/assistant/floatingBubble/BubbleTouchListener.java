/*
 * Turns raw touches on the bubble view into drag, snap, fling-to-exit and tap behaviour. Each
 * event goes first to a gesture detector (for down, tap and downward swipe), then through the
 * BubbleState checks, then to BubbleTouchTracker, which reports whether a drag is under way. While
 * dragging, moveBubble shows the exit target, slides the bubble into it when they overlap, or
 * moves the bubble and its border. On release, endDrag snaps it to an edge through BubbleBounds
 * unless it is over the exit. The animatingToExit and snapPending flags carry state from one move
 * event to the next, and resetState clears them.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;

import com.dravarel.assistant.App;
import com.dravarel.assistant.floatingBubble.state.BubbleState;
import com.dravarel.assistant.floatingBubble.touch.BubbleBounds;
import com.dravarel.assistant.floatingBubble.touch.BubbleGestureListener;
import com.dravarel.assistant.floatingBubble.touch.BubbleTouchTracker;

public class BubbleTouchListener implements View.OnTouchListener, BubbleGestureListener.Callback {

    /**
     * Set by the component injection in the constructor; every handler below expects them to be
     * non-null.
     */
    BubbleDimens positionHelper;
    BubbleTouchTracker touchTracker;
    BubbleBounds snapBounds;
    BubbleState dragState;

    /**
     * Set once the slide into the exit has started, so later moves neither restart it nor move the
     * bubble.
     */
    private boolean animatingToExit = false;
    /**
     * Set when the finger leaves the exit zone during the slide, so the next move animates back to
     * the finger instead of jumping.
     */
    private boolean snapPending = false;
    // Ignore the rest of a gesture that began while dragging was blocked
    private boolean ignoreTouches = false;
    private GestureDetectorCompat gestureDetectorCompat;
    private Context context;
    private BubbleController bubbleController;
    /**
     * Kept for onMove, which runs the most recent event through the tracker again.
     */
    private MotionEvent lastEvent;

    BubbleTouchListener(Context context, View view, BubbleController bubbleController) {
        this.context = context;
        // The gesture detector is built last from the gestureListener field; Java runs field
        // initialisers before the constructor body, so that field is already set.
        view.setOnTouchListener(this);
        this.bubbleController = bubbleController;
        ((App) context.getApplicationContext()).getComponent().inject(this);
        gestureDetectorCompat = new GestureDetectorCompat(context, gestureListener);
    }

    /**
     * This part is used to manage the throw of the bubble
     *
     * @param yVelocity The velocity in the y axis.
     */
    private void handleFling(float yVelocity) {
        int x = touchTracker.getPositionX();
        int bubbleHeight = positionHelper.getImageHeight();
        int maxX = positionHelper.getMaxX();
        // The threshold is ten times the scaled minimum fling velocity; if that is 50 px/s, the
        // swipe must go faster than 500 px/s.
        int minIgnoreThreshold = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 10;
        // Example: with bubble height 100 and maxX 1000, x must lie in 50..950, away from both
        // side edges, before a fast downward swipe sends the bubble into the exit.
        if (x >= bubbleHeight / 2 && x <= maxX - bubbleHeight / 2 && Math.abs((int) yVelocity) > minIgnoreThreshold) {
            bubbleController.animateExitIn(true);
        }
    }

    /**
     * Check if the bubble is outside of the given zone
     *
     * @param available        The maximum size that the bubble can move
     * @param bubbleOriginLeft The origin point on the Left
     * @param bubbleOriginTop  The origin point on the Top
     * @return Return true if the bubble is outside of the zone either on x or y axis, if not return false.
     */
    private boolean isOutOfBounds(final Rect available, final int bubbleOriginLeft, final int bubbleOriginTop) {
        // The horizontal extent uses getImageHeight and the vertical one uses getImageWidth.
        // Example: with available.left 200, height 80 and origin left 120, 200 ≤ 200, so the
        // bubble is out on the left.
        boolean exitLeft = bubbleOriginLeft + positionHelper.getImageHeight() <= available.left;
        boolean exitRight = bubbleOriginLeft >= available.right;
        boolean exitTop = bubbleOriginTop + positionHelper.getImageWidth() <= available.top;
        boolean exitBottom = bubbleOriginTop >= available.bottom;
        return exitLeft || exitRight || exitTop || exitBottom;
    }

    @Override
    public void onBubbleDown() {
        // No pressed state is shown while the drag state is locked.
        if (!dragState.isLocked) {
            bubbleController.setPressed(true);
        }
    }

    @Override
    public void onBubbleTap() {
        // Taps are ignored while the drag state is blocked or the exit target is showing;
        // otherwise the drag state is reset before the pass view is refreshed.
        if (!dragState.isBlocked() && !bubbleController.isExitVisible()){
            resetState();
            bubbleController.refreshBoardingPass();
        }
    }

    void onMove() {
        if (!dragState.isBlocked()) {
            // Uses the last event that onTouch saw, so lastEvent must already be set when this is
            // called.
            boolean dragging = touchTracker.trackTouch(lastEvent);
            if (touchTracker.isReleased()) {
                endDrag();
            } else if (dragging) {
                moveBubble();
            }
        }
    }

    private void endDrag() {
        bubbleController.setPressed(false);
        // When released over the exit, the bubble stays where it is and the tracker state is kept;
        // otherwise it snaps to an edge and the state is cleared.
        if (!bubbleController.isOverlappingExit()) {
            updateBubblePosition();
            resetState();
        }
        if (bubbleController.isExitVisible()) {
            bubbleController.setExitTargetVisible(false);
        }
    }

    private boolean isOutsideExitZone() {
        return isOutOfBounds(bubbleController.getExitZoneBounds(), touchTracker.getPositionX(), touchTracker.getPositionY());
    }

    private void updateBubblePosition() {
        //Update snapBounds
        syncPosition();
        // The bounds must be filled from the tracker first, because update works out the snap
        // point from them.
        snapBounds.update();
        //updating the bubble
        int snapX = snapBounds.getSnapX();
        // Snap targets are clamped to the range 0 to the maximum: snapX -20 gives 0, and snapX
        // 1200 with maxX 1000 gives 1000.
        touchTracker.setOffsetX(Math.min(Math.max(0, snapX), positionHelper.getMaxX()));

        int snapY = snapBounds.getSnapY();
        touchTracker.setOffsetY(Math.min(Math.max(0, snapY), positionHelper.getMaxY()));
        // Worked out again after the offsets change, using the current maxima.
        touchTracker.updateRatio(positionHelper.getMaxX(), positionHelper.getMaxY());
        bubbleController.animateToEdge();
    }

    private void syncPosition() {
        snapBounds.setParentWidth(positionHelper.getScreenWidth());
        // Bounds height takes getImageWidth, width takes getImageHeight, and parent height takes
        // getStatusBarHeight.
        snapBounds.setHeight(positionHelper.getImageWidth());
        snapBounds.setWidth(positionHelper.getImageHeight());
        snapBounds.setParentHeight(positionHelper.getStatusBarHeight());
        snapBounds.setOriginX(touchTracker.getOffsetX());
        snapBounds.setOriginY(touchTracker.getOffsetY());
        snapBounds.setMarginX(touchTracker.getDeltaX());
        snapBounds.setMarginY(touchTracker.getDeltaY());
    }

    private boolean isFlingOrSnap() {
        int y = touchTracker.getPositionY();
        int x = touchTracker.getPositionX();
        // isOnCursor needs y between maxY minus the image width and maxY, and x within two image
        // heights of the horizontal centre. Example: maxX 1000 and height 80 give x in 340..660.
        boolean isAtBottom = y >= (positionHelper.getMaxY() - positionHelper.getImageWidth());
        boolean isAtTop = y <= positionHelper.getMaxY();
        boolean isAtVerticalAxis = x >= (positionHelper.getMaxX() / 2 - positionHelper.getImageHeight() * 2) &&
                x <= (positionHelper.getMaxX() / 2 + positionHelper.getImageHeight() * 2);
        boolean isOnCursor = isAtBottom && isAtTop && isAtVerticalAxis;
        // A tracker delta above 50 on either axis also counts; deltaX -60 is enough.
        boolean hasJumped = Math.abs(touchTracker.getDeltaX()) > 50 ||
                Math.abs(touchTracker.getDeltaY()) > 50;
        return isOnCursor || hasJumped;
    }

    private void moveBubble() {

        // The exit target appears the first time either condition holds, and that move does
        // nothing else.
        if (isFlingOrSnap() && !bubbleController.isExitVisible()) {

            bubbleController.setExitTargetVisible(true);

        } else {
            // Inside the exit zone, the slide to the centre (maxX/2, maxY/2) starts once, and
            // animatingToExit blocks it from starting again.
            if (!isOutsideExitZone() && bubbleController.isExitVisible()) {
                if (bubbleController.isOverlappingExitZone() && !animatingToExit) {
                    //If overlapping but the exit view still visible, then slide into the exit
                    bubbleController.animateToBorder(true, positionHelper.getMaxX() / 2, positionHelper.getMaxY() / 2);
                    bubbleController.animateExitIn(false);
                    animatingToExit = true;
                }
            } else if (animatingToExit) {
                //If it's outside the exit view then delay the animation to the border
                animatingToExit = false;
                snapPending = true;
            }
            // A position beyond the screen size falls back to the maximum: with screenWidth 1080
            // and maxX 1000, x 1100 gives 1000, while x 1050 stays 1050.
            int borderX;
            int borderY;

            //Calculate the border positionX
            if (touchTracker.getPositionX() <= positionHelper.getScreenWidth()) {
                borderX = touchTracker.getPositionX();
            } else {
                borderX = positionHelper.getMaxX();
            }
            //Calculate the border positionY
            if (touchTracker.getPositionY() <= positionHelper.getScreenHeight()) {
                borderY = touchTracker.getPositionY();
            } else {
                borderY = positionHelper.getMaxY();
            }
            //Update the bubble position
            if (snapPending) {
                // This happens once after the finger leaves the exit zone: the bubble animates
                // back to the finger, then the flag is cleared so later moves follow the finger
                // directly.
                bubbleController.animateTo(borderX, borderY);
                bubbleController.animateToBorder(true, borderX, borderY);
                snapPending = false;
            } else if (!animatingToExit) {
                // A normal drag moves the bubble at once and updates the border without animation;
                // while the bubble slides into the exit, the finger does not move it.
                bubbleController.moveBubble(borderX, borderY);
                bubbleController.animateToBorder(false, borderX, borderY);
            }
        }
    }

    private BubbleGestureListener gestureListener = new BubbleGestureListener(this) {
        @Override
        public boolean onSwipe(SwipeDirection direction, float velocityX, float velocityY) {
            // Only downward swipes are handled here; other directions return false.
            if (direction == SwipeDirection.Down) {
                handleFling(velocityY);
                return true;
            }
            return false;
        }
    };

    void resetState() {
        touchTracker.reset();
        snapPending = false;
        animatingToExit = false;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // The gesture detector sees every event, including those ignored below, so taps and swipes
        // are still detected and their callbacks apply their own checks.
        gestureDetectorCompat.onTouchEvent(event);
        lastEvent = event;

        // A cancelled gesture is ended like a release, and processing then goes on.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            endDrag();
        }

        // A pending isDragging flag on the shared state uses up exactly one event and is then
        // cleared.
        if (dragState.isDragging.get()){
            dragState.isDragging.set(false);
            return false;
        }

        if (dragState.isBlocked()) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                ignoreTouches = true;
            else if (event.getActionMasked() == MotionEvent.ACTION_UP)
                ignoreTouches = false;

            return false;
        }

        // An up also clears the flag when no block is in place, so the next gesture starts fresh.
        if (event.getActionMasked() == MotionEvent.ACTION_UP)
            ignoreTouches = false;

        if (ignoreTouches)
            return false;

        // The return value tells the view whether this listener consumed the event; it is true
        // only while dragging.
        boolean isDragging = touchTracker.trackTouch(event);
        if (touchTracker.isReleased()) {
            endDrag();
        } else if (isDragging) {
            moveBubble();
        }
        return isDragging;
    }
}
