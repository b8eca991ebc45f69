/*
 * Drives the main screen's switch for the floating bubble service, along with its secondary
 * buttons and opinion dialog. A switch callback that reports off and not animating, or a
 * permission grant seen by the countdown, calls refreshBubbleState(). That method checks the
 * service and provider status off the main thread, and setBubbleActive() then either starts or
 * stops the service through MainActions or sends the user to the overlay permission screen. When
 * the user returns, or the screen opens from a deep link, onResume() starts a 750 ms countdown
 * that polls the permission every 50 ms. A local broadcast keeps the switch in step with the
 * service.
 */
package com.dravarel.assistant.mainScreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.databinding.MainButtonsBindingBase;
import com.dravarel.assistant.launch.AppNameProvider;
import com.dravarel.assistant.launch.BooleanPair;
import com.dravarel.assistant.launch.BoardingPassProvider;
import com.dravarel.assistant.launch.FloatingBubbleChecker;
import com.dravarel.assistant.launch.PermissionRequester;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.util.OverlayPermission;
import com.dravarel.assistant.util.TouchScaleHelper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Main screen fragment with switch and simple description
 */
public class MainFragment extends Fragment implements SwitchView.SwitchActionListener {
    /**
     * The host activity must implement this; onAttach() casts the context to it, and the opinion
     * dialog's feedback button calls it.
     */
    interface FeedbackListener {
        void onFeedbackRequested();
    }

    @Inject
    PermissionRequester settingsNavigator;
    @Inject
    MainActions actions;
    @Inject
    AppNameProvider packageChecker;
    @Inject
    BoardingPassProvider installedAppChecker;
    @Inject
    FloatingBubbleChecker bubbleServiceStatus;
    /**
     * Bound to the layout through setViewModel(this); it is false while a start or stop is
     * underway and set back to true when that ends.
     */
    public final ObservableBoolean switchEnabled = new ObservableBoolean(true);
    private MainButtonsBindingBase binding;
    /**
     * Holds the click, refresh and timer subscriptions, all cleared in onDestroy(); the countdown
     * is kept apart so it can be cancelled and restarted on its own.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable countdownSubscription;
    /**
     * Kept so the clickable span inside the message can cancel the dialog it belongs to.
     */
    private androidx.appcompat.app.AlertDialog opinionDialog;
    /**
     * Debounce flag: setBubbleActive() ignores calls while it is false, and a timer turns it back
     * on 500 ms after a stop or 2000 ms after a start.
     */
    private boolean canToggle = true;
    private boolean overlayRequested = false;
    /**
     * Read from the arguments in onCreate() and cleared in onResume() or onSwitchAction().
     */
    private boolean openFromDeepLink = false;
    /**
     * Passed to startBubbleService() on the next start and reset to false right after, so it
     * applies to one start only.
     */
    private boolean openBoardingPasses = false;

    private FeedbackListener feedbackListener = null;

    //region overlay permission
    private BroadcastReceiver bubbleStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                boolean isBubbleServiceRunning = intent.getExtras().getBoolean("current_bubble_service_state");
                // Flipping only on a mismatch leaves the switch equal to the service state; for
                // example, running=true with the switch off turns it on, while equal values change
                // nothing. getBoolean gives false when the key is missing.
                if (isBubbleServiceRunning != binding.buttons.switchView.enabledState.get()) {
                    binding.buttons.switchView.enabledState.set(!binding.buttons.switchView.enabledState.get());
                }
            }
        }
    };

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Registered countdown tick with current permission status. Countdown ticks every 50 ms and counts down
     * 15 ticks which means maximal waiting time is 750 ms.
     */
    private void onCountdownTick(long t) {
        boolean hasPermission = OverlayPermission.hasOverlayPermission(getContext());
        if (hasPermission) {
            // Reports 750 - t*50 ms; for t = 13 that is 750 - 650 = 100.
            AnalyticsEvents.trackGrantedPermission(750L - t * 50L);
            refreshBubbleState();
            // Disposing after a grant stops later ticks from refreshing again and also skips
            // onCountdownFinished().
            cancelCountdown();
        }
    }

    /**
     * Called when permission was not granted in requested time.
     */
    private void onCountdownFinished() {
        // Reached only if the whole 750 ms pass without a grant, because cancelCountdown()
        // disposes the countdown before it can complete.
        AnalyticsEvents.trackNotGrantedPermission(750L);
    }

    private void startCountdown() {
        // Cancels any running countdown first, so two never poll at the same time.
        cancelCountdown();
        countdownSubscription = createCountdown()
                .subscribe(this::onCountdownTick,
                        throwable -> timber.log.Timber.e(throwable, "Error while waiting for permission"),
                        this::onCountdownFinished);
    }

    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
    }

    /**
     * @return countdown that every 50 ms delivers the remaining tick count and completes after 750 ms.
     */
    private io.reactivex.Observable<Long> createCountdown() {
        // interval emits 0, 1, 2 and so on every 50 ms, and take ends it at 750 ms; the map turns
        // 0 into 15 and 1 into 14, so the values count down.
        return io.reactivex.Observable.interval(50L, TimeUnit.MILLISECONDS)
                .take(750L, TimeUnit.MILLISECONDS)
                .map(tick -> 15 - tick)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    //endregion

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in onCreateView(); the countdown is cancelled separately
        // because it is not held in disposables.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bubbleStateReceiver);
        disposables.clear();
        cancelCountdown();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        //when overlay is requested or open happen on deep link open countdown to check
        //permission status
        if (overlayRequested || openFromDeepLink) {
            // Both flags are cleared so that a later resume without a new request does not start
            // another countdown.
            overlayRequested = false;
            openFromDeepLink = false;

            startCountdown();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_main_fragment, container, false);
        // Views are bound before the receiver is registered, because the receiver writes to the
        // binding's switch.
        setupViews();
        // Registered with the local broadcast manager here and unregistered in onDestroy().
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bubbleStateReceiver,
                new IntentFilter("bubble_service_state_changed"));
        bindClickListeners();
        binding.buttons.switchView.setSwitchActionListener(this);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement FeedbackListener.
        feedbackListener = (FeedbackListener) context;
    }

    @Override
    public void onSwitchAction(boolean isOn, boolean isAnimating) {
        // Only a switch turned off without its animation re-reads the bubble state;
        // clearing the flags keeps a deep-link open from being replayed.
        if (!isOn && !isAnimating) {
            openFromDeepLink = false;
            openBoardingPasses = false;

            refreshBubbleState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before any injected field is used. The arguments are read here so that
        // the first onResume() already sees the deep-link flag.
        App.getComponent(getActivity()).inject(this);

        // The keys must match those in createArguments(); without arguments, both flags stay
        // false.
        if (getArguments() != null) {
            openFromDeepLink = getArguments().getBoolean("open_from_deep_link", false);
            openBoardingPasses = getArguments().getBoolean("OPEN_BOARDING_PASSES", false);
        }
    }

    public void openHowItWorks() {
        // The next line assumes the host is a MainActivity; any other host makes the cast throw.
        AnalyticsEvents.trackOpenOnboardingHowItWorks();
        ((MainActivity) getActivity()).openOnboarding();
    }

    public static Bundle createArguments(boolean openFromDeepLink, boolean openBoardingPasses) {
        Bundle args = new Bundle();
        args.putBoolean("open_from_deep_link", openFromDeepLink);
        args.putBoolean("OPEN_BOARDING_PASSES", openBoardingPasses);
        return args;
    }

    private void bindClickListeners() {
        // Each button accepts at most one click per 500 ms through throttleFirst. The icon click
        // looks up a name for the fixed package through AppNameProvider and opens the opinion
        // dialog with that name.
        disposables.add(RxView.clicks(binding.buttons.iconView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .map(o -> packageChecker.getAppName("com.dravarel.cheapflights"))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(appName -> showOpinionDialog(appName), timber.log.Timber::e));

        disposables.add(RxView.clicks(binding.buttons.arrowView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> actions.shareApp(getActivity()), timber.log.Timber::e));

        disposables.add(RxView.clicks(binding.buttons.titleView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    AnalyticsEvents.trackOpenSourceLicenses();
                    startActivity(new Intent(getContext(), OssLicensesMenuActivity.class));
                }, timber.log.Timber::e));

        disposables.add(RxView.clicks(binding.tutorialButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    openHowItWorks();
                }, timber.log.Timber::e));
    }

    private void showOpinionDialog(String appName) {
        FragmentActivity context = getActivity();
        // Returns without a dialog when the fragment is detached, since the builder needs an
        // activity.
        if (context == null) {
            return;
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setTitle(R.string.opinion_dialog_title);
        builder.setMessage(buildOpinionMessage(appName));

        builder.setNeutralButton(R.string.opinion_dialog_button_feedback, (dialog, which) -> {
            feedbackListener.onFeedbackRequested();
        });
        builder.setPositiveButton(R.string.opinion_dialog_button_rate_app, (dialog, which) -> {
            actions.openPlayStore(context);

        });
        // A null listener means the close button only dismisses the dialog.
        builder.setNegativeButton(R.string.opinion_dialog_button_close, null);

        builder.setCancelable(true);
        opinionDialog = builder.create();
        // show() must come before the lookup below, because the message TextView is reached
        // through the shown dialog. Without the movement method, the clickable span would not
        // react to taps.
        opinionDialog.show();

        // Making link clickable
        ((TextView) opinionDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString buildOpinionMessage(String appName) {
        String description = getString(R.string.opinion_dialog_description);
        // The call-to-action resource is formatted with the app name, which the bold span below
        // must then locate inside it.
        String posibleClickableText = getString(R.string.opinion_dialog_description_cta, appName);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    AnalyticsEvents.trackRequestLaunchRcfaApp();

                    // RyanairCheapFlights App package name
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.dravarel.cheapflights");
                    // getLaunchIntentForPackage returns null when that package is not installed or
                    // has no launch activity; in that case only a warning is logged.
                    if (intent != null) {
                        AnalyticsEvents.trackLaunchRcfaApp();
                        startActivity(intent);
                    } else {
                        timber.log.Timber.w("Couldn't launch RCFA from feedback dialog");
                    }

                    // The dialog is cancelled whether or not the launch succeeded.
                    if (opinionDialog != null && opinionDialog.isShowing()) {
                        opinionDialog.cancel();
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // not calling super here, to prevent default link coloring
            }
        };
        // The clickable text follows the description. For example, a 20-character description and
        // a call-to-action of "Open Foo now" with appName "Foo" at index 5 make characters 25 to
        // 28 bold and 20 to 32 clickable.
        SpannableString spannableString = new SpannableString(description + posibleClickableText);
        int startAppClickableLabelTemplateIndex = description.length() + posibleClickableText.indexOf(appName);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                startAppClickableLabelTemplateIndex,
                startAppClickableLabelTemplateIndex + appName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(clickableSpan, description.length(), description.length() + posibleClickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private void refreshBubbleState() {
        // Both status checks run on the io scheduler, and the pair is handled on the main thread.
        disposables.add(Single.fromCallable(() -> new BooleanPair(bubbleServiceStatus.isServiceRunning(), installedAppChecker.isProviderInstalled()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        (BooleanPair status) -> {
                            // Proceeds when the provider is installed or the service is already
                            // running, so a running service can still be stopped. Otherwise it
                            // shows a toast and nothing changes.
                            if (status.getSecond() || status.getFirst()) {
                                setBubbleActive(status.getFirst());
                            } else {
                                Toast.makeText(getActivity(), R.string.install_ryanair_app, Toast.LENGTH_SHORT).show();
                            }
                        },
                        (Throwable e) -> timber.log.Timber.e(e, "handleSwitchStateChange IsBubbleServiceRunning IsRyanairAppInstalled"))
        );
    }

    private void setBubbleActive(boolean isBubbleServiceRunning) {
        if (canToggle) {
            // A running service can be stopped without the overlay permission; only starting it
            // needs the permission.
            boolean hasPermission = OverlayPermission.hasOverlayPermission(getContext());
            if (hasPermission || isBubbleServiceRunning) {
                // The switch is set to the target state: a running service (true) turns the switch
                // off, and a stopped one turns it on.
                binding.buttons.switchView.enabledState.set(!isBubbleServiceRunning);

                updateBubbleSwitch(isBubbleServiceRunning);
                canToggle = false;
                // A stop blocks toggling for 500 ms, and a start blocks it for 2000 ms.
                long delay = isBubbleServiceRunning ? 500L : 2000L;
                disposables.add(Single.timer(delay, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(aVoid -> canToggle = true, timber.log.Timber::e));
            } else {
                // Marks the request so onResume() starts the permission countdown when the user comes
                // back.
                overlayRequested = true;
                settingsNavigator.requestOverlayPermission(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, getContext());
            }
        }
    }

    private void updateBubbleSwitch(boolean isBubbleServiceRunning) {
        switchEnabled.set(false);
        if (isBubbleServiceRunning) {
            // A stop is sent at once, and the switch is re-enabled immediately.
            actions.stopBubbleService();
            switchEnabled.set(true);
        } else {
            // A start waits 250 ms, broadcasts, and then closeAfterDelay() waits 850 ms more, so
            // the activity finishes about 1100 ms after the toggle.
            disposables.add(Single.timer(250, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((x) -> {
                        actions.startBubbleService(openBoardingPasses);
                        openBoardingPasses = false;

                        closeAfterDelay();
                    }, timber.log.Timber::e));
        }
    }

    private void closeAfterDelay() {
        disposables.add(Single.timer(850L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    switchEnabled.set(true);
                    FragmentActivity activity = getActivity();

                    // The activity may already be gone when the timer fires, hence the null check.
                    if (activity != null) {
                        activity.finish();
                    }
                }, timber.log.Timber::e));
    }

    private View[] getSwitchViews() {
        // These four clickable views are the ones given the touch scale in setupViews().
        return new View[]{
                binding.buttons.arrowView,
                binding.buttons.iconView,
                binding.buttons.titleView,
                binding.tutorialButton
        };
    }

    private void setupViews() {
        binding.setViewModel(this);
        View[] fadeInViews = new View[]{
                binding.logo,
                binding.tutorialButton,
                binding.shareIcon
        };

        // (3 - 1) * 100 = 200 ms, the delay passed for sliding in the buttons' root layout.
        int feedbackDelay = (fadeInViews.length - 1) * 100;

        SwitchAnimator.hideStaggered(fadeInViews);
        SwitchAnimator.resetSlideOut(binding.buttons.rootLayout);

        SwitchAnimator.staggerFadeIn(fadeInViews);
        SwitchAnimator.slideInWithDelay(binding.buttons.rootLayout, feedbackDelay);
        TouchScaleHelper.applyTouchScale(50, getSwitchViews());
    }
}
