/*
 * Checks where a launch of MainActivity leads. With onboarding marked done and a flights app at
 * version "3.70", it shows MainFragment and starts nothing. In every other case tried, it starts
 * OnboardingActivity. launch() runs the full Robolectric setup and then settle() before anything
 * is read. nextActivity() returns the class of the next intent the activity started.
 */
package com.dravarel.assistant.mainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.data.PreferencesHelper;
import com.dravarel.assistant.launch.FirstLaunchPreferencesFactory;
import com.dravarel.assistant.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends TestHost {

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle();
        return activity;
    }

    private static void finishOnboarding() {
        // The first-launch flag is written through the same factory and PreferencesHelper the
        // other tests use. Launches that come later in the same test read it.
        FirstLaunchPreferencesFactory.create(() -> new PreferencesHelper(TestHost.app())).get().markFirstLaunchDone();
    }

    private static String nextActivity(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next start. It gives null once nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aLaunchAfterOnboardingWithASupportedFlightsAppShowsTheMainScreen() {
        TestHost.installFlightsApp("3.70");
        finishOnboarding();
        MainActivity again = launch();
        assertTrue(again.getSupportFragmentManager().findFragmentById(com.dravarel.assistant.R.id.activity_main_container) instanceof MainFragment);
        // When every condition holds, the main screen shows without any redirect.
        assertNull(nextActivity(again));
    }

    @Test
    public void firstLaunchOrAMissingOrOldFlightsAppOpenOnboarding() {
        // The three launches run in order, each on a fresh activity: nothing set up, then
        // onboarding done with no app, then onboarding done with "3.10". Every step must land on
        // onboarding, so "3.10" counts as too old while "3.70" passes.
        assertEquals(OnboardingActivity.class.getName(), nextActivity(launch()));
        finishOnboarding();
        assertEquals(OnboardingActivity.class.getName(), nextActivity(launch()));
        TestHost.installFlightsApp("3.10");
        assertEquals(OnboardingActivity.class.getName(), nextActivity(launch()));
    }
}
