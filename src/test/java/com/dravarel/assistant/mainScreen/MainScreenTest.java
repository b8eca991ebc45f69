/*
 * Drives the main screen through MainActivity: the bubble switch, the overlay-permission path, the
 * toast when the flights app is missing, and the feedback, share, licences and tutorial buttons.
 * setUp marks the first launch done, so the activity never redirects to onboarding. open() builds
 * the activity and looks up the SwitchView, so each test calls it before clicking. click() calls
 * settle() after performClick, so the effects of a click are in place before the asserts.
 */
package com.dravarel.assistant.mainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravarel.assistant.R;
import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.data.PreferencesHelper;
import com.dravarel.assistant.feedback.SendFeedbackFragment;
import com.dravarel.assistant.floatingBubble.FloatingBubbleService;
import com.dravarel.assistant.launch.FirstLaunchPreferencesFactory;
import com.dravarel.assistant.onboarding.OnboardingActivity;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends TestHost {

    private MainActivity activity;
    private SwitchView switchView;

    @Before
    public void setUp() {
        FirstLaunchPreferencesFactory.create(() -> new PreferencesHelper(TestHost.app())).get().markFirstLaunchDone();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle();
        switchView = activity.findViewById(R.id.bubble_switch);
    }

    private String nextActivity() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An explicit intent is reported by its class name. An implicit one, such as a settings
        // screen, is reported by its action. This lets one helper check both kinds, with null when
        // nothing was started.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private void click(View view) {
        view.performClick();
        TestHost.settle();
    }

    @Test
    public void theSwitchStartsTheBubbleAndFollowsItsState() {
        TestHost.installFlightsApp("3.70");
        TestHost.grantOverlay(true);
        open();
        // The click goes to the switch_thumb view, not to the SwitchView field.
        click(activity.findViewById(R.id.switch_thumb));
        TestHost.settle(1500);
        // The started service is read from the application's shadow, not the activity's.
        Intent service = shadowOf(TestHost.app()).getNextStartedService();
        assertEquals(FloatingBubbleService.class.getName(), service.getComponent().getClassName());

        // A local broadcast reporting the service as stopped must turn the switch off. So the
        // switch follows the state the service reports, not only the user's click.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("bubble_service_state_changed").putExtra("current_bubble_service_state", false));
        TestHost.settle();
        assertEquals(false, switchView.enabledState.get());
    }

    @Test
    public void theSwitchAsksForTheOverlayPermissionAndStartsOnceGranted() {
        TestHost.installFlightsApp("3.70");
        TestHost.grantOverlay(false);
        open();
        click(activity.findViewById(R.id.switch_thumb));
        // Without the overlay permission, the click opens the system screen for managing overlays.
        // nextActivity() returns that screen's action.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextActivity());

        TestHost.grantOverlay(true);
        // Calling onResume by hand on the first fragment stands for coming back from the settings
        // screen. Once the permission is granted, the service start follows.
        activity.getSupportFragmentManager().getFragments().get(0).onResume();
        TestHost.settle(1500);
        assertEquals(FloatingBubbleService.class.getName(),
                shadowOf(TestHost.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutTheFlightsAppTheSwitchOnlyExplains() {
        TestHost.installFlightsApp("3.70");
        TestHost.grantOverlay(true);
        open();
        // The flights app goes away while the main screen shows.
        ShadowContentResolver.reset();
        click(activity.findViewById(R.id.switch_thumb));
        TestHost.settle(500);
        // The toast text must match the install_ryanair_app string.
        assertEquals(activity.getString(R.string.install_ryanair_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonsOpenTheOpinionDialogShareLicencesAndHowItWorks() {
        TestHost.installFlightsApp("3.70");
        open();
        click(activity.findViewById(R.id.feedback_button));
        // The feedback button shows an appcompat AlertDialog, taken as the latest dialog the
        // shadow saw.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The neutral button adds SendFeedbackFragment, which is found by its simple class name
        // used as the tag.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestHost.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(SendFeedbackFragment.class.getSimpleName()) != null);

        click(activity.findViewById(R.id.share_button));
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser. The ACTION_SEND intent it wraps is read back from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        click(activity.findViewById(R.id.open_licences));
        // The licences button opens OssLicensesMenuActivity, and the tutorial button starts
        // OnboardingActivity again.
        assertEquals(OssLicensesMenuActivity.class.getName(), nextActivity());
        click(activity.findViewById(R.id.main_tutorial));
        assertEquals(OnboardingActivity.class.getName(), nextActivity());
    }
}
