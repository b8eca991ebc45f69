/*
 * Owns the floating bubble overlay: it builds the bubble and exit-target views, adds both to the
 * WindowManager, and routes touch, home-key, call-state and broadcast events to a BubbleAnimator
 * and the boarding-pass layout. A click first passes an overlay-permission check, then a
 * background check that the provider app is installed, after which the bubble locks and either
 * docks or animates a press. Shared state lives in the injected BubbleState (locked, blocked,
 * dragging) and in the expanded field. close removes the windows, the receiver and the phone
 * listener, and drops pending subscriptions.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.VisibleForTesting;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.floatingBubble.receivers.BubbleActionReceiver;
import com.dravarel.assistant.floatingBubble.receivers.CallStateListener;
import com.dravarel.assistant.floatingBubble.receivers.ServiceStateReceiver;
import com.dravarel.assistant.floatingBubble.state.BubbleState;
import com.dravarel.assistant.floatingBubble.touch.BubbleTouchTracker;
import com.dravarel.assistant.launch.BoardingPassProvider;
import com.dravarel.assistant.launch.PermissionRequester;
import com.dravarel.assistant.onboarding.OnboardingActivity;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.util.AnimationHelper;
import com.dravarel.assistant.util.OverlayPermission;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;

import javax.inject.Inject;

public class BubbleController implements Closeable, HomeKeyWatcher.HomeKeyCallback {

    private Context context;
    private WindowManager windowManager;
    private BubbleAnimator animator;
    private View bubbleView;
    private BoardingPassLayout boardingPassLayout;
    /**
     * Queried on the io scheduler in showBoardingPass to learn whether the provider app is
     * installed.
     */
    @Inject BoardingPassProvider appChecker;
    /**
     * Holds the bubble's stored X and Y offsets. addToWindow seeds them with the start position,
     * and restorePosition writes them back to the window.
     */
    @Inject BubbleTouchTracker positioner;
    private View exitBubble;
    /**
     * Collects the install-check subscriptions made by showBoardingPass. close clears them, so
     * results that arrive after teardown are disposed rather than handled.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private TelephonyManager telephonyManager;
    private CallStateListener phoneListener;

    @VisibleForTesting @Inject BubbleDimens dimens;
    /**
     * Shared lock, block and drag flags. showBoardingPass sets isLocked to true, which changes how
     * toggleBubble and onHomeKey behave from then on.
     */
    @VisibleForTesting @Inject BubbleState bubbleState;

    /**
     * Set through setBoardingPass. When it is non-null, showBoardingPass hands it to the
     * onboarding screen.
     */
    private ModelVersionCompatibility boardingPass;
    private ImageView bubbleIcon;
    @Inject PermissionRequester activityLauncher;
    @Inject BubbleSizeProvider iconProvider;
    private BackgroundView backgroundView;
    private BubbleTouchListener touchHandler;
    private BubbleActionReceiver stopReceiver;
    /**
     * When true, the bubble starts at X 0 instead of horizontally centred, and the flag is passed
     * on to animateBubbleIn.
     */
    private boolean openBoardingPass;
    /**
     * Changed only through setExpanded. It decides whether showBoardingPass docks or presses, and
     * whether maybeShowBoardingPass, collapseBubble and onHomeKey act at all.
     */
    private boolean expanded;

    /**
     * The order of these three calls matters. Injection must fill iconProvider before setupViews
     * applies the icon, and must fill dimens and positioner before addToWindow computes the start
     * position. setupViews must also create the animator before addToWindow starts the entry
     * animation.
     */
    BubbleController(Context context, WindowManager windowManager, boolean openBoardingPass) {
        this.context = context;
        this.windowManager = windowManager;
        this.openBoardingPass = openBoardingPass;
        injectDependencies(context);
        setupViews(context);
        addToWindow();
    }

    /**
     * Builds the view tree and its helpers, then registers the action receiver and a call-state
     * listener, both of which close later removes. The animator is created last because it takes
     * exitBubble and touchHandler, which must already exist.
     */
    private void setupViews(Context context) {
        bubbleView = new FloatingBubbleView(context, this);
        boardingPassLayout = bubbleView.findViewById(R.id.simple_boarding_pass);
        backgroundView = bubbleView.findViewById(R.id.background_view);
        bubbleIcon = bubbleView.findViewById(R.id.float_bubble_iv);
        applyIcon();
        boardingPassLayout.setBubbleView(this);
        // Inflated with no parent, because it becomes its own full-screen window in addToWindow.
        exitBubble = LayoutInflater.from(context).inflate(R.layout.exit_bubble, null);
        touchHandler = new BubbleTouchListener(context, bubbleView, this);
        stopReceiver = new BubbleActionReceiver(this);
        context.registerReceiver(stopReceiver, BubbleActionReceiver.createIntentFilter());
        phoneListener = new CallStateListener(this);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        animator = new BubbleAnimator(this, exitBubble, touchHandler, context, bubbleView, windowManager);
    }

    private void injectDependencies(Context context) {
        App app = (App) context.getApplicationContext();
        app.getComponent().inject(this);
    }

    /**
     * Starts the onboarding activity for the pass, then sends a local broadcast with action
     * bubble_service_stop.
     */
    private void launchOnboarding(ModelVersionCompatibility boardingPass) {
        Intent intent = OnboardingActivity.createIntent(boardingPass, context);
        context.startActivity(intent);
        Intent serviceIntent = new Intent("bubble_service_stop");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(serviceIntent);
    }

    /**
     * Shows the pass unless a refresh was asked for while already expanded; parkAtCentre is passed
     * through to showBoardingPass.
     */
    private void maybeShowBoardingPass(boolean shouldRefresh, boolean parkAtCentre) {
        // not refreshing or not expanded
        if (!shouldRefresh || !expanded)
            showBoardingPass(parkAtCentre);
    }

    /**
     * Adds two overlay windows: the bubble at a computed start position with top-start gravity,
     * and the exit layer filling the screen with bottom-centre gravity, hidden at first. The
     * positioner receives the same start offsets as the bubble window.
     */
    private void addToWindow() {
        WindowManager.LayoutParams backgroundParams = LayoutParamsBuilder
                .matchParent()
                .setX(0)
                .setY(0)
                .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setNotFocusable()
                .build();
        exitBubble.setVisibility(View.GONE);

        int initialX = 0;
        // Unless the passes open at once, X is half the free width; e.g. a 1080 px screen and 120 px image give
        // (1080-120)/2 = 480.
        if (!openBoardingPass) {
            int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
            initialX = (displayWidth - getImageSize()) / 2;
        }
        // Y sits one image height above mid-screen. For example, a 1920 px height and a 120 px
        // image give 960 - 120 = 840.
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int initialY = (screenHeight / 2) - getImageSize();

        positioner.setOffsetY(initialY);
        positioner.setOffsetX(initialX);

        WindowManager.LayoutParams bubbleParams = LayoutParamsBuilder
                .wrapContent()
                .setX(initialX)
                .setY(initialY)
                .setGravity(Gravity.TOP | Gravity.START)
                .setFullScreenLayout()
                .setNotFocusable()
                .build();
        windowManager.addView(bubbleView, bubbleParams);
        windowManager.addView(exitBubble, backgroundParams);
        // The entry animation starts only after both views are attached to the window manager.
        animator.animateBubbleIn(openBoardingPass);
    }

    private int getMaxY() {
        return dimens.getMaxY();
    }

    private int getMaxX() {
        return dimens.getMaxX();
    }

    private int getImageSize() {
        return dimens.getImageHeight();
    }

    private void applyIcon() {
        bubbleIcon.setImageDrawable(context.getDrawable(iconProvider.getBubbleIcon()));
    }

    /**
     * Passes the current maximum X and Y from dimens (screen size minus image size) to the
     * positioner's scaleOffset, which adjusts the stored offsets.
     */
    private void clampPosition() {
        positioner.scaleOffset(getMaxX(), getMaxY());
    }

    /**
     * Reached directly and through onRecentApps. It acts only when the bubble is expanded and not
     * locked, and it treats the key press as a click on the bubble in the pass layout.
     */
    @Override
    public void onHomeKey() {
        if (expanded && !bubbleState.isLocked)
            boardingPassLayout.onBubbleClicked();
    }

    void animateTo(int x, int y) {
        animator.animateBounce(x, y);
    }

    public void setBoardingPass(ModelVersionCompatibility boardingPass) {
        this.boardingPass = boardingPass;
    }

    void animateExitIn(boolean val) {
        animator.animateExitIn(val);
    }

    void animateToBorder(boolean intersecting, int x, int y) {
        animator.updateExitIconOffset(intersecting, x, y);
    }

    /**
     * Ignored while the state is blocked or while the exit target is visible. Otherwise, touch and
     * delta state are reset before the permission check. Without overlay permission, the event is
     * tracked and the system overlay settings screen is requested instead.
     */
    public void onBubbleClick(boolean parkAtCentre, boolean shouldRefresh) {
        if (bubbleState.isBlocked() || isExitVisible())
            return;
        touchHandler.resetState();
        positioner.resetDeltas();
        if (OverlayPermission.hasOverlayPermission(context))
            maybeShowBoardingPass(shouldRefresh, parkAtCentre);
        else {
            AnalyticsEvents.trackAskNotificationPermission();
            activityLauncher.requestOverlayPermission(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, context);
        }
    }

    @Override
    public void onRecentApps() {
        onHomeKey();
    }

    /**
     * Each coordinate goes through AnimationHelper.clamp with its maximum from dimens before the
     * bubble's window layout is updated.
     */
    void moveBubble(int x, int y) {
        WindowManager.LayoutParams params = AnimationHelper.getLayoutParams(bubbleView);
        params.x = AnimationHelper.clamp(x, getMaxX());
        params.y = AnimationHelper.clamp(y, getMaxY());
        windowManager.updateViewLayout(bubbleView, params);
    }

    /**
     * While locked, a toggle ignores hide: it cancels expanding, hides the pass layout and docks
     * the bubble with true, the value showBoardingPass passes as parkAtCentre. Otherwise,
     * visibility toggles only with overlay permission, and without it the settings screen is
     * requested.
     */
    public void toggleBubble(boolean hide) {
        if (bubbleState.isLocked) {
            animator.cancelExpanding();
            boardingPassLayout.setVisibility(View.GONE);
            animator.dockBubble(true);
            return;
        }
        if (OverlayPermission.hasOverlayPermission(context))
            animator.toggleBubbleVisibility(hide);
        else {
            AnalyticsEvents.trackAskNotificationPermission();
            activityLauncher.requestOverlayPermission(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, context);
        }
    }

    public BackgroundOverlayListener getBackground() {
        return backgroundView;
    }

    void setPressed(boolean val) {
        animator.setPressedState(val);
    }

    /**
     * Stops animations, clears dragging, detaches the layout, removes both windows, notifies the
     * application, then unregisters the receiver and phone listener and clears pending checks.
     * WindowManager.removeView throws for a view that is not attached, so a second call would fail
     * at the first removeView.
     */
    @Override
    public void close() {
        animator.cancelAllAnimations();
        bubbleState.isDragging.set(false);
        boardingPassLayout.onDetach();
        windowManager.removeView(exitBubble);
        windowManager.removeView(bubbleView);
        ((App) context).onBubbleClosed();
        if (stopReceiver != null)
            context.unregisterReceiver(stopReceiver);
        if (telephonyManager != null)
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        disposables.clear();
    }

    public ModelVersionCompatibility getBoardingPass() {
        return boardingPass;
    }

    /**
     * Returns at once while blocked. Otherwise it checks on the io scheduler whether the provider
     * is installed and handles the answer on the main thread. If the provider is installed, any
     * set pass goes to onboarding and the state locks. An expanded bubble then hides its layout
     * and docks, while a collapsed one animates a press. If it is not installed, a short toast is
     * shown. Errors are only logged.
     */
    void showBoardingPass(boolean parkAtCentre) {
        if (bubbleState.isBlocked()) return;
        disposables.add(Single
                .fromCallable(appChecker::isProviderInstalled)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(installed -> {
                    if (installed) {
                        if (boardingPass != null)
                            launchOnboarding(boardingPass);
                        // Locking here is what makes later toggleBubble calls dock instead of
                        // toggling, and makes onHomeKey ignore the key.
                        bubbleState.isLocked = true;
                        animator.setPressedFlag(false);
                        if (expanded) {
                            boardingPassLayout.setVisibility(View.GONE);
                            animator.dockBubble(parkAtCentre);
                        } else {
                            animator.animatePress(true);
                        }
                    } else {
                        Toast.makeText(context, R.string.ryanair_app_uninstalled, Toast.LENGTH_SHORT).show();
                    }
                }, error -> timber.log.Timber.d("handleBubbleClick IsSkylineAppInstalled %s", error)));
    }

    Rect getExitZoneBounds() {
        return animator.getExitZoneBounds();
    }

    void setExitTargetVisible(boolean b) {
        if (b) animator.showExitTarget();
        else animator.hideExitTarget();
    }

    public BoardingPassItem getFirstBoardingPassModel() {
        return boardingPassLayout.getFirstBoardingPassModel();
    }

    void setExpanded(boolean b) {
        expanded = b;
    }

    public View getBubbleView() {
        return bubbleView;
    }

    /**
     * Same as showBoardingPass with parkAtCentre false.
     */
    void refreshBoardingPass() {
        showBoardingPass(false);
    }

    /**
     * Adjusts the stored offsets to the current limits and sets the layout orientation. It then
     * moves the bubble window back to those offsets.
     */
    void restorePosition() {
        clampPosition();
        boardingPassLayout.setOrientation(true);
        WindowManager.LayoutParams layoutParams = AnimationHelper.getLayoutParams(bubbleView);
        layoutParams.x = positioner.getOffsetX();
        layoutParams.y = positioner.getOffsetY();
        windowManager.updateViewLayout(bubbleView, layoutParams);
    }

    boolean isExpanded() {
        return expanded;
    }

    /**
     * Both overlap checks use Rect.intersects, which returns false when rectangles only touch
     * along an edge.
     */
    boolean isOverlappingExit() {
        return Rect.intersects(animator.getBubbleBounds(), animator.getExitIconBounds());
    }

    boolean isOverlappingExitZone() {
        return Rect.intersects(animator.getBubbleBounds(), animator.getExitZoneBounds());
    }

    /**
     * The exit layer's visibility doubles as a state flag, because onBubbleClick ignores clicks
     * while it is visible.
     */
    boolean isExitVisible() {
        return exitBubble.getVisibility() == View.VISIBLE;
    }

    public void refreshLayout() {
        boardingPassLayout.refreshPasses();
    }

    /**
     * Tracks the swipe-to-X event, then sends a local broadcast with action bubble_service_stop.
     * Unlike the broadcast in launchOnboarding, this intent also names ServiceStateReceiver as its
     * component.
     */
    void stopBubbleService() {
        AnalyticsEvents.trackFloatingBubbleSwipedToX();
        Intent intent = new Intent(context, ServiceStateReceiver.class);
        intent.setAction("bubble_service_stop");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    void animateToEdge() {
        animator.animateToEdge();
    }

    public void collapseBubble() {
        // Any pending expanding is cancelled even when the bubble is not expanded.
        animator.cancelExpanding();
        // Only an expanded bubble gets its buttons refreshed, its touch and delta state reset, its
        // layout hidden and its animator position reset.
        if (isExpanded()) {
            boardingPassLayout.refreshButtons();
            touchHandler.resetState();
            positioner.resetDeltas();
            boardingPassLayout.setVisibility(View.GONE);
            animator.resetPosition();
        }
    }

    void showLandscapeMessage() {
        boardingPassLayout.showLandscapeMessage();
    }
}
