/*
 * Drives deep links through DispatcherActivity under Robolectric and checks where each one ends
 * up: the bubble service, a broadcast, the overlay settings screen, or MainActivity with
 * particular extras. setUp puts the host in a known state before each test: first launch done,
 * flights app 3.70 installed, overlay granted and the service not running. The routing test then
 * changes one of these at a time, so each of its steps depends on the state left by the steps
 * before it.
 */
package com.dravarel.assistant.deepLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.data.PreferencesHelper;
import com.dravarel.assistant.floatingBubble.FloatingBubbleService;
import com.dravarel.assistant.launch.FirstLaunchPreferencesFactory;
import com.dravarel.assistant.mainScreen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends TestHost {

    @Before
    public void setUp() {
        FirstLaunchPreferencesFactory.create(() -> new PreferencesHelper(TestHost.app())).get().markFirstLaunchDone();
        TestHost.installFlightsApp("3.70");
        TestHost.grantOverlay(true);
        TestHost.markServiceRunning(false);
    }

    /**
     * Builds an ACTION_VIEW intent with no component, so the same intent can also be used to ask
     * the package manager which activity would take it.
     */
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Runs DispatcherActivity through its full start-up lifecycle with the link, then calls
     * settle(1500) before the caller checks what was started.
     */
    private static void open(String uri) {
        Robolectric.buildActivity(DispatcherActivity.class, link(uri)).setup();
        TestHost.settle(1500);
    }

    /**
     * Pops the oldest unchecked started activity from the application shadow, or null when there
     * is none; each call consumes one, so checks must take them in order.
     */
    private static Intent nextActivity() {
        return shadowOf(TestHost.app()).getNextStartedActivity();
    }

    /**
     * Each extra is read with the opposite of the expected value as its default, so a missing
     * extra fails the check; for example, expecting true reads with default false.
     */
    private static void assertMainScreen(boolean boardingPasses, boolean withPermissionRequest) {
        Intent main = nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(boardingPasses, main.getBooleanExtra("OPEN_BOARDING_PASSES", !boardingPasses));
        assertEquals(withPermissionRequest, main.getBooleanExtra("open_with_permission_request", !withPermissionRequest));
    }

    @Test
    public void theNotificationsBoardingPassLinkStartsTheBubble() {
        // First confirms that the manifest resolves this link to DispatcherActivity, so the rest
        // of the test follows the same path a real ACTION_VIEW would take.
        assertEquals(DispatcherActivity.class.getName(), TestHost.app().getPackageManager()
                .resolveActivity(link("dravarel-bubble://boarding-pass"), 0).activityInfo.name);
        open("dravarel-bubble://boarding-pass");
        assertEquals(FloatingBubbleService.class.getName(),
                shadowOf(TestHost.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void linksAreRoutedByProviderFirstLaunchPermissionAndServiceState() {
        // An unknown host starts neither an activity nor a service.
        open("dravarel-bubble://elsewhere");
        assertNull(nextActivity());
        assertNull(shadowOf(TestHost.app()).getNextStartedService());

        // With the service marked running, the boarding-pass link arrives as an open_boarding
        // broadcast, and the floating-bubble link starts nothing.
        TestHost.markServiceRunning(true);
        open("dravarel-bubble://boarding-pass");
        assertTrue(shadowOf(TestHost.app()).getBroadcastIntents().stream().anyMatch(i -> "open_boarding".equals(i.getAction())));
        open("dravarel-bubble://floating-bubble");
        assertNull(nextActivity());
        assertNull(shadowOf(TestHost.app()).getNextStartedService());

        // Without overlay permission, the floating-bubble link opens the system overlay settings;
        // once the service is also stopped, the boarding-pass link opens MainActivity with both
        // flags set.
        TestHost.grantOverlay(false);
        open("dravarel-bubble://floating-bubble");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextActivity().getAction());
        TestHost.markServiceRunning(false);
        open("dravarel-bubble://boarding-pass");
        assertMainScreen(true, true);

        // Clearing the default shared preferences changes the outcome: MainActivity now opens with
        // both flags false.
        PreferenceManager.getDefaultSharedPreferences(TestHost.app()).edit().clear().commit();
        open("dravarel-bubble://boarding-pass");
        assertMainScreen(false, false);

        // Resetting the content resolver shadow on top of the cleared preferences flips the
        // outcome again: passes are requested but no permission request is made.
        ShadowContentResolver.reset();
        open("dravarel-bubble://boarding-pass");
        assertMainScreen(true, false);
    }
}
