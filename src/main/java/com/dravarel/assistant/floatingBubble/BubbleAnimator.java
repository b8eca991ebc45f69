/*
 * Runs the floating bubble's animations. The bubble window is moved by writing animated values
 * into its WindowManager layout params, while scale, translation and visibility are animated on
 * the child views. The entry points for press, drag to exit, bounce back, dock, show and hide
 * chain into each other through end actions and animator listeners. For example,
 * animatePress(true) grows the icon, shrinks it, and then expandIntoPass grows the background into
 * the boarding pass. Flags on the shared BubbleState are raised and lowered around these
 * animations. The constructor hands the instance to the App component for injection, and
 * dockAnimator, dimensions, state and positionProvider are then used without null checks.
 */
package com.dravarel.assistant.floatingBubble;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.floatingBubble.state.BubbleState;
import com.dravarel.assistant.floatingBubble.touch.BubbleTouchTracker;
import com.dravarel.assistant.util.AnimationHelper;
import com.dravarel.assistant.util.DampedOscillationInterpolator;
import com.dravarel.assistant.util.HtmlFormatter;
import com.dravarel.assistant.util.pager.AnimationCancelListener;

import java.util.Arrays;

public class BubbleAnimator {

    /**
     * Moves the window in animateToEdge, and is stopped together with everything else in
     * cancelAllAnimations.
     */
    WindowPositionAnimator dockAnimator;

    BubbleDimens dimensions;

    private WindowManager windowManager;

    /**
     * Shared flags (isDragging, isHidden, isPaused, isExpanded, isLocked) that this class sets
     * while animations run.
     */
    BubbleState state;

    private Context context;

    private View exitContainer;
    private ImageView exitIcon;

    private View bubbleContainer;
    private ImageView bubbleIcon;
    private View backgroundView;
    private BoardingPassLayout boardingPassLayout;

    /**
     * Source of the live touch position, the stored resting offsets and the first-touch flag;
     * slideToEdge and dockBubble write the offsets back.
     */
    BubbleTouchTracker positionProvider;

    private BubbleController bubbleCallback;

    private BubbleTouchListener dismissHandler;

    /**
     * Last TRANSLATION_Y reported by the exit container's enter spring; hideExitTarget starts its
     * exit spring from this value so the container does not jump.
     */
    private int springValue;

    /**
     * Each of these sets is null until its animation first runs, which is why cancelAllAnimations
     * checks for null.
     */
    private AnimatorSet returnAnimation;
    private AnimatorSet slideAnimation;

    private AnimatorSet bounceAnimation;

    /**
     * True once the pressed scale-up has started; setPressedState reads it so a held press does
     * not restart the animation.
     */
    private boolean pressed = false;

    /**
     * True from animateScale(…, true, …) until expandIntoPass finishes, and cancelExpanding acts
     * only in that window.
     */
    private boolean isExpanding;

    /**
     * The exit container's enter spring, kept so hideExitTarget can skip it to its end.
     */
    private SpringAnimation springAnimation;

    /**
     * Fires on every change of isDragging and cancels the edge slide when the new value is false.
     * The slide's own start sets the value to true, so it does not cancel itself.
     */
    private Observable.OnPropertyChangedCallback stateChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (!state.isDragging.get()) {
                returnAnimation.cancel();
            }
        }
    };

    BubbleAnimator(BubbleController callback, View exitContainer,
                   BubbleTouchListener dismissHandler, Context service, View bubbleView, WindowManager windowManager) {
        bubbleCallback = callback;

        this.exitContainer = exitContainer;
        // Each view is looked up by id, so the exit container must hold exit_view, and the bubble
        // view must hold float_bubble_iv, background_view and simple_boarding_pass.
        exitIcon = exitContainer.findViewById(R.id.exit_view);

        this.dismissHandler = dismissHandler;

        this.context = service;

        this.bubbleContainer = bubbleView;
        bubbleIcon = bubbleView.findViewById(R.id.float_bubble_iv);
        backgroundView = bubbleView.findViewById(R.id.background_view);
        boardingPassLayout = bubbleView.findViewById(R.id.simple_boarding_pass);

        this.windowManager = windowManager;

        ((App) service.getApplicationContext())
                .getComponent()
                .inject(this);
    }

    private void showBubble() {
        // Starting at zero scale makes the grow-in begin from nothing.
        bubbleIcon.setScaleY(0);
        bubbleIcon.setScaleX(0);
        bubbleContainer.setVisibility(View.VISIBLE);
        bubbleIcon.setVisibility(View.VISIBLE);
        // Scales in from zero with an overshooting wobble, then expands unless a touch has taken
        // over.
        bubbleIcon.animate().scaleX(1F)
                .scaleY(1F)
                .setDuration(500)
                .setInterpolator(new DampedOscillationInterpolator(0.2f, 10))
                .withEndAction(() -> {
                    if (positionProvider.isFirstTouch()) {
                        // Passing false makes the slide start from the bubble's real on-screen
                        // position rather than the screen centre.
                        slideToEdge(false); // TODO check return animation
                    }
                })
                .start();
    }

    /**
     * Builds a per-frame listener that writes the animated int into lp.x or lp.y and pushes it to
     * the window. Two of these, one per axis, let a pair of animators move the window diagonally.
     */
    private ValueAnimator.AnimatorUpdateListener createPositionUpdater(
            final boolean horizontal, final View container) {
        return valueAnimator -> {
            WindowManager.LayoutParams lp = AnimationHelper.getLayoutParams(container);
            if (horizontal) {
                lp.x = (int) valueAnimator
                        .getAnimatedValue();
            } else {
                lp.y = (int) valueAnimator
                        .getAnimatedValue();
            }
            windowManager.updateViewLayout(container, lp);
        };
    }

    /**
     * Second stage of the expanding sequence: once the icon reaches the given scale it is hidden,
     * and the background takes over in expandIntoPass.
     */
    private void shrinkBubble(float scale, int duration) {
        bubbleIcon.animate().scaleX(scale)
                .scaleY(scale)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> {
                    bubbleIcon.setVisibility(View.GONE);
                    expandIntoPass();
                })
                .start();
    }

    /**
     * With delayShrink, the bubble grows, then shrinks and expands into the pass, and isExpanding is
     * set so cancelExpanding can undo it. Otherwise the icon reappears after 300 ms and the bubble
     * unlocks when the animation ends.
     */
    private void animateScale(float scale, boolean delayShrink, int duration) {
        bubbleContainer.setVisibility(View.VISIBLE);
        int bubbleStartDelay = 0;
        if (delayShrink) {
            isExpanding = true;
        } else {
            bubbleIcon.setVisibility(View.VISIBLE);
            // The 300 ms delay lets the icon reappear after the background has collapsed, when
            // this is called from dockBubble.
            bubbleStartDelay = 300;
        }

        bubbleIcon.animate().scaleX(scale)
                .scaleY(scale)
                .setDuration(duration)
                .setStartDelay(bubbleStartDelay)
                .setInterpolator(delayShrink ? new AccelerateDecelerateInterpolator() : new DampedOscillationInterpolator(0.2, 10))
                .withEndAction(() -> {
                    if (delayShrink) {
                        shrinkBubble(0, 300);
                    } else {
                        // End of the plain scale-in: the bubble is unlocked and reported as not
                        // expanded.
                        state.isLocked = false;
                        bubbleCallback.setExpanded(false);
                    }
                })
                .start();
    }

    /**
     * Slides the window over 300 ms to the exit target, from the current touch position to screen
     * centre X and the exit icon's top plus the status bar height. For example, on a 1080-wide
     * screen with the icon top at 1600 and a 60 px bar, the window goes to (540, 1660).
     */
    private void animateToPosition(ImageView exitImg, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        int startY = positionProvider.getPositionY();
        int endY = exitImg.getTop() + dimensions.getStatusBarHeight();
        int startX = positionProvider.getPositionX();
        int endX = getScreenWidth() / 2;
        slideAnimation = AnimationHelper.playTogether(
                AnimationHelper.createIntAnimator(startY, endY, 300, createPositionUpdater(false, bubbleContainer)),
                AnimationHelper.createIntAnimator(startX, endX, 300, createPositionUpdater(true, bubbleContainer)),
                interpolator);

        slideAnimation.addListener(listener);
        slideAnimation.start();
    }

    /**
     * While the move runs, the bubble is marked hidden and the exit icon scales to 1.0 for a final
     * dock or 0.8 otherwise. At the end the dismiss handler is told of the move, and a non-final
     * dock re-offsets the exit icon to the new position.
     */
    private Animator.AnimatorListener createDockListener(boolean finale) {
        return new AnimationCancelListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                state.isHidden = true;
                scaleExitIcon(finale);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                state.isHidden = false;
                dismissHandler.onMove();
                if (!finale) {
                    updateExitIconOffset(true, positionProvider.getPositionX(), positionProvider.getPositionY());
                }
            }
        };
    }

    /**
     * The centre start values use the same formulas as dockBubble. For example, on a 1080×2000
     * screen with a 150 px bubble, startX is 465, startY is 850 and endY is 510.
     */
    private void slideToEdge(boolean fromCenter) {
        int startY = context.getResources().getDisplayMetrics().heightPixels / 2 - getBubbleWidth();
        int startX = (context.getResources().getDisplayMetrics().widthPixels - getBubbleWidth()) / 2;
        // endY is taken from the centre Y before startY may be replaced, so the target height is
        // always 60% of it.
        int endY = (int) (startY * 0.6f);

        if (!fromCenter) {
            int[] location = new int[2];
            bubbleContainer.getLocationOnScreen(location);
            startX = location[0];
            startY = location[1];
        }


        // The callback is registered before the start, so it is in place for the whole run; a drag
        // ending mid-slide cancels the slide.
        state.isDragging.addOnPropertyChangedCallback(stateChangeCallback);

        // Y settles in 100 ms while X reaches the left edge in 300 ms.
        returnAnimation = AnimationHelper.playTogether(
                AnimationHelper.createIntAnimator(startY, endY, 100, createPositionUpdater(false, bubbleContainer)),
                AnimationHelper.createIntAnimator(startX, 0, 300, createPositionUpdater(true, bubbleContainer)),
                new DecelerateInterpolator(1.5f));

        returnAnimation.addListener(new AnimationCancelListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                state.isDragging.set(true);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The callback is removed before isDragging goes false, so this end does not
                // trigger a cancel of the set that is finishing.
                state.isDragging.removeOnPropertyChangedCallback(stateChangeCallback);
                state.isDragging.set(false);
                WindowManager.LayoutParams lp = AnimationHelper.getLayoutParams(bubbleContainer);
                // The final window position becomes the stored offset that animateToEdge and
                // dockBubble return to later.
                positionProvider.setOffsetX(lp.x);
                positionProvider.setOffsetY(lp.y);
            }
        });
        returnAnimation.start();
    }

    private void pulseBubble(boolean shrink) {
        // Here shrink=true means back to the normal 1.0 scale, and false means a 15% enlargement.
        float targetScale = shrink ? 1.0F : 1.15F;
        bubbleIcon.animate().scaleX(targetScale).scaleY(targetScale).start();
    }

    private void scaleExitIcon(boolean enlarge) {
        // The exit icon rests at 0.8 and grows to full size when enlarged.
        float targetScale = enlarge ? 1.0F : 0.8F;
        exitIcon.animate().scaleX(targetScale)
                .scaleY(targetScale)
                .setDuration(100)
                .start();
    }

    /**
     * isExpanded stays true only while the dock move runs.
     */
    private Animator.AnimatorListener createMoveEndListener() {
        return new AnimationCancelListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                state.isExpanded = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                state.isExpanded = false;
            }
        };
    }

    private int getScreenHeight() {
        return dimensions.getMaxY();
    }

    private int getScreenWidth() {
        return dimensions.getMaxX();
    }

    private int getBubbleHeight() {
        return dimensions.getImageHeight();
    }

    private int getBubbleWidth() {
        return dimensions.getImageWidth();
    }

    private int getBubbleX() {
        return AnimationHelper.getLayoutParams(bubbleContainer).x;
    }

    private int getBubbleY() {
        return AnimationHelper.getLayoutParams(bubbleContainer).y;
    }

    /**
     * Used when the bubble slides into the exit to hide: it pauses the bubble, enlarges the exit
     * icon, and on arrival runs hideExitTarget.
     */
    private Animator.AnimatorListener createHideEndListener() {
        return new AnimationCancelListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                state.isPaused = true;
                scaleExitIcon(true);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                state.isPaused = false;
                hideExitTarget();
            }
        };
    }

    /**
     * Shrinks the icon to nothing in 300 ms, then removes both icon and container from layout.
     */
    private void hideBubble() {
        bubbleIcon.animate()
                .scaleX(0F)
                .scaleY(0F)
                .setDuration(300)
                .withEndAction(() -> {
                    bubbleContainer.setVisibility(View.GONE);
                    bubbleIcon.setVisibility(View.GONE);
                })
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    /**
     * The background circle is centred on the stored offset. For example, offset (500, 900) with
     * size 150 puts it at (425, 825).
     */
    private void expandIntoPass() {
        final int size = (int) HtmlFormatter.convertDimension(context, bubbleContainer.getWidth());
        final int bgX = positionProvider.getOffsetX();
        final int bgY = positionProvider.getOffsetY() - size / 2;

        // During the growth the window covers the screen at the touch position, set by
        // notTouchable.
        LayoutParamsBuilder lpb = LayoutParamsBuilder.matchParent();
        lpb.setX(positionProvider.getPositionX());
        lpb.setY(positionProvider.getPositionY());
        lpb.setFullScreenLayout();
        lpb.notTouchable();

        WindowManager.LayoutParams finalLp = lpb.build();

        windowManager.updateViewLayout(bubbleContainer, finalLp);

        backgroundView.setX(bgX - size / 2);
        backgroundView.setY(bgY);
        backgroundView.setVisibility(View.VISIBLE);
        backgroundView.setScaleX(0);
        backgroundView.setScaleY(0);

        // A 20× scale over 400 ms lets the small circle fill the screen.
        backgroundView.animate()
                .scaleX(20)
                .scaleY(20)
                .setDuration(400)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> {
                    // After the growth the window becomes match-parent with setNotTouchModal, and
                    // only then is the boarding pass attached and isExpanding cleared.
                    LayoutParamsBuilder lpb1 = LayoutParamsBuilder.matchParent();
                    lpb1.setNotTouchModal();
                    WindowManager.LayoutParams params = lpb1.build();
                    windowManager.updateViewLayout(bubbleContainer, params);
                    bubbleCallback.setExpanded(true);
                    boardingPassLayout.onAttach();
                    isExpanding = false;
                })
                .start();
    }

    /**
     * Only acts during the grow-and-shrink expanding sequence; it stops both view animations and
     * returns the bubble to rest.
     */
    public void cancelExpanding() {
        if (isExpanding) {
            bubbleIcon.animate().cancel();
            backgroundView.animate().cancel();
            pressed = false;
            resetPosition();
        }
    }

    /**
     * Drops the bubble from the exit icon's top and screen centre to the given point, clamped by
     * AnimationHelper against the screen size. The 10 ms duration makes the move close to instant,
     * with a bounce ending. It ends like a non-final dock.
     */
    void animateBounce(int x, int y) {
        pulseBubble(false);
        y = AnimationHelper.clamp(y, getScreenHeight());
        int startY = exitIcon.getTop();
        int finalX = AnimationHelper.clamp(x, getScreenWidth());
        int startX = getScreenWidth() / 2;

        bounceAnimation = AnimationHelper.playTogether(
                AnimationHelper.createIntAnimator(startY, y, 10, createPositionUpdater(false, bubbleContainer)),
                AnimationHelper.createIntAnimator(startX, finalX, 10, createPositionUpdater(true, bubbleContainer)),
                new BounceInterpolator());
        bounceAnimation.addListener(createDockListener(false));
        bounceAnimation.start();
    }

    void animatePress(boolean pressed) {
        // pressed=true runs the grow, shrink and expand sequence; false just scales the icon back
        // in and unlocks.
        animateScale(1.15F, pressed, 100);
    }

    /**
     * The exit icon leans 10% of the bubble's distance from screen centre. For example, with width
     * 1080 (centre 540) and movementX 840, the icon shifts 30 px right. Outside the checked
     * ranges, the existing translation is kept.
     */
    void updateExitIconOffset(boolean animate, int movementX, int movementY) {
        int screenCenterX = getScreenWidth() / 2;
        int screenCenterY = getScreenHeight() / 2;

        float offsetX = exitIcon.getTranslationX();
        float offsetY = exitIcon.getTranslationY();

        if (movementX >= 0 && movementX <= screenCenterX * 2) {
            offsetX = (movementX - screenCenterX) * 0.1f;
        }
        // The vertical lean applies only while the bubble is in the lower half, up to one bubble
        // height below the screen.
        if (movementY >= screenCenterY &&
                movementY <= getScreenHeight() + getBubbleHeight()) {
            offsetY = (movementY - screenCenterY) * 0.1f;
        }

        if (animate) {
            exitIcon.animate().translationX(offsetX)
                    .translationY(offsetY)
                    .setDuration(100)
                    .start();
        } else {
            exitIcon.setTranslationX(offsetX);
            exitIcon.setTranslationY(offsetY);
        }
    }

    public void cancelAllAnimations() {
        // View animations are cancelled first, then the animator sets.
        for (View view : Arrays.asList(bubbleIcon, exitContainer, exitIcon, backgroundView, bubbleContainer)) {
            view.animate().cancel();
        }
        for (AnimatorSet anim : Arrays.asList(returnAnimation, bounceAnimation, slideAnimation)) {
            if (anim != null) {
                // Listeners are removed before cancel because AnimatorSet.cancel also delivers
                // onAnimationEnd, which would otherwise change state flags, offsets or the exit
                // target.
                anim.removeAllListeners();
                anim.cancel();
            }
        }
        dockAnimator.cancelAnimation(); // TODO why does this one have to be cancelled here?
    }

    void animateExitIn(boolean hiding) {
        // The bubble returns to 1.0 scale before it slides into the exit.
        pulseBubble(true);
        Animator.AnimatorListener listener = hiding ? createHideEndListener() : createDockListener(true);
        animateToPosition(exitIcon, new AccelerateDecelerateInterpolator(), listener);
    }

    void resetPosition() {
        dockBubble(false); // TODO remove the parameter
    }

    /**
     * After the scale-in, and only on the first touch, the bubble either expands into the boarding
     * pass or slides from the centre to the edge.
     */
    void animateBubbleIn(boolean openBoardingPass) {
        bubbleIcon.setScaleY(0);
        bubbleIcon.setScaleX(0);
        bubbleIcon.setVisibility(View.VISIBLE);
        bubbleIcon.animate().scaleX(1F)
                .scaleY(1F)
                .setDuration(500)
                .setInterpolator(new DampedOscillationInterpolator(0.2f, 10))
                .withEndAction(() -> {
                    if (positionProvider.isFirstTouch()) {
                        if (openBoardingPass) {
                            animatePress(true);
                        } else {
                            slideToEdge(true);
                        }
                    }
                })
                .start();
    }

    /**
     * Bounds are taken from the window position plus the image size, in screen coordinates.
     */
    Rect getBubbleBounds() {
        WindowManager.LayoutParams lp = AnimationHelper.getLayoutParams(bubbleContainer);
        final int left = lp.x;
        final int top = lp.y;
        final int right = left + getBubbleWidth();
        final int bottom = top + getBubbleHeight();
        return new Rect(left, top, right, bottom);
    }

    /**
     * With parkAtCentre, the bubble is parked at the screen centre. Without it, the X offset is reset
     * to 0 only if the anchor is exactly that centre. Either way the background collapses, and the
     * window returns to a touchable wrap-content bubble at the top start.
     */
    void dockBubble(boolean parkAtCentre) { // TODO make two methods
        // These are the screen-centre coordinates that slideToEdge uses as its centre start.
        final int xPosition = (context.getResources().getDisplayMetrics().widthPixels - getBubbleWidth()) / 2;
        final int yPosition = context.getResources().getDisplayMetrics().heightPixels / 2 - getBubbleWidth();
        final int offsetX = positionProvider.getOffsetX();
        final int offsetY = positionProvider.getOffsetY();

        if (parkAtCentre) {
            backgroundView.setX(xPosition);
            backgroundView.setY(yPosition);
            positionProvider.setOffsetX(xPosition);
            positionProvider.setOffsetY(yPosition);
        } else {
            // The X offset is cleared only when the stored offset is exactly the centre, that is,
            // left parked there by an earlier dockBubble(true).
            if (offsetX == xPosition && offsetY == yPosition) {
                backgroundView.setX(0);
                positionProvider.setOffsetX(0);

            }
        }

        backgroundView.animate()
                .scaleY(0)
                .scaleX(0)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withStartAction(() -> {
                    // For the collapse, the window is made full-screen, centred and set by
                    // notTouchable, so the shrinking circle stays visible.
                    LayoutParamsBuilder pb = LayoutParamsBuilder.matchParent();
                    pb.setX(positionProvider.getPositionX());
                    pb.setY(positionProvider.getPositionY());
                    pb.setGravity(Gravity.CENTER);
                    pb.setFullScreenLayout();
                    pb.notTouchable();
                    WindowManager.LayoutParams params = pb.build();
                    windowManager.updateViewLayout(bubbleContainer, params);
                })
                .withEndAction(() -> {
                    backgroundView.setVisibility(View.GONE);
                    // The container stays invisible here; when not parked, animateScale makes
                    // it visible again.
                    bubbleContainer.setVisibility(View.INVISIBLE);
                    LayoutParamsBuilder pb = LayoutParamsBuilder.wrapContent();
                    pb.setX(positionProvider.getPositionX());
                    pb.setY(positionProvider.getPositionY());
                    pb.setGravity(Gravity.TOP | Gravity.START);
                    pb.setFullScreenLayout();
                    pb.setNotFocusable();
                    WindowManager.LayoutParams params = pb.build();
                    windowManager.updateViewLayout(bubbleContainer, params);
                    // setExpanded(false) runs on both branches; the parked branch also unlocks.
                    bubbleCallback.setExpanded(false);
                    if (parkAtCentre) {
                        state.isLocked = false;
                        bubbleCallback.setExpanded(false);
                    } else {
                        animateScale(1.0f, false, 500);
                    }
                })
                .start();
    }

    /**
     * These are layout bounds relative to the exit icon's parent, not screen coordinates.
     */
    Rect getExitIconBounds() {
        final int left = exitIcon.getLeft();
        final int top = exitIcon.getTop();
        final int right = exitIcon.getRight();
        final int bottom = exitIcon.getBottom();
        return new Rect(left, top, right, bottom);
    }

    /**
     * Press scales to 1.15 over 60 ms only if not already pressed, setting the flag at the start.
     * Release always scales back and clears the flag at the end, so a quick re-press still sees
     * pressed=true.
     */
    void setPressedState(final boolean pressed) {
        ViewPropertyAnimator anim = null;
        if (pressed && !this.pressed) {
            anim = bubbleIcon.animate().withStartAction(() -> {
                this.pressed = true;
            }).scaleX(1.15f).scaleY(1.15f).setDuration(60).setStartDelay(0).setInterpolator(new AccelerateInterpolator());
        } else if (!pressed) {
            anim = this.bubbleIcon.animate().withEndAction(() -> {
                this.pressed = false;
            }).scaleX(1.0f).scaleY(1.0f);
        }
        if (anim != null) {
            anim.start();
        }
    }

    /**
     * The exit icon's box is widened by a fifth of the bubble size on the left, top and right, and
     * extended to the screen bottom. For example, a 150 px bubble adds 30 px on each side.
     */
    Rect getExitZoneBounds() {
        final int left = exitIcon.getLeft() - getBubbleWidth() / 5;
        final int top = exitIcon.getTop() - getBubbleHeight() / 5;
        final int right = exitIcon.getRight() + getBubbleWidth() / 5;
        final int bottom = dimensions.getScreenHeight();
        return new Rect(left, top, right, bottom);
    }

    void toggleBubbleVisibility(boolean hide) {
        if (hide) {
            hideBubble();
        } else {
            showBubble();
        }
    }

    void hideExitTarget() {
        // When the bubble was released over the exit, it disappears at once and the exit icon
        // switches to the cross_red background.
        if (bubbleCallback.isOverlappingExit()) {
            bubbleContainer.setVisibility(View.GONE);
            exitIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.cross_red));
        }

        // The exit spring runs from the enter spring's last value back to twice the bubble height,
        // the same offset the enter spring started from.
        SpringAnimation exitSpring = new SpringAnimation(exitContainer, DynamicAnimation.TRANSLATION_Y).setStartValue(springValue);
        exitSpring
                .setSpring(AnimationHelper
                        .createSpringForce(getBubbleHeight() * 2, 200, 0.75F));

        // Finishes the running enter spring so it does not fight the exit spring
        exitSpring.addUpdateListener((dynamicAnimation, value, velocity) -> {
            if (springAnimation != null && springAnimation.isRunning() && springAnimation.canSkipToEnd()) {
                springAnimation.skipToEnd();
            }
        });

        // The overlap is checked when the method is called, and that decides whether the spring's
        // end stops the service and resets the exit icon and dismiss handler, or only hides the
        // container.
        if (bubbleCallback.isOverlappingExit()) {
            exitSpring.addEndListener((dynamicAnimation, cancelled, value, velocity) -> {
                bubbleCallback.stopBubbleService();
                exitContainer.setVisibility(View.GONE);
                exitIcon.setBackground(null);
                exitIcon.setScaleX(0.8f);
                exitIcon.setScaleY(0.8f);
                dismissHandler.resetState();
            });
        } else {
            exitSpring.addEndListener((dynamicAnimation, cancelled, value, velocity) -> exitContainer.setVisibility(View.GONE));
        }
        exitSpring.start();
    }

    void setPressedFlag(boolean pressed) {
        this.pressed = pressed;
    }

    void showExitTarget() {
        // The exit target is not shown while the bubble is expanded into the pass.
        if (bubbleCallback.isExpanded()) {
            return;
        }

        exitContainer.setVisibility(View.VISIBLE);
        // The container starts two bubble heights down and springs up to zero translation.
        springAnimation = new SpringAnimation(exitContainer, DynamicAnimation.TRANSLATION_Y).setStartValue((getBubbleHeight() * 2));

        SpringForce springForce = AnimationHelper.createSpringForce(0f,
                200f,
                0.5f);
        springAnimation.setSpring(springForce);

        // The live value is recorded so a later exit spring can start where this one stands.
        springAnimation.addUpdateListener((dynamicAnimation, value, velocity) -> springValue = (int) value);

        springAnimation.start();
    }

    void animateToEdge() {
        // Moves the window from its current layout position back to the stored offsets over 300
        // ms, marking it expanded while it moves.
        int endX = positionProvider.getOffsetX();
        int endY = positionProvider.getOffsetY();
        Point startPoint = new Point(getBubbleX(), getBubbleY());
        Point endPoint = new Point(endX, endY);
        dockAnimator.animateTo(bubbleContainer, windowManager, startPoint, endPoint, 300, createMoveEndListener());
    }

}
