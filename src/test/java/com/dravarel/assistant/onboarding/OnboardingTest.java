/*
 * Checks OnboardingActivity's pages and result codes. With the flights app installed and NFC
 * absent, there are three pages stepped by the next button, and finishing gives result 132.
 * Without the app there is a single install page. It opens a store link, registers a
 * PackageInstallWatcher for ACTION_PACKAGE_ADDED and drops it once that broadcast arrives, and
 * back gives result 131. watchesInstalls() scans the application's registered receivers for that
 * action and class.
 */
package com.dravarel.assistant.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.dravarel.assistant.R;
import com.dravarel.assistant.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends TestHost {

    private OnboardingActivity open() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        TestHost.settle();
        return activity;
    }

    private static boolean watchesInstalls() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(TestHost.app()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED)
                    && wrapper.getBroadcastReceiver().getClass().getName().startsWith(PackageInstallWatcher.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void normalPagesStepThroughToFinish() {
        TestHost.installFlightsApp("3.70");
        // NFC is switched off before the activity is built, because the page count is checked
        // against a fixed 3.
        shadowOf(TestHost.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, false);
        OnboardingActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.onboarding_view_pager);
        Button next = activity.findViewById(R.id.onboarding_next);
        assertEquals(3, pager.getAdapter().getCount());
        next.performClick();
        next.performClick();
        TestHost.settle();
        // Two clicks from page 0 reach page 2, the last one, where the button's label changes to
        // onboarding_finish.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.onboarding_finish), next.getText().toString());
        next.performClick();
        assertTrue(activity.isFinishing());
        // A third click on the last page finishes with result code 132.
        assertEquals(132, shadowOf(activity).getResultCode());
    }

    @Test
    public void theInstallPageOpensTheStoreAndWatchesForTheInstall() {
        OnboardingActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.onboarding_view_pager);
        // With no flights app installed, the pager holds only the install page.
        assertEquals(1, pager.getAdapter().getCount());
        activity.findViewById(R.id.onboarding_install_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        Uri link = store.getData();
        assertEquals("com.dravarel.cheapflights", link.getQueryParameter("id"));
        // getQueryParameter decodes the referrer, so the check is against the plain utm pairs.
        assertEquals("utm_medium=bubl&utm_content=bubl-install&utm_campaign=bubl-onboarding", link.getQueryParameter("referrer"));
        assertTrue(watchesInstalls());

        // The package: URI names the flights app. After this broadcast the watcher must have
        // unregistered itself.
        TestHost.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.dravarel.cheapflights")));
        TestHost.settle();
        assertFalse(watchesInstalls());

        activity.onBackPressed();
        // Leaving the install page with back sets result code 131, not the 132 of a finished run.
        assertEquals(131, shadowOf(activity).getResultCode());
    }
}
