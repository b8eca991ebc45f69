package com.dravarel.assistant.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.d_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.j_2;
import androidx.databinding.l;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;
import com.dravarel.assistant.databinding.ActivityOnboardingBinding;
import com.dravarel.assistant.launch.AppInstallStatus;
import com.dravarel.assistant.launch.AppNameProvider;
import com.dravarel.assistant.launch.FirstLaunchPreferences;
import com.dravarel.assistant.launch.NfcAvailability;
import com.dravarel.assistant.mainScreen.InstalledAppLiveData;
import com.dravarel.assistant.util.AnalyticsEvents;
import com.dravarel.assistant.util.TouchScaleHelper;
import com.dravarel.assistant.util.pager.PageChangeAdapter;

import e.b.h_2;
import e.b.l.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Chooses and shows onboarding, install or update pages depending on the install status of the
 * companion app and on the version comparison result.
 */
public class OnboardingActivity extends d_2 {

    @Inject
    FirstLaunchPreferences onboardingState;
    @Inject
    AppNameProvider packageInfo;
    @Inject
    InstalledAppLiveData eventBus;
    @Inject
    NfcAvailability rolloutConfig;

    private ModelVersionCompatibility compareVersionsResponse;
    private OnboardingAnimator pageIndicatorController;
    private OnboardingPagerAdapter pagerAdapter;

    public final l<Boolean> exitButtonVisible = new l<>(true);
    public final l<Integer> currentPage = new l<>(0);
    public final l<Boolean> finishResultEnabled = new l<>();

    private j_2.a_2 currentPageObserver = new j_2.a_2() {
        @Override
        public void a(j_2 sender, int propertyId) {
            // Reaching the last page counts as having seen onboarding, even if the user never
            // presses finish.
            if (isLastPage()) {
                onboardingState.markOnboardingSeen();
            }
        }
    };

    private j_2.a_2 exitButtonObserver = new j_2.a_2() {
        @Override
        public void a(j_2 sender, int propertyId) {
            final float finalAlpha = exitButtonVisible.b() ? 1.0f : 0.0f;
            binding.exitButton.animate()
                    .alpha(finalAlpha)
                    .setDuration(200L)
                    .withEndAction(() -> binding.exitButton.setClickable(finalAlpha == 1.0f))
                    .start();
        }
    };

    private ActivityOnboardingBinding binding;
    private int pageCount = 0;
    private a_2 compositeDisposable = new a_2();

    private i.b.a.b_2 timestamp;

    public static Intent createIntent(ModelVersionCompatibility versionCompatibilityCheck, Context context) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        // Clears the task, so back from this screen does not return to an earlier activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("compare_versions_response_enum", versionCompatibilityCheck);
        return intent;
    }

    private void applyInstallState(AppInstallStatus status) {
        List<OnboardingPage> pages;
        // Full onboarding only when the app is installed and supported and no version mismatch was
        // passed in; any mismatch sends the user to the update page instead.
        if (AppInstallStatus.INSTALLED_SUPPORTED.equals(status) && compareVersionsResponse == null) {
            pages = buildOnboardingPages();
            scheduleRefresh();
            // During normal onboarding, back does not report result 131.
            finishResultEnabled.a(false);
        } else {
            if (AppInstallStatus.INSTALLED_NOT_SUPPORTED.equals(status) || compareVersionsResponse != null) {
                pages = buildUpdatePages();
            } else {
                pages = buildInstallPages();
            }
            finishResultEnabled.a(true);
        }
        pagerAdapter.setPages(pages);
        // Tells the pager the data set changed, so that the adapter's position rule can swap
        // fragment types.
        pagerAdapter.b();
        // pageCount must match the pages that were set; isLastPage depends on it.
        pageCount = pages.size();
    }

    private void setPage(int page) {
        currentPage.a(page);
        updateExitButton();
    }

    private List<OnboardingPage> buildInstallPages() {
        AnalyticsEvents.trackInstallPageShown();
        return new ArrayList<OnboardingPage>() {{
            add(new OnboardingPage(getString(R.string.onboarding_install_title),
                    getString(R.string.onboarding_install_message), OnboardingPageType.INSTALL_PAGE));
        }};
    }

    private List<OnboardingPage> buildOnboardingPages() {
        AnalyticsEvents.trackOnboardingPagesShown();
        List<OnboardingPage> pages = new ArrayList<>();
        pages.add(new OnboardingPage(getString(R.string.onboarding_1st_title),
                getString(R.string.onboarding_1st_message), OnboardingPageType.NORMAL_PAGE));
        pages.add(new OnboardingPage(getString(R.string.onboarding_2nd_title),
                getString(R.string.onboarding_2nd_message), OnboardingPageType.NORMAL_PAGE));
        pages.add(new OnboardingPage(getString(R.string.onboarding_3rd_title),
                getString(R.string.onboarding_3rd_message), OnboardingPageType.NORMAL_PAGE));
        // The fourth page is added only where NFC is supported, giving 3 or 4 pages.
        if (rolloutConfig.isNfcSupported()) {
            pages.add(new OnboardingPage(getString(R.string.onboarding_4th_title),
                    getString(R.string.onboarding_4th_message), OnboardingPageType.NORMAL_PAGE));
        }
        return pages;
    }

    private List<OnboardingPage> buildUpdatePages() {
        AnalyticsEvents.trackUpdatePageShown();
        OnboardingPage updatePage;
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
        // With no pages, pageCount is 0, so this compares against -1 and is false for page 0.
        return currentPage.b() == pageCount - 1;
    }

    private void goToNextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    private void scheduleRefresh() {
        // The short delay lets the pager lay out its views before the indicator reads their
        // positions.
        compositeDisposable.c(h_2
                .a(5L, TimeUnit.MILLISECONDS)
                .a(e.b.k.c.a_2.a())
                .b(e.b.r.b_2.b())
                .a(tick -> {
                            pageIndicatorController.initViewPositions();
                            pageIndicatorController.changePage(binding.viewPager.getCurrentItem(), false, 0);
                        },
                        j.a.a_2::a));
    }

    private void setupPager() {
        binding.viewPager.setAdapter(pagerAdapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.a(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                // The jump distance tells the indicator how many steps to animate, for example 0
                // to 2 gives 2.
                final boolean isSwipeForward = currentPage.b() < position;
                // The indicator is given the old page before setPage replaces it.
                pageIndicatorController.changePage(position, isSwipeForward, Math.abs(position - currentPage.b()));
                setPage(position);
            }
        });

        pagerAdapter.a(binding.pageIndicator.getDataSetObserver());
    }

    private void finishOnboarding() {
        onboardingState.markOnboardingSeen();
        AnalyticsEvents.trackOnboardingDuration(timestamp);
        onBackPressed();
    }

    /**
     * Exit button must be hidden on last page.
     */
    private void updateExitButton() {
        exitButtonVisible.a(!isLastPage());
    }

    @Override
    public void onBackPressed() {
        if (onboardingState.isOnboardingSeen()) {
            // 131 is set after 132, so it takes priority when both conditions hold.
            setResult(132);
        }
        // finishResultEnabled stays null until the first install status arrives.
        if (finishResultEnabled.b() != null && finishResultEnabled.b()) {
            setResult(131);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before anything reads the injected fields.
        App.a(this).a(this);
        compareVersionsResponse = (ModelVersionCompatibility) getIntent().getSerializableExtra("compare_versions_response_enum");
        timestamp = i.b.a.b_2.f();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        binding.setActivity(this);
        pagerAdapter = new OnboardingPagerAdapter(g());
        pageIndicatorController = new OnboardingAnimator(binding.firstPage, binding.secondPage, binding.thirdPage,
                binding.fourthPage);

        currentPage.a(currentPageObserver);
        exitButtonVisible.a(exitButtonObserver);

        TouchScaleHelper.applyTouchScale(50, binding.nextButton, binding.exitButton);

        setupPager();
        eventBus.observe(this, this::applyInstallState);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.a();
        // The observers added in onCreate are removed here, so the long-lived observables do not
        // keep this activity in memory.
        pagerAdapter.c(binding.pageIndicator.getDataSetObserver());
        currentPage.b(currentPageObserver);
        exitButtonVisible.b(exitButtonObserver);
        super.onDestroy();
    }

    public void onNextPageClick(View view) {
        final OnboardingNavigation navigation = (OnboardingNavigation) view.getTag();
        if (OnboardingNavigation.NEXT.equals(navigation)) {
            goToNextPage();
        } else if (OnboardingNavigation.FINISH.equals(navigation)) {
            AnalyticsEvents.trackOnboardingFinished();
            finishOnboarding();
        }
    }

    public void onFinishClick() {
        AnalyticsEvents.trackOnboardingSkipped(currentPage.b());
        finishOnboarding();
    }
}
