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

import androidx.databinding.k;

import b.k.a.d_2;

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

import e.b.h_2;
import e.b.l.a_2;
import e.b.l.b_2;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Main screen fragment with switch and simple description
 */
public class MainFragment extends d_2 implements SwitchView.SwitchActionListener {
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
    public final k switchEnabled = new k(true);
    private MainButtonsBindingBase binding;
    private a_2 disposables = new a_2();
    private b_2 countdownSubscription;
    private androidx.appcompat.app.c_2 opinionDialog;
    private boolean canToggle = true;
    private boolean overlayRequested = false;
    private boolean openFromDeepLink = false;
    private boolean openBoardingPasses = false;

    private FeedbackListener feedbackListener = null;

    //region overlay permission
    private BroadcastReceiver bubbleStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                boolean isBubbleServiceRunning = intent.getExtras().getBoolean("current_bubble_service_state");
                // Flips the switch only when it disagrees with the broadcast state, so a repeated
                // broadcast with the same value leaves it unchanged.
                if (isBubbleServiceRunning != binding.buttons.switchView.enabledState.b()) {
                    binding.buttons.switchView.enabledState.a(!binding.buttons.switchView.enabledState.b());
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
        boolean hasPermission = OverlayPermission.hasOverlayPermission(k());
        if (hasPermission) {
            // Ticks count down from 15, so t remaining ticks means 750 - t*50 ms elapsed; e.g. t =
            // 12 gives 150 ms waited for the grant.
            AnalyticsEvents.trackGrantedPermission(750L - t * 50L);
            refreshBubbleState();
            cancelCountdown();
        }
    }

    /**
     * Called when permission was not granted in requested time.
     */
    private void onCountdownFinished() {
        AnalyticsEvents.trackNotGrantedPermission(750L);
    }

    /**
     * Any running countdown is disposed first, so at most one permission countdown is active.
     */
    private void startCountdown() {
        cancelCountdown();
        countdownSubscription = createCountdown()
                .a(this::onCountdownTick,
                        throwable -> j.a.a_2.a(throwable, "Error while waiting for permission"),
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
    private e.b.d_2<Long> createCountdown() {
        // Emits every 50 ms, stops after 750 ms and maps tick index n to 15 - n remaining,
        // delivered on the main thread for the permission check and UI work.
        return e.b.d_2.c(50L, TimeUnit.MILLISECONDS)
                .a(750L, TimeUnit.MILLISECONDS)
                .a(tick -> 15 - tick)
                .a(e.b.k.c.a_2.a());
    }
    //endregion

    @Override
    public void J() {
        // Unregisters the receiver and disposes all subscriptions so no callback touches the
        // binding after the view is gone.
        b.n.a.a_2.a(d()).a(bubbleStateReceiver);
        disposables.a();
        cancelCountdown();
        super.J();
    }

    @Override
    public void O() {
        super.O();

        //when overlay is requested or open happen on deep link open countdown to check
        //permission status
        if (overlayRequested || openFromDeepLink) {
            overlayRequested = false;
            openFromDeepLink = false;

            startCountdown();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.g_2.a(inflater, R.layout.activity_main_fragment, container, false);
        setupViews();
        // Registered with the local broadcast manager here and unregistered in J().
        b.n.a.a_2.a(d()).a(bubbleStateReceiver,
                new IntentFilter("bubble_service_state_changed"));
        bindClickListeners();
        binding.buttons.switchView.setSwitchActionListener(this);
        return binding.d();
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // The host context must implement FeedbackListener, otherwise this cast throws
        // ClassCastException.
        feedbackListener = (FeedbackListener) context;
    }

    @Override
    public void onSwitchAction(boolean state, boolean isUserActionOnClick) {
        // Only a switch turned off by something other than a click re-reads the bubble state;
        // clearing the flags keeps a deep-link open from being replayed.
        if (!state && !isUserActionOnClick) {
            openFromDeepLink = false;
            openBoardingPasses = false;

            refreshBubbleState();
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        App.a(d()).a(this);

        if (i() != null) {
            openFromDeepLink = i().getBoolean("open_from_deep_link", false);
            openBoardingPasses = i().getBoolean("OPEN_BOARDING_PASSES", false);
        }
    }

    public void goToMainScreen() {
        AnalyticsEvents.trackOpenOnboardingHowItWorks();
        ((MainActivity) d()).openOnboarding();
    }

    public static Bundle createArguments(boolean openFromDeepLink, boolean openBoardingPasses) {
        Bundle args = new Bundle();
        args.putBoolean("open_from_deep_link", openFromDeepLink);
        args.putBoolean("OPEN_BOARDING_PASSES", openBoardingPasses);
        return args;
    }

    private void bindClickListeners() {
        // Each click stream takes at most one click per 500 ms, so double taps do not open the
        // dialog or activity twice.
        disposables.c(c.b.a.b.a_2.a(binding.buttons.iconView)
                .b(500, TimeUnit.MILLISECONDS)
                .a(o -> packageChecker.getAppName("com.dravarel.cheapflights"))
                .a(e.b.k.c.a_2.a())
                .a(appName -> showOpinionDialog(appName), j.a.a_2::a));

        disposables.c(c.b.a.b.a_2.a(binding.buttons.arrowView)
                .b(500, TimeUnit.MILLISECONDS)
                .a(e.b.k.c.a_2.a())
                .a(o -> actions.shareApp(d()), j.a.a_2::a));

        disposables.c(c.b.a.b.a_2.a(binding.buttons.titleView)
                .b(500, TimeUnit.MILLISECONDS)
                .a(e.b.k.c.a_2.a())
                .a(o -> {
                    AnalyticsEvents.trackOpenSourceLicenses();
                    a(new Intent(k(), OssLicensesMenuActivity.class));
                }, j.a.a_2::a));

        disposables.c(c.b.a.b.a_2.a(binding.feedbackButton)
                .b(500, TimeUnit.MILLISECONDS)
                .a(e.b.k.c.a_2.a())
                .a(o -> {
                    goToMainScreen();
                }, j.a.a_2::a));
    }

    private void showOpinionDialog(String appName) {
        b.k.a.e_2 context = d();
        // The fragment may already be detached when the click arrives; without an activity no
        // dialog can be built.
        if (context == null) {
            return;
        }

        androidx.appcompat.app.c_2.a_2 builder = new androidx.appcompat.app.c_2.a_2(context, R.style.DialogTheme);
        builder.b(R.string.opinion_dialog_title);
        builder.a(buildOpinionMessage(appName));

        builder.c(R.string.opinion_dialog_button_feedback, (dialog, which) -> {
            feedbackListener.onFeedbackRequested();
        });
        builder.b(R.string.opinion_dialog_button_rate_app, (dialog, which) -> {
            actions.openPlayStore(context);

        });
        builder.a(R.string.opinion_dialog_button_close, null);

        builder.a(true);
        opinionDialog = builder.a();
        opinionDialog.show();

        // Making link clickable
        ((TextView) opinionDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString buildOpinionMessage(String appName) {
        String description = a(R.string.opinion_dialog_description);
        String posibleClickableText = a(R.string.opinion_dialog_description_cta, appName);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (d() != null) {
                    AnalyticsEvents.trackFeedbackRcfaLinkClick();

                    // RyanairCheapFlights App package name
                    Intent intent = d().getPackageManager().getLaunchIntentForPackage("com.dravarel.cheapflights");
                    if (intent != null) {
                        AnalyticsEvents.trackLaunchRcfaApp();
                        a(intent);
                    } else {
                        j.a.a_2.b("Couldn't launch RCFA from feedback dialog");
                    }

                    // The dialog is closed after the tap whether or not the other app could be
                    // launched.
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
        SpannableString spannableString = new SpannableString(description + posibleClickableText);
        // Bold range starts where appName appears inside the call-to-action text, offset by the
        // description length; e.g. description of 20 chars and appName at index 5 gives start 25.
        int startAppClickableLabelTemplateIndex = description.length() + posibleClickableText.indexOf(appName);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                startAppClickableLabelTemplateIndex,
                startAppClickableLabelTemplateIndex + appName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The whole call-to-action text, not only the app name, is the clickable range.
        spannableString.setSpan(clickableSpan, description.length(), description.length() + posibleClickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private void refreshBubbleState() {
        disposables.c(h_2.a(() -> new BooleanPair(bubbleServiceStatus.isServiceRunning(), installedAppChecker.isProviderInstalled()))
                .a(e.b.k.c.a_2.a())
                .b(e.b.r.b_2.b())
                .a(
                        (BooleanPair status) -> {
                            // Proceeds if the service is already running (so it can be turned off)
                            // or the provider is installed; otherwise the user is asked to install
                            // the app.
                            if (status.getSecond() || status.getFirst()) {
                                setBubbleActive(status.getFirst());
                            } else {
                                Toast.makeText(d(), R.string.install_ryanair_app, Toast.LENGTH_SHORT).show();
                            }
                        },
                        (Throwable e) -> j.a.a_2.a(e, "handleSwitchStateChange IsBubbleServiceRunning IsRyanairAppInstalled"))
        );
    }

    private void setBubbleActive(boolean isBubbleServiceRunning) {
        // canToggle blocks a second toggle until the delay below ends: 500 ms after stopping, 2000
        // ms after starting.
        if (canToggle) {
            boolean hasPermission = OverlayPermission.hasOverlayPermission(k());
            if (hasPermission || isBubbleServiceRunning) {
                binding.buttons.switchView.enabledState.a(!isBubbleServiceRunning);

                updateBubbleSwitch(isBubbleServiceRunning);
                canToggle = false;
                long delay = isBubbleServiceRunning ? 500L : 2000L;
                disposables.c(h_2.a(delay, TimeUnit.MILLISECONDS)
                        .a(e.b.k.c.a_2.a())
                        .b(e.b.r.b_2.b())
                        .a(aVoid -> canToggle = true, j.a.a_2::a));
            } else {
                // Marks the request so O() starts the permission countdown when the user comes
                // back.
                overlayRequested = true;
                settingsNavigator.requestOverlayPermission(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, k());
            }
        }
    }

    private void updateBubbleSwitch(boolean isBubbleServiceRunning) {
        // The switch stays disabled until the stop call, or until closeAfterDelay re-enables it
        // after a start.
        switchEnabled.a(false);
        if (isBubbleServiceRunning) {
            actions.stopBubbleService();
            switchEnabled.a(true);
        } else {
            // The service starts 250 ms later, and the boarding-passes flag is used only once,
            // then reset.
            disposables.c(h_2.a(250, TimeUnit.MILLISECONDS)
                    .a(e.b.k.c.a_2.a())
                    .a((x) -> {
                        actions.startBubbleService(openBoardingPasses);
                        openBoardingPasses = false;

                        closeAfterDelay();
                    }, j.a.a_2::a));
        }
    }

    private void closeAfterDelay() {
        // The activity finishes 850 ms after the service starts, and only if the fragment is still
        // attached.
        disposables.c(h_2.a(850L, TimeUnit.MILLISECONDS)
                .a(e.b.k.c.a_2.a())
                .a(aVoid -> {
                    switchEnabled.a(true);
                    b.k.a.e_2 activity = d();

                    if (activity != null) {
                        activity.finish();
                    }
                }, j.a.a_2::a));
    }

    private View[] getSwitchViews() {
        return new View[]{
                binding.buttons.arrowView,
                binding.buttons.iconView,
                binding.buttons.titleView,
                binding.feedbackButton
        };
    }

    private void setupViews() {
        binding.setViewModel(this);
        View[] fadeInViews = new View[]{
                binding.logo,
                binding.feedbackButton,
                binding.shareIcon
        };

        // Slide-in starts when the last fade-in view begins; with 3 views that is (3 - 1) * 100 =
        // 200 ms.
        int feedbackDelay = (fadeInViews.length - 1) * 100;

        SwitchAnimator.hideStaggered(fadeInViews);
        SwitchAnimator.resetSlideOut(binding.buttons.rootLayout);

        SwitchAnimator.staggerFadeIn(fadeInViews);
        SwitchAnimator.slideInWithDelay(binding.buttons.rootLayout, feedbackDelay);
        TouchScaleHelper.applyTouchScale(50, getSwitchViews());
    }
}
