/*
 * Walks the feedback dialog from MainActivity end to end. The send button stays unclickable until
 * text is typed. Sending starts a chooser around a SENDTO mail intent whose body is the hello
 * header followed by the typed text. The dialog stays open after a cancelled chooser. It closes
 * when FeedbackAppReceiver is broadcast between a second send and that chooser's RESULT_OK, so
 * those steps run in that order.
 */
package com.dravarel.assistant.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.dravarel.assistant.R;
import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.data.PreferencesHelper;
import com.dravarel.assistant.launch.FirstLaunchPreferencesFactory;
import com.dravarel.assistant.mainScreen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends TestHost {

    @Test
    public void typedTextGoesToTheMailChooserWhichClosesTheDialogOnceAnAppIsChosen() {
        // Marks first launch done and installs flights app 3.70 before MainActivity is built, the
        // same preconditions the deep-link tests use.
        FirstLaunchPreferencesFactory.create(() -> new PreferencesHelper(TestHost.app())).get().markFirstLaunchDone();
        TestHost.installFlightsApp("3.70");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onFeedbackRequested();
        TestHost.settle();
        // The dialog fragment is looked up under its class's simple name, which is the tag it is
        // expected to be added with.
        String tag = SendFeedbackFragment.class.getSimpleName();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(tag));

        Button send = activity.findViewById(R.id.send_feedback_send);
        assertFalse(send.isClickable());
        ((EditText) activity.findViewById(R.id.feedback_input)).setText("Great app");
        TestHost.settle();
        assertTrue(send.isClickable());
        send.performClick();
        TestHost.settle(1500);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent chooser = started.intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        // The body must be the header string, one space, and then exactly the typed text.
        assertEquals(activity.getString(R.string.email_hello_header) + " Great app", mail.getStringExtra(Intent.EXTRA_TEXT));

        // Backing out of the chooser leaves the dialog open.
        shadowOf(activity).callOnActivityResult(started.requestCode, Activity.RESULT_CANCELED, null);
        TestHost.settle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(tag));

        send.performClick();
        TestHost.settle(1500);
        // A second send starts a fresh chooser, and its request code is taken from this new start
        // instead of reusing the first one.
        started = shadowOf(activity).getNextStartedActivityForResult();
        // The receiver is broadcast by explicit component after the chooser starts and before its
        // result returns; the test name ties this broadcast to an app being chosen.
        TestHost.app().sendBroadcast(new Intent(TestHost.app(), FeedbackAppReceiver.class));
        TestHost.settle();
        shadowOf(activity).callOnActivityResult(started.requestCode, Activity.RESULT_OK, null);
        TestHost.settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }
}
