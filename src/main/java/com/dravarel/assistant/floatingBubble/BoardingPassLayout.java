/*
 * Hosts the expanded boarding-pass pager inside the floating bubble. It inflates the data-bound
 * layout and subscribes to the presenter's stream of pass groups. Each compatible group goes to
 * the pager adapter, the view model, the gate presenter and the bubble's background overlay. Page
 * changes update which offers are shown, and through BubblePageChangeListener they fade the
 * priority overlay. The applyBoardingPasses and setOrientation paths dereference bubbleView, so
 * setBubbleView must be called before they run. onAttach and onDetach bracket each showing: they
 * refresh or stop the gate countdown, and onDetach disposes the subscription.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.PagerAdapter;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;
import com.dravarel.assistant.boardingpass3.BoardingPassGroup;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.boardingpass3.DeepLinkAction;
import com.dravarel.assistant.databinding.BoardingPassPagerBinding;
import com.dravarel.assistant.floatingBubble.model.BubblePresenter;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;
import com.dravarel.assistant.launch.DeepLinkBuilder;
import com.dravarel.assistant.launch.NfcAvailability;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.util.TouchScaleHelper;
import com.dravarel.assistant.util.pager.PageChangeAdapter;

import java.util.List;

public class BoardingPassLayout extends FrameLayout {

    /**
     * These fields are package-private so that the component injection in initialize can set them;
     * setupPager and refreshPasses read them right afterwards.
     */
    NfcAvailability nfcAvailability;
    BubblePresenter passPresenter;
    BubbleViewModel passModel;
    NfcFirstSwipeState nfcFirstSwipeState;
    GatePresenter gatePresenter;
    DeepLinkBuilder deepLinkBuilder;

    private BoardingPassAnimator boardingPassAnimator;
    /**
     * Animates the button bar and the clicks on the buttons; it is built in initialize after
     * setupPager, before any click can arrive.
     */
    private BoardingPassAnimator2 buttonBarHelper;

    private org.joda.time.DateTime startTime;

    /**
     * True in landscape; the layout binding reads it because it receives this layout through
     * setBoardingPass.
     */
    public final ObservableBoolean orientationState = new ObservableBoolean();
    /**
     * True when the adapter holds fewer than two pages; each change requests a new layout through
     * dataChangeCallback.
     */
    public final ObservableBoolean pagerState = new ObservableBoolean();

    private Context context;
    private BoardingPassPagerAdapter pagerAdapter;
    private BubblePageChangeListener pageChangeListener;
    private BoardingPassPagerBinding binding;
    private BubbleController bubbleView;
    /**
     * Starts as an empty group so that the hasPasses checks work before the first emission.
     */
    private BoardingPassGroup passList = new BoardingPassGroup();
    private io.reactivex.disposables.Disposable subscription;

    Observable.OnPropertyChangedCallback dataChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int i) {
            if (binding != null) {
                binding.getRoot().requestLayout();
            }
        }
    };

    public BoardingPassLayout(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public BoardingPassLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    private void updateBoardingPassAt(int page) {

        // Until a group with passes arrives, there are no offers to show for any page.
        if (!passList.hasPasses()) {
            return;
        }

        BoardingPassItem firstPass = passList.getPassAt(page);
        // The page's pass sets both flags. If priority boarding is offered, the boarding-pass
        // section is shown; if fast track is offered, the separator is shown. canShowNavigation
        // later reads the separator flag.
        binding.setBoardingPassVisible(passList.isPriorityBoardingOffered(firstPass));
        binding.setSeparatorVisible(passList.isFastTrackOffered(firstPass));
    }

    private void openLink(DeepLinkAction actionType, String bookingReference) {
        String link = deepLinkBuilder.buildDeepLink(actionType, bookingReference);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a view's context needs NEW_TASK; CLEAR_TASK also clears the
        // task that the opened activity joins.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setData(Uri.parse(link));
        context.startActivity(intent);
    }

    private Runnable buildClickAction(View view, String bookingReference) {
        return () -> {
            // The clicked view's tag must hold the DeepLinkAction. After the link opens, the click
            // is handled like a bubble click: the countdown stops, the view time is tracked and
            // the bar is dismissed.
            openLink((DeepLinkAction) view.getTag(), bookingReference);
            onBubbleClicked();
        };
    }

    private void applyBoardingPasses(BoardingPassGroup passList) {
        pagerAdapter.setData(passList);
        binding.setLoading(passList.hasPasses());
        int selectedPage = binding.viewPager.getCurrentItem();
        // The adapter may give back null for the page, and the null check below covers that case.
        BoardingPassItem item = pagerAdapter.getPassAt(selectedPage);
        // If the selected page holds a priority pass, the overlay fades to 1 over 200 ms;
        // otherwise, including a null item, it fades to 0.
        float priorityOverlayAlpha = item != null && item.isPriorityBoarding() ? 1f : 0f;
        bubbleView.getBackground()
                .onProgress(priorityOverlayAlpha, 200);
        // With 0 or 1 pages pagerState becomes true; with 2 or more it becomes false.
        pagerState.set(pagerAdapter.getCount() < 2);
        // The indicator is bound again after setData so it shows the new page count.
        binding.circleIndicator.setViewPager(binding.viewPager);
    }

    private void updateBoardingPasses(BoardingPassGroup newList) {
        List<BoardingPassItem> oldPassList = this.passList.getPasses();
        List<BoardingPassItem> newPassList = newList.getPasses();
        // The header fade runs on every emission, even when the list is unchanged and the method
        // returns early.
        boardingPassAnimator.hide();
        // Equal lists, compared element by element through List.equals, skip all the updates
        // below.
        if (oldPassList.equals(newPassList)) {
            return;
        }
        // Keeps every other page alive offscreen, never fewer than 1: 3 passes give 2, and 1 or 0
        // passes give 1.
        int pageLimit = Math.max(newPassList.size() - 1, 1);
        binding.viewPager.setOffscreenPageLimit(pageLimit);
        BoardingPassItem previousPass = this.passList.getFirstPass();
        BoardingPassItem boardingPass = newList.getFirstPass();
        // previousPass was taken from the old group before this swap. updateBoardingPassAt, called
        // next, already reads the new group.
        this.passList = newList;
        passPresenter.handleVersionChange(previousPass, boardingPass);
        updateBoardingPassAt(binding.viewPager.getCurrentItem());
        applyBoardingPasses(newList);
        passModel.bindFlight(boardingPass);
        // The gate presenter gets the first pass and whether the bubble is expanded at this
        // moment.
        gatePresenter.setPass(boardingPass, bubbleView.isExpanded());
    }

    private void animateButtons() {
        // Applies the touch-scale effect, with 50, to all five buttons: the three action buttons
        // and the primary and secondary buttons.
        TouchScaleHelper.applyTouchScale(50, getButtons());
    }

    private View[] getButtonBarViews() {
        return new View[]{binding.firstActionButton, binding.secondActionButton, binding.thirdActionButton};
    }

    private View[] getButtons() {
        return new View[]{binding.firstActionButton, binding.secondActionButton, binding.thirdActionButton, binding.primaryButton, binding.secondaryButton,};
    }

    private Runnable getClickAnimationEndActionRunnable() {
        return this::onBubbleClicked;
    }

    private void initialize() {
        ((App) context.getApplicationContext()).getComponent().inject(this);
        binding = (BoardingPassPagerBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.boarding_pass_view, this, true);
        binding.setClickListener(v -> {
            // The primary and secondary buttons only collapse the bubble after their scale
            // animation. The three action buttons also open a deep link for the current page's
            // pass, and use an empty booking reference when there are no passes.
            if (v.getId() == binding.primaryButton.getId() || v.getId() == binding.secondaryButton.getId()) {
                buttonBarHelper.animateScale(v, getClickAnimationEndActionRunnable());
            } else {
                int selectedPage = binding.viewPager.getCurrentItem();
                String bookingReference = passList.hasPasses() ? passList.getPassAt(selectedPage).getBookingReference() : "";
                buttonBarHelper.animateScale(v, buildClickAction(v, bookingReference));
            }
        });
        // The order matters. setupPager needs the binding, buttonBarHelper must exist before any
        // click, and setupAnimator creates the boardingPassAnimator that updateBoardingPasses
        // uses. refreshPasses subscribes last, so its emissions find the adapter and animator
        // ready.
        setupPager();
        buttonBarHelper = new BoardingPassAnimator2(context, binding);
        setupAnimator();
        refreshPasses();
        binding.setBoardingPass(this);
        binding.setPresenter(passModel);
        animateButtons();
    }

    private boolean canShowButtons() {
        // Buttons show when there are passes and at least one of these holds: the header is
        // hidden, the fast-track offer has ended, or the first pass (not the current page's pass)
        // does not support fast track.
        return passList.hasPasses() && (!binding.isHeaderVisible() || passModel.getFastTrackOfferEnded().get() || !getFirstBoardingPass().isFastTrackSupported());
    }

    private boolean isLandscape() {
        return this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean canShowNavigation() {
        // Navigation shows when there are passes and either the separator is hidden or the
        // priority-boarding offer has ended.
        return passList.hasPasses() && (!binding.isSeparatorVisible() || passModel.getPriorityBoardingOfferEnded().get());
    }

    private void updateWindowLayout() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutParamsBuilder toolbarParams = LayoutParamsBuilder.matchParent();
        toolbarParams.setTranslucent();
        toolbarParams.setNotTouchModal();
        // The extra flag and full brightness apply only in portrait when the group is expiring
        // soon; otherwise the window gets just the translucent, not-touch-modal parameters.
        if (!isLandscape() && passList.isExpiringSoon()) {
            toolbarParams.addFlag();
            toolbarParams.setFullBrightness();
        }
        if (windowManager != null) {
            windowManager.updateViewLayout(bubbleView.getBubbleView(), toolbarParams.build());
        }
    }

    private void setupPager() {
        pagerAdapter = new BoardingPassPagerAdapter(context, passModel, nfcAvailability.isNfcSupported(), nfcFirstSwipeState);
        pageChangeListener = new BubblePageChangeListener(pagerAdapter);
        // During construction bubbleView is still null, so setBubbleView attaches the overlay
        // listener later.
        if (bubbleView != null) {
            pageChangeListener.setOverlayListener(bubbleView.getBackground());
        }
        // There are two page listeners: this one updates the offer flags, and pageChangeListener,
        // added after the adapter, drives the overlay.
        binding.viewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int i) {
                updateBoardingPassAt(i);
            }
        });
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.circleIndicator.setViewPager(binding.viewPager);
        pagerState.addOnPropertyChangedCallback(dataChangeCallback);
    }

    private void setupAnimator() {
        boardingPassAnimator = new BoardingPassAnimator(binding);
        boardingPassAnimator.start();
    }

    public void refreshButtons() {
        buttonBarHelper.clearAnimations(getButtonBarViews());
    }

    public void onBubbleClicked() {
        // Records how long the view was open, counted from the startTime that onAttach set.
        gatePresenter.stopCountdown();
        AnalyticsEvents.trackBoardingPassViewDuration(startTime);
        buttonBarHelper.dismiss(getButtonBarViews(), bubbleView, binding.primaryButton, binding.secondaryButton);
    }

    public void onDetach() {
        // Removes the callback registered in setupPager and disposes the pass subscription. After
        // this, new groups arrive only if refreshPasses is called again.
        pagerState.removeOnPropertyChangedCallback(dataChangeCallback);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        gatePresenter.stopCountdown();
    }

    public void onAttach() {
        gatePresenter.refresh();
        // false only recomputes the orientation state and does not force the adapter to rebind;
        // this call needs bubbleView to be set.
        setOrientation(false);
        startTime = org.joda.time.DateTime.now();
        if (!passList.hasPasses()) {
            AnalyticsEvents.trackOpenBoardingPassViewWithoutPasses(isLandscape());
        } else {
            BoardingPassDto pass = passList.getFirstPass().getPass();
            org.joda.time.DateTime departureDateTimeUtc = pass.getDepartureDateTimeUtc();
            // The open event is tracked only when the first pass has a departure time; otherwise
            // nothing is recorded.
            if (departureDateTimeUtc != null) {
                AnalyticsEvents.trackOpenBoardingPassView(isLandscape(),
                        pass.getDepartureStationName(),
                        pass.getArrivalStationName(),
                        departureDateTimeUtc);
            }
        }
        this.setVisibility(VISIBLE);
        // Button and navigation visibility are worked out from the flags as they stand at the
        // moment of showing.
        buttonBarHelper.show(getButtonBarViews(), canShowButtons(), canShowNavigation());
    }

    public void refreshPasses() {
        // When the bubble already holds a compatibility value from setBoardingPass, this method
        // returns and any existing subscription stays.
        if (bubbleView != null && bubbleView.getBoardingPass() != null) {
            return;
        }
        // Disposing first keeps at most one live subscription from this layout.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // The work runs on the IO scheduler and results come back on the main thread, where views
        // can be touched.
        subscription = passPresenter
                .observeVersionStatus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(passes -> {
                            // Compatible groups update the pager. Other statuses are handed to the
                            // bubble, which redraws only if it is expanded. Errors are only
                            // logged, and in RxJava an error ends the stream.
                            if (ModelVersionCompatibility.VERSIONS_COMPATIBLE.equals(passes.getCompatibility())) {
                                updateBoardingPasses(passes);
                            } else if (bubbleView != null) {
                                bubbleView.setBoardingPass(passes.getCompatibility());
                                if (bubbleView.isExpanded()) {
                                    bubbleView.refreshBoardingPass();
                                }
                            }
                        },
                        error -> timber.log.Timber.e(error, "Failed to refresh boarding passes")
                );
    }

    public void showLandscapeMessage() {
        binding.landscapeTitle.setText(context.getString(R.string.landscape_title));
        binding.landscapeMessage.setText(context.getString(R.string.landscape_message));
        binding.getRoot().requestLayout();
        // Applies the bindings now instead of on the next frame.
        binding.executePendingBindings();
    }

    public BoardingPassDto getFirstBoardingPass() {
        // Returns null when there are no passes. getFirstBoardingPassModel, by contrast, returns
        // whatever getFirstPass gives, even then.
        return passList.hasPasses() ? passList.getFirstPass().getPass() : null;
    }

    public BoardingPassItem getFirstBoardingPassModel() {
        return passList.getFirstPass();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Claims every touch that reaches this view, so none of them pass on to its parent.
        return true;
    }

    public void setBubbleView(BubbleController bubbleView) {
        this.bubbleView = bubbleView;
        if (pageChangeListener != null) {
            pageChangeListener.setOverlayListener(bubbleView.getBackground());
        }
    }

    public void setOrientation(boolean refresh) {
        orientationState.set(isLandscape());
        PagerAdapter adapter = binding.viewPager.getAdapter();
        // The adapter is refreshed only when refresh is requested and the screen is in portrait.
        if (!orientationState.get() && adapter != null && refresh) {
            adapter.notifyDataSetChanged();
        }
        // The window layout is updated only while the bubble is expanded and there are passes.
        if (bubbleView.isExpanded() && passList.hasPasses()) {
            updateWindowLayout();
        }
    }
}
