/*
 * Runs the first-launch walkthrough in a ViewPager. The page list depends on the install status
 * delivered by InstalledAppLiveData and on an optional version-compatibility extra: the normal
 * onboarding pages, a single update page, or a single install page. Page selection flows from the
 * pager listener into currentPage, whose observer marks first launch done on the last page, and
 * into exitButtonVisible, whose observer fades the exit button. Finish and skip both go through
 * finishOnboarding and onBackPressed, which set result code 131 or 132 before closing. Observers,
 * the data-set observer and the timer subscription are registered in onCreate and removed in
 * onDestroy.
 */
package com.dravarel.assistant.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;
import com.dravarel.assistant.databinding.OnboardingActivityBinding;
import com.dravarel.assistant.launch.AppInstallStatus;
import com.dravarel.assistant.launch.AppNameProvider;
import com.dravarel.assistant.launch.FirstLaunchPreferences;
import com.dravarel.assistant.launch.NfcAvailability;
import com.dravarel.assistant.mainScreen.InstalledAppLiveData;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.util.TouchScaleHelper;
import com.dravarel.assistant.util.pager.PageChangeAdapter;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OnboardingActivity extends AppCompatActivity {

    /**
     * Injected fields are null until inject runs at the start of onCreate.
     */
    @Inject
    FirstLaunchPreferences onboardingState;
    @Inject
    AppNameProvider packageInfo;
    @Inject
    InstalledAppLiveData eventBus;
    @Inject
    NfcAvailability rolloutConfig;

    /**
     * Null unless the launching intent carried the version extra; any non-null value forces the
     * update page.
     */
    private ModelVersionCompatibility compareVersionsResponse;
    private OnboardingAnimator pageIndicatorController;
    private OnboardingPagerAdapter pagerAdapter;

    /**
     * The exit button starts visible and is hidden through updateExitButton on the last page.
     */
    public final ObservableField<Boolean> exitButtonVisible = new ObservableField<>(true);
    public final ObservableField<Integer> currentPage = new ObservableField<>(0);
    /**
     * Has no value until applyInstallState runs. It is true for the install and update flows,
     * which makes onBackPressed return 131.
     */
    public final ObservableField<Boolean> finishResultEnabled = new ObservableField<>();

    /**
     * Fires on each change of currentPage. Reaching the last page counts as finishing first launch
     * even if finish is never pressed.
     */
    private Observable.OnPropertyChangedCallback currentPageObserver = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (isLastPage()) {
                onboardingState.markFirstLaunchDone();
            }
        }
    };

    private Observable.OnPropertyChangedCallback exitButtonObserver = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Fades to fully opaque or fully transparent over 200 ms, and only at the end of the
            // fade sets the button clickable when it is visible or unclickable when it is hidden.
            final float finalAlpha = exitButtonVisible.get() ? 1.0f : 0.0f;
            binding.exitButton.animate()
                    .alpha(finalAlpha)
                    .setDuration(200L)
                    .withEndAction(() -> binding.exitButton.setClickable(finalAlpha == 1.0f))
                    .start();
        }
    };

    private OnboardingActivityBinding binding;
    /**
     * Zero until applyInstallState runs, so before pages arrive isLastPage compares against -1 and
     * returns false.
     */
    private int pageCount = 0;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private org.joda.time.DateTime timestamp;

    /**
     * Starts the activity in a fresh task, clearing any existing one, and passes the compatibility
     * result as a Serializable extra that onCreate reads back.
     */
    public static Intent createIntent(ModelVersionCompatibility versionCompatibilityCheck, Context context) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("compare_versions_response_enum", versionCompatibilityCheck);
        return intent;
    }

    /**
     * Example: INSTALLED_SUPPORTED with no version extra gives the three or four normal pages.
     * INSTALLED_NOT_SUPPORTED, or any version extra, gives one update page. Any other status gives
     * one install page.
     */
    private void applyInstallState(AppInstallStatus status) {
        List<OnboardingPage> pages;
        if (AppInstallStatus.INSTALLED_SUPPORTED.equals(status) && compareVersionsResponse == null) {
            pages = buildOnboardingPages();
            // Only the normal flow schedules the page indicator refresh.
            scheduleRefresh();
            finishResultEnabled.set(false);
        } else {
            if (AppInstallStatus.INSTALLED_NOT_SUPPORTED.equals(status) || compareVersionsResponse != null) {
                pages = buildUpdatePages();
            } else {
                pages = buildInstallPages();
            }
            finishResultEnabled.set(true);
        }
        // notifyDataSetChanged after setPages makes the adapter re-check getItemPosition and swap
        // fragment types. pageCount must match the new list for isLastPage to be correct.
        pagerAdapter.setPages(pages);
        pagerAdapter.notifyDataSetChanged();
        pageCount = pages.size();
    }

    /**
     * currentPage.set runs currentPageObserver before updateExitButton reads the same value.
     */
    private void setPage(int page) {
        currentPage.set(page);
        updateExitButton();
    }

    private List<OnboardingPage> buildInstallPages() {
        AnalyticsEvents.trackInstallPageDisplayed();
        return new ArrayList<OnboardingPage>() {{
            add(new OnboardingPage(getString(R.string.onboarding_install_title),
                    getString(R.string.onboarding_install_message), OnboardingPageType.INSTALL_PAGE));
        }};
    }

    private List<OnboardingPage> buildOnboardingPages() {
        AnalyticsEvents.trackNormalOnboardingType();
        List<OnboardingPage> pages = new ArrayList<>();
        pages.add(new OnboardingPage(getString(R.string.onboarding_1st_title),
                getString(R.string.onboarding_1st_message), OnboardingPageType.NORMAL_PAGE));
        pages.add(new OnboardingPage(getString(R.string.onboarding_2nd_title),
                getString(R.string.onboarding_2nd_message), OnboardingPageType.NORMAL_PAGE));
        pages.add(new OnboardingPage(getString(R.string.onboarding_3rd_title),
                getString(R.string.onboarding_3rd_message), OnboardingPageType.NORMAL_PAGE));
        // The fourth page is added only when NFC is supported, so the normal flow has three or
        // four pages; OnboardingAnimator is given four page views.
        if (rolloutConfig.isNfcSupported()) {
            pages.add(new OnboardingPage(getString(R.string.onboarding_4th_title),
                    getString(R.string.onboarding_4th_message), OnboardingPageType.NORMAL_PAGE));
        }
        return pages;
    }

    private List<OnboardingPage> buildUpdatePages() {
        AnalyticsEvents.trackUpdateOnboardingType();
        OnboardingPage updatePage;
        // A higher received model version names this app and uses the bubble message plus the
        // extra true argument. Any other value names the other package.
        if (ModelVersionCompatibility.RECEIVED_MODEL_VERSION_HIGHER.equals(compareVersionsResponse)) {
            final String appName = packageInfo.getAppName("com.dravarel.assistant");
            updatePage = new OnboardingPage(getString(R.string.onboarding_update_title, appName),
                    getString(R.string.onboarding_update_bubble_message, appName), OnboardingPageType.UPDATE_PAGE, true);
        } else {
            final String appName = packageInfo.getAppName("com.dravarel.cheapflights");
            updatePage = new OnboardingPage(getString(R.string.onboarding_update_title, appName),
                    getString(R.string.onboarding_update_message, appName), OnboardingPageType.UPDATE_PAGE);
        }
        return new ArrayList<OnboardingPage>() {{
            add(updatePage);
        }};
    }


    private boolean isLastPage() {
        // Example: with four pages the last index is 3. With no pages, pageCount - 1 is -1, which
        // currentPage never equals because it starts at 0 and is only set from pager positions.
        return currentPage.get() == pageCount - 1;
    }

    private void goToNextPage() {
        // Moves one page forward; onPageSelected then updates currentPage.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    private void scheduleRefresh() {
        // Waits 5 ms, then on the main thread lays out the indicator views and snaps to the
        // current page with no direction and a distance of 0. Errors are logged through Timber,
        // and the subscription is cleared in onDestroy.
        compositeDisposable.add(Single
                .timer(5L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(tick -> {
                            pageIndicatorController.initViewPositions();
                            pageIndicatorController.changePage(binding.viewPager.getCurrentItem(), false, 0);
                        },
                        timber.log.Timber::e));
    }

    private void setupPager() {
        binding.viewPager.setAdapter(pagerAdapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
        // Keeps up to three pages on each side alive, so all of the at most four pages stay
        // created.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Compares against the old currentPage before setPage overwrites it. For example,
                // moving from 0 to 2 gives forward with distance 2, and moving from 3 to 1 gives
                // backward with distance 2.
                final boolean isSwipeForward = currentPage.get() < position;
                pageIndicatorController.changePage(position, isSwipeForward, Math.abs(position - currentPage.get()));
                setPage(position);
            }
        });

        // Lets the indicator follow the notifyDataSetChanged call from applyInstallState; it is
        // unregistered in onDestroy.
        pagerAdapter.registerDataSetObserver(binding.pageIndicator.getDataSetObserver());
    }

    private void finishOnboarding() {
        onboardingState.markFirstLaunchDone();
        // Measures the time elapsed since the timestamp taken in onCreate.
        AnalyticsEvents.trackOnboardingDuration(timestamp);
        // Reuses onBackPressed so the result code is set the same way as for a back press.
        onBackPressed();
    }

    /**
     * Exit button must be hidden on last page.
     */
    private void updateExitButton() {
        exitButtonVisible.set(!isLastPage());
    }

    @Override
    public void onBackPressed() {
        // Both checks run in order, so when finishResultEnabled is true, 131 overrides 132.
        if (!onboardingState.isFirstLaunch()) {
            setResult(132);
        }
        // The null check is needed because finishResultEnabled has no value until
        // applyInstallState runs, and unboxing null would throw.
        if (finishResultEnabled.get() != null && finishResultEnabled.get()) {
            setResult(131);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since the observers and applyInstallState use the injected
        // fields.
        App.getComponent(this).inject(this);
        compareVersionsResponse = (ModelVersionCompatibility) getIntent().getSerializableExtra("compare_versions_response_enum");
        timestamp = org.joda.time.DateTime.now();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        binding.setActivity(this);
        // The adapter and animator are created before setupPager and before the LiveData observer,
        // both of which use them.
        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        pageIndicatorController = new OnboardingAnimator(binding.page0, binding.page1, binding.page2,
                binding.page3);

        currentPage.addOnPropertyChangedCallback(currentPageObserver);
        exitButtonVisible.addOnPropertyChangedCallback(exitButtonObserver);

        TouchScaleHelper.applyTouchScale(50, binding.nextButton, binding.exitButton);

        setupPager();
        // Registered last so that applyInstallState finds the adapter and pager ready. It runs
        // again for each new status, rebuilding the pages.
        eventBus.observe(this, this::applyInstallState);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        pagerAdapter.unregisterDataSetObserver(binding.pageIndicator.getDataSetObserver());
        currentPage.removeOnPropertyChangedCallback(currentPageObserver);
        exitButtonVisible.removeOnPropertyChangedCallback(exitButtonObserver);
        super.onDestroy();
    }

    public void onNextPageClick(View view) {
        // The tag on the clicked view selects the action; a null tag or any other tag does
        // nothing.
        final OnboardingNavigation navigation = (OnboardingNavigation) view.getTag();
        if (OnboardingNavigation.NEXT.equals(navigation)) {
            goToNextPage();
        } else if (OnboardingNavigation.FINISH.equals(navigation)) {
            AnalyticsEvents.trackFinishButton();
            finishOnboarding();
        }
    }

    public void onFinishClick() {
        // Records which page the user skipped from.
        AnalyticsEvents.trackSkipButton(currentPage.get());
        finishOnboarding();
    }
}
