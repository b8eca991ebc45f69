/*
 * Drives a first run end to end under Robolectric with the fixtures of TestHost. After each launch
 * or click it calls settle, so background loading can post its results before anything is read.
 * The onboarding intent is taken from the first activity's shadow rather than built by hand.
 * Output is a printout of every visible text and a PNG of the main screen.
 */
package com.dravarel.assistant;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravarel.assistant.mainScreen.MainActivity;
import com.dravarel.assistant.onboarding.OnboardingActivity;

import java.io.FileOutputStream;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the host's part of a first run. The flights app's stand-in is installed with two
 * passes, the launcher activity opens onboarding, which is stepped through, and the next launch
 * shows the main screen. The texts on screen are printed and the main screen is written to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends TestHost {

    @Test
    public void start() throws Exception {
        TestHost.installFlightsApp("3.70");
        // Tomorrow at 09:00 UTC keeps the first pass in the future whenever the test runs; the
        // second departs three days later.
        DateTime tomorrow = DateTime.now(DateTimeZone.UTC).plusDays(1).withTime(9, 0, 0, 0);
        TestHost.addPass(TestHost.passJson("1234", tomorrow));
        TestHost.addPass(TestHost.passJson("1235", tomorrow.plusDays(3)));

        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle();
        // This is the intent the first launch started, so the onboarding activity is built with
        // its extras intact.
        Intent onboarding = shadowOf(first).getNextStartedActivity();
        OnboardingActivity pages = Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup().get();
        TestHost.settle();
        print("Onboarding", pages);
        // The number of pages is not fixed here: next is clicked until the activity finishes
        // itself.
        while (!pages.isFinishing()) {
            pages.findViewById(R.id.onboarding_next).performClick();
            TestHost.settle();
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle();
        print("Main screen", main);
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view; native graphics mode makes draw
        // produce real pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This is the only assertion; the printed texts and the image are for a person to inspect.
        assertNotNull(main.findViewById(R.id.bubble_switch));
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so text inside hidden
        // containers is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so only views showing something produce a line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
