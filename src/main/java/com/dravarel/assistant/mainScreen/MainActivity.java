/*
 * Hosts the main screen and decides, each time the observed install status arrives, whether to
 * open onboarding or show the home fragment. onCreate injects dependencies, reads the launch
 * extras (unless the launching intent carries certain flag bits), may request the overlay
 * permission, and then starts observing the status. onBubbleStatus consumes the deep-link and
 * boarding-pass flags once, passing them only to a home fragment it creates on that call.
 * Onboarding runs as a child activity under request code 130, and onActivityResult finishes this
 * activity for two of its result codes. A feedback fragment can be stacked on top through the
 * fragment back stack.
 */
package com.dravarel.assistant.mainScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.feedback.SendFeedbackFragment;
import com.dravarel.assistant.launch.AppInstallStatus;
import com.dravarel.assistant.launch.FirstLaunchPreferences;
import com.dravarel.assistant.launch.PermissionRequester;
import com.dravarel.assistant.onboarding.OnboardingActivity;
import com.dravarel.assistant.util.AnalyticsEvents;

public class MainActivity extends AppCompatActivity implements MainFragment.FeedbackListener {
    FirstLaunchPreferences bubbleState;
    InstalledAppLiveData statusViewModel;
    PermissionRequester permissionRequester;

    boolean openFromDeepLink;
    boolean openBoardingPasses;

    /**
     * Builds the launch intent used for deep links. NEW_TASK together with CLEAR_TASK replaces any
     * existing task with a fresh one, and open_from_deep_link is always set to true here.
     */
    public static Intent createIntent(Context context, boolean openBoardingPasses, boolean openWithPermissionRequest) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("open_from_deep_link", true);
        intent.putExtra("OPEN_BOARDING_PASSES", openBoardingPasses);
        intent.putExtra("open_with_permission_request", openWithPermissionRequest);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before the status observation below, because onBubbleStatus reads
        // bubbleState and the observer uses statusViewModel.
        App.getComponent(this).inject(this);

        // Extras are read only when none of the masked bits are set in the intent's flags.
        // Otherwise both flags keep their default false and no permission request is made.
        if ((getIntent().getFlags() & 0x100004) == 0) {
            openFromDeepLink = getIntent().getBooleanExtra("open_from_deep_link", false);
            openBoardingPasses = getIntent().getBooleanExtra("OPEN_BOARDING_PASSES", false);
            if (getIntent().getBooleanExtra("open_with_permission_request", false)) {
                this.permissionRequester.requestOverlayPermission(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, this);
            }
        }

        // The observer can fire more than once with this activity as owner. onBubbleStatus guards
        // against adding a second home fragment.
        statusViewModel.observe(this, this::onBubbleStatus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 130 is the request code that openOnboarding uses. A result of 131 or 132 closes this
        // screen, and any other result falls through to super, leaving the activity open.
        if (requestCode==130 && (resultCode == 131 || resultCode == 132)) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onBubbleStatus(AppInstallStatus bubbleAppStatus) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        // First launch wins over install status: onboarding opens even when the status is
        // INSTALLED_SUPPORTED.
        if (bubbleState.isFirstLaunch() || bubbleAppStatus != AppInstallStatus.INSTALLED_SUPPORTED) {
            if (bubbleState.isFirstLaunch()) {
                AnalyticsEvents.trackOpenOnboardingFirstLaunch();
            }
            openOnboarding();
        } else if (fragment == null) {
            showHomeFragment();
        }
        // Flags are cleared after one use. A home fragment created on a later status emission, for
        // example after returning from onboarding, therefore gets false for both.
        openFromDeepLink = false;
        openBoardingPasses = false;
    }

    private void showHomeFragment() {
        Fragment homeFragment = MainFragment.newInstance();
        // The arguments read the flags before onBubbleStatus resets them, so this call has to stay
        // ahead of that reset.
        homeFragment.setArguments(MainFragment.createArguments(openFromDeepLink, openBoardingPasses));

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.activity_main_container, homeFragment);
        ft.commit();
    }

    @Override
    public void onFeedbackRequested() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.setCustomAnimations(R.anim.enter_from_top, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_top);
        // Added on top of the home fragment in the same container, with a tag, and put on the back
        // stack so Back pops it using the last two animations.
        ft.add(R.id.activity_main_container, SendFeedbackFragment.Companion.newInstance(), SendFeedbackFragment.class.getSimpleName());
        ft.addToBackStack((String) null);
        ft.commit();
    }

    public void openOnboarding() {
        startActivityForResult(new Intent(this, OnboardingActivity.class), 130);
    }
}
