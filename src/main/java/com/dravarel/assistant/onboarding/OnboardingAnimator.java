/*
 * Runs the transition animations between four onboarding pages, each held by its own data-binding
 * object. changePage cancels the registered animators and picks a chain that collapses the
 * outgoing page's decorations and pulses and shrinks its central shapes. Halfway through that
 * final shrink, the chain reveals the incoming page by growing its shapes and fanning its
 * decorations out to recorded spots. viewPositions holds the resting x/y of the first three pages'
 * decorations, captured once, and runningAnimators holds the animators changePage can cancel.
 * initViewPositions must run after layout has placed the views and before changePage, or
 * decoration moves are skipped.
 */
package com.dravarel.assistant.onboarding;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.dravarel.assistant.databinding.BoardingPassBaseBinding;
import com.dravarel.assistant.databinding.Onboarding3BaseBinding;
import com.dravarel.assistant.databinding.StarsBubblesBaseBinding;
import com.dravarel.assistant.databinding.TicketDecorationBaseBinding;
import com.dravarel.assistant.util.pager.AnimationCancelListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

class OnboardingAnimator {

    /**
     * Duration in milliseconds for decoration moves, the stars view and the third and fourth page
     * pulses.
     */
    private static final long ONBOARDING_ANIM_DURATION = 180L;
    /**
     * Pulse target for the bubbles and fourth-page views, 10% above natural size.
     */
    private static final float SCALE_UP = 1.1f;
    /**
     * Larger pulse target used for the first page bubble and the second page tickets.
     */
    private static final float MAX_SCALE = 1.2f;

    private BoardingPassBaseBinding firstBinding;
    private TicketDecorationBaseBinding secondBinding;
    private StarsBubblesBaseBinding thirdBinding;
    private Onboarding3BaseBinding fourthBinding;
    /**
     * Resting position of each decoration of the first three pages, keyed by view and read by
     * restoreViewPosition; fourth-page views are never recorded.
     */
    private HashMap<View, Position> viewPositions;
    /**
     * View.animate() returns the same ViewPropertyAnimator for a given view every time, so this
     * set holds at most one entry per animated view however often a chain registers it.
     */
    private HashSet<ViewPropertyAnimator> runningAnimators;

    OnboardingAnimator(BoardingPassBaseBinding firstBinding,
                       TicketDecorationBaseBinding secondBinding,
                       StarsBubblesBaseBinding thirdBinding,
                       Onboarding3BaseBinding fourthBinding) {
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
        this.thirdBinding = thirdBinding;
        this.fourthBinding = fourthBinding;

        this.viewPositions = new HashMap<>();
        this.runningAnimators = new HashSet<>();
    }

    /**
     * Records eighteen decorations only while the map is empty, so later calls keep the first
     * snapshot. Before layout, getX/getY report 0 plus any translation, and a snapshot taken then
     * would be where every reveal sends the views.
     */
    void initViewPositions() {
        if (viewPositions.isEmpty()) {
            for (View view : firstPageViews()) {
                savePosition(view);
            }
            for (View view : secondPageViews()) {
                savePosition(view);
            }
            for (View view : thirdPageViews()) {
                savePosition(view);
            }
        }
    }

    /**
     * currentPage is the page being moved to, and fromLeft means the move comes from the
     * lower-indexed page. For example, (1, true) shrinks page 0 and reveals page 1, while (1,
     * false) shrinks page 2 and reveals page 1. A value outside 0 to 3 only cancels and possibly
     * hides.
     */
    void changePage(int currentPage, boolean fromLeft, int pageDistance) {
        // Cancelling a carrier that is still running fires its listener, which hides all four
        // pages, so an interrupted chain does not leave its page half shown.
        cancelAnimations();

        // A distance of 1 leaves the pages shown. Any other distance hides all four before the
        // new sequence reveals its own page.
        if (pageDistance != 1) {
            setPagesVisibility(View.INVISIBLE);
        }

        switch (currentPage) {
            case 0:
                advanceFirstPage(fromLeft);
                break;
            case 1:
                advanceSecondPage(fromLeft);
                break;
            case 2:
                advanceThirdPage(fromLeft);
                break;
            case 3:
                startDefaultSequence();
                break;
        }
    }

    /**
     * Page 3 is reached only from page 2, so no direction is checked.
     */
    private void startDefaultSequence() {
        runThirdToFourth();
    }

    /**
     * true reveals page 0 straight away; false first shrinks page 1, and the start of that shrink
     * calls showFirstPage.
     */
    private void advanceFirstPage(boolean left) {
        if (left) {
            showFirstPage();
        } else {
            hideSecondPage();
        }
    }

    /**
     * true leaves page 0 for page 1; false leaves page 2 for page 1.
     */
    private void advanceSecondPage(boolean left) {
        if (left) {
            showSecondPage();
        } else {
            hideThirdPage();
        }
    }

    /**
     * true leaves page 1 for page 2; false leaves page 3 for page 2.
     */
    private void advanceThirdPage(boolean left) {
        if (left) {
            showThirdPage();
        } else {
            hideFourthPage();
        }
    }

    /**
     * Brings a decoration back to full size at its recorded spot over 180 ms; the view must have
     * been recorded by initViewPositions, because the lookup result is used unchecked.
     */
    private void restoreViewPosition(View view, long startDelay) {
        Position position = viewPositions.get(view);
        view.animate().scaleX(1).scaleY(1)
                .x(position.x).y(position.y)
                .setDuration(ONBOARDING_ANIM_DURATION)
                .setStartDelay(startDelay).start();
    }

    /**
     * Shrinks a view to zero while moving its x/y to the centre of the first page's bubble,
     * computed from the bubble's left/top plus half its size. For example, a 100x80 bubble at left
     * 40, top 200 gives (90, 240). The target is always the first page's bubble, whichever page
     * the view belongs to.
     */
    private void collapseToFirstView(View view, long startDelay) {
        int startX = firstBinding.bubbleImage.getWidth() / 2;
        int startY = firstBinding.bubbleImage.getHeight() / 2;
        int left = startX + firstBinding.bubbleImage.getLeft();
        int top = startY + firstBinding.bubbleImage.getTop();
        view.animate().scaleX(0).scaleY(0).x(left).y(top).setDuration(ONBOARDING_ANIM_DURATION)
                .setStartDelay(startDelay)
                .start();
    }

    /**
     * Parks each view at toView's centre at zero scale at once, with no animation, so a later
     * restoreViewPosition grows it outward from there.
     */
    private void collapseViewsInto(View[] fromViews, View toView) {
        for (View fromView : fromViews) {
            int startX = toView.getWidth() / 2;
            int startY = toView.getHeight() / 2;
            int left = startX + toView.getLeft();
            int top = startY + toView.getTop();
            fromView.setX(left);
            fromView.setY(top);
            fromView.setScaleX(0);
            fromView.setScaleY(0);
        }
    }

    /**
     * Each view starts 20 ms after the previous one, so six views start at 0, 20, 40, 60, 80 and
     * 100 ms. Arrays.equals compares elements with View.equals, so the check matches only the
     * third page's array in its declared order. Nothing happens while viewPositions is empty.
     */
    private void animateViewsStaggered(View[] views, boolean collapsing) {
        if (!viewPositions.isEmpty()) {
            long startDelay = 0;
            // the third page's views all move at once, the others one after another
            boolean isThirdPage = Arrays.equals(views, thirdPageViews());
            for (View view : views) {
                if (collapsing) {
                    collapseToFirstView(view, startDelay);
                } else {
                    restoreViewPosition(view, startDelay);
                }

                startDelay += isThirdPage ? 0 : 20;
            }
        }
    }

    /**
     * Absolute coordinates as returned by View.getX and getY.
     */
    private class Position {
        float x;
        float y;

        Position(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "x: " + x + "\ty: " + y;
        }
    }

    /**
     * The array order sets the stagger order in animateViewsStaggered.
     */
    private View[] firstPageViews() {
        return new View[]{
                firstBinding.dotSmallImage,
                firstBinding.starSmallImage,
                firstBinding.circleBigImage,
                firstBinding.dotBigImage,
                firstBinding.starBigImage,
                firstBinding.circleSmallImage
        };
    }

    private View[] secondPageViews() {
        return new View[]{
                secondBinding.dotBigImage,
                secondBinding.circleSmallImage,
                secondBinding.dotSmallImage,
                secondBinding.starSmallImage,
                secondBinding.circleBigImage,
                secondBinding.starBigImage
        };
    }

    private View[] thirdPageViews() {
        return new View[]{
                thirdBinding.circleBig,
                thirdBinding.circleSmall,
                thirdBinding.dotBig,
                thirdBinding.dotSmall,
                thirdBinding.starBig,
                thirdBinding.starSmall
        };
    }

    /**
     * Arrays.asList gives a fixed-size list, which is why callers copy it into an ArrayList before
     * adding the phones or stars.
     */
    private List<View> fourthPageViews() {
        return Arrays.asList(
                fourthBinding.ticket,
                fourthBinding.arrowTop,
                fourthBinding.arrowBottom
        );
    }

    private void savePosition(View view) {
        viewPositions.put(view, new Position(view.getX(), view.getY()));
    }

    /**
     * Iterates over a copy, so anything that adds to the set while cancel callbacks run does not
     * break the loop.
     */
    private void cancelAnimations() {
        for (ViewPropertyAnimator animator : (HashSet<ViewPropertyAnimator>) runningAnimators.clone()) {
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    /**
     * prepareFirstView must run first so the bubble and decorations are already at zero scale when
     * the page turns visible. The delay is half the ticket hide's duration: 100 ms if
     * ticketUpImage's animator last had 200 ms from enlargeSecondGroup, so page 0 appears while
     * the tickets are still shrinking. The bubble grows to 1.2 over 190 ms and then settles at 1.
     */
    private void showFirstPage() {
        prepareFirstView();
        ViewPropertyAnimator showAnimator = cancelableFirstAnimator()
                .setStartDelay(hideSecondGroup().getDuration() / 2)
                .withStartAction(
                        () -> {
                            secondBinding.getRoot().setVisibility(View.INVISIBLE);
                            firstBinding.getRoot().setVisibility(View.VISIBLE);

                            animateViewsStaggered(firstPageViews(), false);

                            scaleUpFirstView().withEndAction(() -> restoreFirstView().start()).start();
                        });
        runningAnimators.add(showAnimator);
        showAnimator.start();
    }

    /**
     * Each stage is started from the previous stage's callback, and end actions run only when an
     * animation ends normally, so cancelling a stage stops the rest of the chain. The bubble
     * pulses to 1.2, and when that ends it shrinks to zero; the start of the shrink launches
     * startSecondSequence(true).
     */
    private void showSecondPage() {
        ViewPropertyAnimator secondAnimator = cancelableFirstAnimator().withStartAction(() -> {
            animateViewsStaggered(firstPageViews(), true);

            ViewPropertyAnimator enlargeAnimator = scaleUpFirstView().withEndAction(() -> {
                ViewPropertyAnimator hideFirstAnimator = hideFirstView().withStartAction(() -> startSecondSequence(true));
                runningAnimators.add(hideFirstAnimator);
                hideFirstAnimator.start();
            });
            runningAnimators.add(enlargeAnimator);
            enlargeAnimator.start();
        });
        runningAnimators.add(secondAnimator);
        secondAnimator.start();
    }

    /**
     * enlargeSecondGroup(true) grows both tickets to 1.2 together without restoring them, so they
     * shrink straight from the enlarged size, and showFirstPage starts as that shrink starts.
     */
    private void hideSecondPage() {
        ViewPropertyAnimator showSecondPageAnimator = cancelableSecondAnimator().withStartAction(() -> {
            animateViewsStaggered(secondPageViews(), true);

            ViewPropertyAnimator enlargeAnimator = enlargeSecondGroup(true).withEndAction(() -> {

                ViewPropertyAnimator hideSecondAnimator = hideSecondGroup().withStartAction(() -> {

                    showFirstPage();
                });
                runningAnimators.add(hideSecondAnimator);
                hideSecondAnimator.start();
            });
            runningAnimators.add(enlargeAnimator);
            enlargeAnimator.start();
        });
        runningAnimators.add(showSecondPageAnimator);
        showSecondPageAnimator.start();
    }

    /**
     * The three bubbles grow to 1.1 through start actions with zero delay, so in practice
     * together. When bubbleUp's growth ends, hideThirdGroup shrinks them and its start launches
     * startSecondSequence(false). No duration is set on bubbleUp here, so it reuses its animator's
     * last one, such as 180 ms from pulseThirdGroup.
     */
    private void hideThirdPage() {
        ViewPropertyAnimator secondAnimator = cancelableThirdAnimator().withStartAction(() -> {
            animateViewsStaggered(thirdPageViews(), true);

            ViewPropertyAnimator enlargeAnimator = thirdBinding.bubbleUp.animate()
                    .scaleX(SCALE_UP).scaleY(SCALE_UP)
                    .setStartDelay(0)
                    .withStartAction(() -> {

                        ViewPropertyAnimator bubbleMiddleAnimator = thirdBinding.bubbleMiddle.animate()
                                .scaleX(SCALE_UP).scaleY(SCALE_UP)
                                .setStartDelay(0)
                                .withStartAction(() -> {

                                    ViewPropertyAnimator bubbleDownAnimator = thirdBinding.bubbleDown.animate()
                                            .scaleX(SCALE_UP).scaleY(SCALE_UP)
                                            .setStartDelay(0);
                                    runningAnimators.add(bubbleDownAnimator);
                                    bubbleDownAnimator.start();
                                });
                        runningAnimators.add(bubbleMiddleAnimator);
                        bubbleMiddleAnimator.start();
                    })
                    .withEndAction(() -> {
                        ViewPropertyAnimator hideThirdAnimator = hideThirdGroup().withStartAction(() -> {
                            startSecondSequence(false);
                        });
                        runningAnimators.add(hideThirdAnimator);
                        hideThirdAnimator.start();
                    });
            runningAnimators.add(enlargeAnimator);
            enlargeAnimator.start();
        });
        runningAnimators.add(secondAnimator);
        secondAnimator.start();
    }

    /**
     * Uses the same ticket collapse as hideSecondPage, but the start of the ticket shrink launches
     * startThirdSequence(true).
     */
    private void showThirdPage() {
        ViewPropertyAnimator secondAnimator = cancelableSecondAnimator().withStartAction(() -> {
            animateViewsStaggered(secondPageViews(), true);

            ViewPropertyAnimator enlargeAnimator = enlargeSecondGroup(true).withEndAction(() -> {
                ViewPropertyAnimator hideSecondAnimator = hideSecondGroup().withStartAction(() -> {
                    startThirdSequence(true);
                });
                runningAnimators.add(hideSecondAnimator);
                hideSecondAnimator.start();
            });
            runningAnimators.add(enlargeAnimator);
            enlargeAnimator.start();
        });
        runningAnimators.add(secondAnimator);
        secondAnimator.start();
    }

    /**
     * The stars shrink to zero over 180 ms, and the phones, ticket and arrows grow to 1.1. When
     * phoneRight's growth ends, hideFourthGroup shrinks them, and its start launches
     * startThirdSequence(false).
     */
    private void hideFourthPage() {
        ViewPropertyAnimator fourthAnimator = cancelableFourthAnimator().withStartAction(() -> {
            animateFourthButton(true);

            ViewPropertyAnimator enlargeAnimator = fourthBinding.phoneRight.animate()
                    .scaleY(SCALE_UP).scaleX(SCALE_UP)
                    .withStartAction(() -> {

                        List<View> fourthPage = new ArrayList<View>(fourthPageViews());
                        fourthPage.add(fourthBinding.phoneLeft);

                        for (View v : fourthPage) {
                            v.animate().scaleX(SCALE_UP).scaleY(SCALE_UP).start();
                        }
                    })
                    .withEndAction(() -> {
                        ViewPropertyAnimator hideFourthAnimator = hideFourthGroup().withStartAction(() -> {
                            startThirdSequence(false);
                        });
                        runningAnimators.add(hideFourthAnimator);
                        hideFourthAnimator.start();
                    });
            runningAnimators.add(enlargeAnimator);
            enlargeAnimator.start();
        });
        runningAnimators.add(fourthAnimator);
        fourthAnimator.start();
    }

    /**
     * prepareFourthGroup zeroes all seven fourth-page views before the reveal. The carrier then
     * waits half of hideThirdGroup's duration, restores the stars to 1, swaps page 2 for page 3
     * and pulses the group.
     */
    private void showFourthPage() {
        prepareFourthGroup();
        ViewPropertyAnimator secondAnimator = cancelableFourthAnimator()
                .setStartDelay(hideThirdGroup().getDuration() / 2)
                .withStartAction(() -> {
                    animateFourthButton(false);

                    thirdBinding.getRoot().setVisibility(View.INVISIBLE);
                    fourthBinding.getRoot().setVisibility(View.VISIBLE);

                    ViewPropertyAnimator enlargeAnimator = pulseFourthGroup();
                    runningAnimators.add(enlargeAnimator);
                    enlargeAnimator.start();
                });
        runningAnimators.add(secondAnimator);
        secondAnimator.start();
    }

    /**
     * toRight true means the move comes from page 0, so the delay is half the bubble hide's
     * duration; false means it comes from page 2, so it is half the bubbles' hide. Pages 0 and 2
     * are both hidden because either could be the one still showing. enlargeSecondGroup(false)
     * pulses the tickets and returns them to 1.
     */
    private void startSecondSequence(boolean toRight) {
        prepareSecondGroup();
        ViewPropertyAnimator secondView = cancelableSecondAnimator()
                .setStartDelay((toRight ? hideFirstView() : hideThirdGroup()).getDuration() / 2)
                .withStartAction(() -> {

                    firstBinding.getRoot().setVisibility(View.INVISIBLE);
                    thirdBinding.getRoot().setVisibility(View.INVISIBLE);
                    secondBinding.getRoot().setVisibility(View.VISIBLE);

                    animateViewsStaggered(secondPageViews(), false);

                    ViewPropertyAnimator enlargeAnimator = enlargeSecondGroup(false);
                    runningAnimators.add(enlargeAnimator);
                    enlargeAnimator.start();
                });
        runningAnimators.add(secondView);
        secondView.start();
    }

    /**
     * Page 2 is revealed from page 1 (toRight true) or page 3 (false), with the same half-duration
     * delay rule; pulseThirdGroup then ripples the bubbles.
     */
    private void startThirdSequence(boolean toRight) {
        prepareThirdGroup();
        ViewPropertyAnimator thirdAnimator = cancelableThirdAnimator()
                .setStartDelay((toRight ? hideSecondGroup() : hideFourthGroup()).getDuration() / 2)
                .withStartAction(() -> {
                    secondBinding.getRoot().setVisibility(View.INVISIBLE);
                    fourthBinding.getRoot().setVisibility(View.INVISIBLE);
                    thirdBinding.getRoot().setVisibility(View.VISIBLE);

                    animateViewsStaggered(thirdPageViews(), false);

                    ViewPropertyAnimator pulseAnimator = pulseThirdGroup();
                    runningAnimators.add(pulseAnimator);
                    pulseAnimator.start();
                });
        runningAnimators.add(thirdAnimator);
        thirdAnimator.start();

    }

    /**
     * Used both when a carrier is cancelled and for jumps of more than one page; each reveal later
     * makes only its own page visible again.
     */
    private void setPagesVisibility(int visibility) {
        firstBinding.getRoot().setVisibility(visibility);
        secondBinding.getRoot().setVisibility(visibility);
        thirdBinding.getRoot().setVisibility(visibility);
        fourthBinding.getRoot().setVisibility(visibility);
    }


    /**
     * Scales the stars to 0 when disappearing and to 1 otherwise.
     */
    private void animateFourthButton(boolean disappears) {
        fourthBinding.stars.animate().scaleY(disappears ? 0f : 1f).scaleX(disappears ? 0f : 1f)
                .setDuration(ONBOARDING_ANIM_DURATION).start();
    }

    /**
     * Matches hideThirdPage, except that the start of the bubble shrink runs showFourthPage.
     */
    private void runThirdToFourth() {
        ViewPropertyAnimator thirdGroup = cancelableThirdAnimator().withStartAction(() -> {
            animateViewsStaggered(thirdPageViews(), true);

            ViewPropertyAnimator enlargeAnimator = thirdBinding.bubbleUp.animate()
                    .scaleX(SCALE_UP).scaleY(SCALE_UP)
                    .setStartDelay(0)
                    .withStartAction(() -> {

                        ViewPropertyAnimator bubbleMiddleAnimator = thirdBinding.bubbleMiddle.animate()
                                .scaleX(SCALE_UP).scaleY(SCALE_UP)
                                .setStartDelay(0)
                                .withStartAction(() -> {

                                    ViewPropertyAnimator bubbleDownAnimator = thirdBinding.bubbleDown.animate()
                                            .scaleX(SCALE_UP).scaleY(SCALE_UP)
                                            .setStartDelay(0);
                                    runningAnimators.add(bubbleDownAnimator);
                                    bubbleDownAnimator.start();
                                });
                        runningAnimators.add(bubbleMiddleAnimator);
                        bubbleMiddleAnimator.start();
                    })
                    .withEndAction(() -> {
                        ViewPropertyAnimator hidePreviousAnimator = hideThirdGroup().withStartAction(() -> showFourthPage());
                        runningAnimators.add(hidePreviousAnimator);
                        hidePreviousAnimator.start();
                    });
            runningAnimators.add(enlargeAnimator);
            enlargeAnimator.start();
        });
        runningAnimators.add(thirdGroup);
        thirdGroup.start();
    }


    /**
     * Puts page 0 in its pre-reveal state, with the decorations gathered at the bubble's centre.
     */
    private void prepareFirstView() {
        firstBinding.bubbleImage.setScaleX(0);
        firstBinding.bubbleImage.setScaleY(0);
        collapseViewsInto(firstPageViews(), firstBinding.bubbleImage);
    }

    /**
     * Second-page decorations start from ticketUpImage's centre, with both tickets at zero.
     */
    private void prepareSecondGroup() {
        secondBinding.ticketDownImage.setScaleX(0);
        secondBinding.ticketDownImage.setScaleY(0);
        secondBinding.ticketUpImage.setScaleX(0);
        secondBinding.ticketUpImage.setScaleY(0);

        collapseViewsInto(secondPageViews(), secondBinding.ticketUpImage);
    }

    /**
     * Third-page decorations start from bubbleMiddle's centre.
     */
    private void prepareThirdGroup() {
        thirdBinding.bubbleUp.setScaleX(0);
        thirdBinding.bubbleUp.setScaleY(0);
        thirdBinding.bubbleMiddle.setScaleX(0);
        thirdBinding.bubbleMiddle.setScaleY(0);
        thirdBinding.bubbleDown.setScaleX(0);
        thirdBinding.bubbleDown.setScaleY(0);

        collapseViewsInto(thirdPageViews(), thirdBinding.bubbleMiddle);
    }

    /**
     * Only scale is reset, because fourth-page views are never moved.
     */
    private void prepareFourthGroup() {
        List<View> fourthPage = new ArrayList<View>(fourthPageViews());
        fourthPage.add(fourthBinding.stars);
        fourthPage.add(fourthBinding.phoneLeft);
        fourthPage.add(fourthBinding.phoneRight);

        for (View v : fourthPage) {
            v.setScaleX(0);
            v.setScaleY(0);
        }
    }

    /**
     * Returned unstarted so callers can attach callbacks. The 190 ms duration stays on the
     * bubble's animator for the later restore and hide, which set none.
     */
    private ViewPropertyAnimator scaleUpFirstView() {
        return firstBinding.bubbleImage.animate().scaleX(MAX_SCALE).scaleY(MAX_SCALE).setDuration(190);
    }

    /**
     * No duration or delay is set, so the view's animator reuses its last ones. After
     * pulseFourthGroup, for example, the ticket and arrows return to 1 over 180 ms after a 100 ms
     * delay.
     */
    private void resetViewScale(View view) {
        view.animate().scaleX(1f).scaleY(1f).start();
    }

    private ViewPropertyAnimator restoreFirstView() {
        return firstBinding.bubbleImage.animate().scaleX(1).scaleY(1);
    }

    /**
     * The page 1 reveal halves this animator's duration to get its delay.
     */
    private ViewPropertyAnimator hideFirstView() {
        return firstBinding.bubbleImage.animate().scaleX(0).scaleY(0);
    }

    /**
     * The caller's callbacks go on ticketUpImage's animator; ticketDownImage follows from its
     * start action.
     */
    private ViewPropertyAnimator restoreSecondGroup() {
        return secondBinding.ticketUpImage.animate().scaleX(1)
                .scaleY(1).setStartDelay(0).withStartAction(() -> {
                    secondBinding.ticketDownImage.animate().scaleX(1).scaleY(1).setStartDelay(0).start();
                });
    }

    /**
     * The explicit zero delays clear the 150 ms that enlargeSecondGroup can leave on
     * ticketUpImage, which would otherwise carry over.
     */
    private ViewPropertyAnimator hideSecondGroup() {
        return secondBinding.ticketUpImage.animate().scaleX(0)
                .scaleY(0).setStartDelay(0).withStartAction(() -> {
                    secondBinding.ticketDownImage.animate().scaleX(0).scaleY(0).setStartDelay(0).start();
                });
    }

    /**
     * Only bubbleUp's animator is returned, so only it receives the caller's callbacks; the other
     * bubbles start from nested start actions.
     */
    private ViewPropertyAnimator hideThirdGroup() {
        return thirdBinding.bubbleUp.animate().scaleX(0).scaleY(0).setStartDelay(0)
                .withStartAction(() -> {
                    thirdBinding.bubbleMiddle.animate().scaleX(0).scaleY(0)
                            .setStartDelay(0).withStartAction(() -> {
                                thirdBinding.bubbleDown.animate()
                                        .scaleX(0).scaleY(0).setStartDelay(0).start();
                            }).start();
                });
    }

    /**
     * The stars are left out here because animateFourthButton handles them.
     */
    private ViewPropertyAnimator hideFourthGroup() {
        return fourthBinding.phoneRight.animate().scaleX(0).scaleY(0).setStartDelay(0)
                .withStartAction(() -> {
                    List<View> fourthPage = new ArrayList<View>(fourthPageViews());
                    fourthPage.add(fourthBinding.phoneLeft);

                    for (View v : fourthPage) {
                        v.animate().scaleX(0).scaleY(0).setStartDelay(0).start();
                    }

                });
    }

    /**
     * ticketDown grows to 1.2 over 200 ms, and as it starts, ticketUp grows over 200 ms after 0 ms
     * (instant) or 150 ms. Without instant, ticketUp ends at about 350 ms and restoreSecondGroup
     * brings both back to 1; with instant, they stay enlarged for the caller's hide.
     */
    private ViewPropertyAnimator enlargeSecondGroup(boolean instant) {
        return secondBinding.ticketDownImage.animate().scaleX(MAX_SCALE).scaleY(MAX_SCALE).setDuration(200)
                .withStartAction(() -> {
                    secondBinding.ticketUpImage.animate().scaleX(MAX_SCALE).scaleY(MAX_SCALE)
                            .setStartDelay(instant ? 0 : 150).setDuration(200)
                            .withEndAction(() -> {
                                if (!instant) {
                                    restoreSecondGroup().start();
                                }
                            }).start();
                });
    }

    /**
     * phoneRight grows at 0 ms, phoneLeft at 50 ms, and the ticket and arrows at 150 ms. Each
     * grows to 1.1 over 180 ms and returns to 1 at its own end.
     */
    private ViewPropertyAnimator pulseFourthGroup() {
        return fourthBinding.phoneRight.animate().scaleX(SCALE_UP).scaleY(SCALE_UP).setStartDelay(0)
                .setDuration(ONBOARDING_ANIM_DURATION)
                .withStartAction(() -> {
                    fourthBinding.phoneLeft.animate().scaleX(SCALE_UP).scaleY(SCALE_UP).setStartDelay(50)
                            .setDuration(ONBOARDING_ANIM_DURATION)
                            .withStartAction(() -> {
                                for (View view : fourthPageViews()) {
                                    view.animate().scaleX(SCALE_UP).scaleY(SCALE_UP).setStartDelay(100)
                                            .setDuration(ONBOARDING_ANIM_DURATION)
                                            .withEndAction(() -> resetViewScale(view)).start();
                                }
                            }).withEndAction(() -> resetViewScale(fourthBinding.phoneLeft)).start();
                }).withEndAction(() -> {

                    resetViewScale(fourthBinding.phoneRight);
                });
    }

    /**
     * bubbleUp starts at 0 ms, bubbleMiddle at 100 ms and bubbleDown at 200 ms. Each grows to 1.1
     * over 180 ms and returns to 1 with zero delay when its growth ends.
     */
    private ViewPropertyAnimator pulseThirdGroup() {
        return thirdBinding.bubbleUp.animate().scaleX(SCALE_UP).scaleY(SCALE_UP).setStartDelay(0)
                .setDuration(ONBOARDING_ANIM_DURATION)
                .withStartAction(() -> {
                    thirdBinding.bubbleMiddle.animate().scaleX(SCALE_UP).scaleY(SCALE_UP).setStartDelay(100)
                            .setDuration(ONBOARDING_ANIM_DURATION)
                            .withStartAction(() -> {
                                thirdBinding.bubbleDown.animate().scaleX(SCALE_UP).scaleY(SCALE_UP).setStartDelay(100)
                                        .setDuration(ONBOARDING_ANIM_DURATION)
                                        .withEndAction(() -> {
                                            thirdBinding.bubbleDown.animate().scaleX(1).scaleY(1).setStartDelay(0).start();
                                        }).start();
                            }).withEndAction(() -> {

                                thirdBinding.bubbleMiddle.animate().scaleX(1).scaleY(1).setStartDelay(0).start();
                            }).start();
                }).withEndAction(() -> {
                    thirdBinding.bubbleUp.animate().scaleX(1).scaleY(1).start();
                });
    }

    /**
     * A carrier with no property changes: it supplies the delay and start action for a chain, and
     * its listener hides all pages if it is cancelled. The guideline's animator is the same object
     * on every call, so this listener replaces the previous one rather than adding another.
     */
    private ViewPropertyAnimator cancelableFirstAnimator() {
        return firstBinding.guidelineVerticalMiddle.animate().setListener(new AnimationCancelListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                setPagesVisibility(View.INVISIBLE);
            }
        });
    }

    private ViewPropertyAnimator cancelableSecondAnimator() {
        return secondBinding.guidelineVerticalMiddle.animate().setListener(new AnimationCancelListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                setPagesVisibility(View.INVISIBLE);
            }
        });
    }

    private ViewPropertyAnimator cancelableThirdAnimator() {
        return thirdBinding.guidelineHorizontalMiddleDown.animate().setListener(new AnimationCancelListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                setPagesVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Page 3 uses its root view's animator as the carrier.
     */
    private ViewPropertyAnimator cancelableFourthAnimator() {
        return fourthBinding.getRoot().animate().setListener(new AnimationCancelListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                setPagesVisibility(View.INVISIBLE);
            }
        });
    }

}
