package com.dravarel.assistant.mainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.dravarel.assistant.onboarding.OnboardingActivity;
import com.dravarel.cheapflights.BoardingPassContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static void installFlightsApp(String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.dravarel.cheapflights";
        info.versionName = version;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Robolectric.setupContentProvider(BoardingPassContentProvider.class, BoardingPassContentProvider.AUTHORITY);
    }

    @Test
    public void firstLaunchOpensOnboarding() {
        installFlightsApp("3.70");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }
}
