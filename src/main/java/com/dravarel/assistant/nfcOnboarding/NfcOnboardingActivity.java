/*
 * Shows a swipeable onboarding for sharing by NFC, then opens ShareByNfcActivity and passes on the
 * "boarding_pass_nfc" extra it was started with. onCreate builds the page list and adapter,
 * creates an NfcAnimator over the pager views and the navigation views, subscribes to Next clicks,
 * and binds the pager. Next moves forward one page at a time. On the last page it marks the first
 * launch done and starts the share screen. The shouldRestoreBubble flag is shared across the
 * lifecycle: onStart sets it, the exit paths that leave on purpose clear it, and onStop broadcasts
 * "toggle_bubble_show" only while it is still set.
 */
package com.dravarel.assistant.nfcOnboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.databinding.NfcOnboardingBinding;
import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;
import com.dravarel.assistant.nfcTransfer.NfcAnimator;
import com.dravarel.assistant.nfcTransfer.NfcFragmentInterface;
import com.dravarel.assistant.nfcTransfer.ShareByNfcActivity;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.util.TouchScaleHelper;
import com.dravarel.assistant.util.pager.PageChangeAdapter;

import kotlin.collections.CollectionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import me.relex.circleindicator.CircleIndicator;

public final class NfcOnboardingActivity extends AppCompatActivity implements NfcFragmentInterface {

    /**
     * Shared instance behind the static createIntent, so callers don't need a Launcher of their
     * own.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    @Inject
    public NfcFirstSwipeState nfcFirstUsageViewModel;

    private NfcOnboardingBinding binding;
    private NfcOnboardingPagerAdapter adapter;
    private NfcAnimator animations;
    /**
     * Copied from the incoming "boarding_pass_nfc" extra in onCreate and forwarded unchanged to
     * the share screen; it is null when that extra is absent.
     */
    private String boardingPassString;
    /**
     * Set from the page list size in onCreate before setUpPager runs, because isLastPage reads it.
     */
    private int pageCount;
    /**
     * Holds the Next-click subscription so that onDestroy can dispose of it.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * True from onStart until an exit path clears it; if it is still true at onStop, the bubble is
     * shown again.
     */
    private boolean shouldRestoreBubble;

    // Closes the onboarding as soon as the bubble is toggled
    private final BroadcastReceiver bubbleToggleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public static final Intent createIntent(Context context) {
        return LAUNCHER.createIntent(context);
    }

    /**
     * List order is pager order. The second message fills its format arguments with two fixed
     * strings.
     */
    private final List<NfcOnboardingPage> createOnboardingPages() {
        return CollectionsKt.listOf(
            new NfcOnboardingPage(
                R.drawable.general_airport,
                getString(R.string.nfc_onboarding_1st_title),
                getString(R.string.nfc_onboarding_1st_message)
            ),
            new NfcOnboardingPage(
                R.drawable.general_exchange,
                getString(R.string.nfc_onboarding_2nd_title),
                getString(R.string.nfc_onboarding_2nd_message,
                    "3.64",
                    "1.3"
                )
            ),
            new NfcOnboardingPage(
                R.drawable.general_plane,
                getString(R.string.nfc_onboarding_3rd_title),
                getString(R.string.nfc_onboarding_3rd_message)
            )
        );
    }

    /**
     * Handed to NfcAnimator apart from the page views, so the animator can treat the two groups
     * differently.
     */
    private final List<View> getNavigationViews() {
        return CollectionsKt.listOf(
            binding.nfcOnboardingNextButton,
            binding.nfcOnboardingIndicator
        );
    }

    private final List<View> getPageViews() {
        return CollectionsKt.listOf(
            binding.nfcOnboardingViewPager,
            binding.nfcOnboardingExitButton
        );
    }

    private final void goToNextPage() {
        ViewPager viewPager = binding.nfcOnboardingViewPager;
        ViewPager pager = viewPager;
        // Has no upper bound check of its own; onNextClicked only calls it when the pager is not
        // on the last page.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    private final void setUpPager() {
        ViewPager pager = binding.nfcOnboardingViewPager;
        NfcOnboardingPagerAdapter nfcOnboardingPagerAdapter = this.adapter;
        pager.setAdapter(nfcOnboardingPagerAdapter);
        // Exposes this activity to the layout's data-binding variables.
        binding.setActivity(this);
        CircleIndicator circleIndicator = binding.nfcOnboardingIndicator;
        circleIndicator.setViewPager(binding.nfcOnboardingViewPager);
        binding.nfcOnboardingViewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Recomputed on every page change, so the flag is true only while the last page is
                // shown.
                binding.setOnboardingFlag(isLastPage());
            }
        });
        // Set once up front because the listener fires only on changes; the pager starts at item
        // 0, so with three pages the flag starts false.
        binding.setOnboardingFlag(isLastPage());
        TouchScaleHelper.applyTouchScale(50, binding.nfcOnboardingNextButton, binding.nfcOnboardingExitButton);
    }

    private final void startShareByNfc() {
        // Cleared first so that the onStop caused by leaving for the share screen does not show
        // the bubble again.
        shouldRestoreBubble = false;
        nfcFirstUsageViewModel.markFirstLaunchDone();
        // Replaces this activity's own intent with the share intent, then reads it back through
        // getIntent to add the extra and launch it.
        setIntent(ShareByNfcActivity.createIntent(this));
        getIntent().putExtra("boarding_pass_nfc", boardingPassString);
        startActivity(getIntent());
        overridePendingTransition(R.anim.transaction_fade_in, R.anim.transaction_fade_out);
    }

    private final void observeNextClicks() {
        Button button = binding.nfcOnboardingNextButton;
        // throttleFirst passes the first click and drops any others within 500 ms, so a double tap
        // cannot skip two pages or start the share screen twice.
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(button)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    onNextClicked();
                }
            }));
    }

    @Override
    public void restoreBubble() {
        // Sends "toggle_bubble_nfc", not the "toggle_bubble" action this activity listens for, so
        // it does not close itself.
        sendBroadcast(new Intent("toggle_bubble_nfc"));
    }

    @Override
    public void close() {
        shouldRestoreBubble = false;
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only as task root does it track the current page and play the exit animation. In every
        // case the flag is cleared before the default back handling.
        if (isTaskRoot()) {
            ViewPager viewPager = binding.nfcOnboardingViewPager;
            AnalyticsEvents.trackBackButton(viewPager.getCurrentItem());

            NfcAnimator nfcAnimator = animations;
            nfcAnimator.playExit(this);
        }
        shouldRestoreBubble = false;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String stringExtra = getIntent().getStringExtra("boarding_pass_nfc");
        boardingPassString = stringExtra;

        // Injection must come before any use of nfcFirstUsageViewModel.
        App.getComponent(this).inject(this);

        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_onboarding);
        binding = (NfcOnboardingBinding) contentBinding;

        List<NfcOnboardingPage> onboardingPages = createOnboardingPages();
        pageCount = onboardingPages.size();
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new NfcOnboardingPagerAdapter(
            fragmentManager,
            onboardingPages
        );

        List<View> pageViews = getPageViews();
        List<View> navigationViews = getNavigationViews();

        animations = new NfcAnimator(
            pageViews,
            navigationViews
        );

        // Both calls read binding, so they must follow setContentView; setUpPager also needs the
        // adapter and pageCount set above.
        observeNextClicks();

        setUpPager();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registration in onResume, so the receiver hears "toggle_bubble" only while
        // this screen is resumed.
        unregisterReceiver(bubbleToggleReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(bubbleToggleReceiver, new IntentFilter("toggle_bubble"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On a return to this screen the bubble is shown again but kept hidden
        if (shouldRestoreBubble) {
            AnalyticsEvents.trackOpenNfcOnboardingRestored();
            Intent intent = new Intent("toggle_bubble_show");
            intent.putExtra("shouldHide", true);
            sendBroadcast(intent);
        }
        // Set after the check, so the first onStart sends nothing and only a later return to the
        // screen triggers the broadcast.
        shouldRestoreBubble = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stop with the flag still set means the screen was left without any of the paths that
        // clear it, so the current page is logged and the bubble is shown.
        if (shouldRestoreBubble) {
            int i = binding.nfcOnboardingViewPager.getCurrentItem();
            AnalyticsEvents.trackNotDefinedPosition(i);
            sendBroadcast(new Intent("toggle_bubble_show"));
        }
    }

    public final boolean isLastPage() {
        ViewPager viewPager = binding.nfcOnboardingViewPager;
        // With 3 pages it is the last page when the current item is 2 or more; with no pages the
        // bound is -1, so item 0 already counts as last.
        return viewPager.getCurrentItem() >= this.pageCount - 1;
    }

    /**
     * As task root it disables the exit button to block repeated taps while the exit animation
     * plays. Otherwise it clears the flag and finishes at once.
     */
    public final void handleExit() {
        ViewPager viewPager = binding.nfcOnboardingViewPager;
        AnalyticsEvents.trackExitButton(viewPager.getCurrentItem());
        if (isTaskRoot()) {
            ImageView imageView = binding.nfcOnboardingExitButton;
            imageView.setEnabled(false);

            NfcAnimator nfcAnimator = animations;
            nfcAnimator.playExit(this);

        } else {
            shouldRestoreBubble = false;
            finish();
        }
    }

    /**
     * The same button either advances the pager or, on the last page, starts the share screen.
     */
    public final void onNextClicked() {
        if (isLastPage()) {
            AnalyticsEvents.trackGotItButton();
            startShareByNfc();
        } else {
            goToNextPage();
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, NfcOnboardingActivity.class);
        }

        /**
         * NEW_TASK with CLEAR_TASK clears the task, so this activity starts as its root and
         * isTaskRoot is true. That selects the animated exit in onBackPressed and handleExit.
         */
        public final Intent createClearTaskIntent(Context context) {
            Intent intent = new Intent(context, NfcOnboardingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return intent;
        }
    }
}
