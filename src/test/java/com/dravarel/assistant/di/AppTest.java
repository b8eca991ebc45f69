/*
 * Checks two behaviours of App under Robolectric. A local bubble_service_stop broadcast comes back
 * as exactly one bubble_service_state_changed broadcast reporting a stopped service. The
 * BubbleComponent returned by getComponent is kept until onBubbleClosed, after which a different
 * one is returned.
 */
package com.dravarel.assistant.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.App;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends TestHost {

    /**
     * The Robolectric application is cast to App, so the test relies on App being the application
     * class in the manifest.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void aLocalStopReachesTheStateReceiverAndComesBackAsTheNewState() throws Exception {
        markServiceRunning(true);
        List<Intent> states = new ArrayList<>();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent);
            }
        }, new IntentFilter("bubble_service_state_changed"));

        broadcasts.sendBroadcast(new Intent("bubble_service_stop"));
        // Polls up to 50 times, 20 ms apart, for about one second in all, idling the main looper
        // each time, and stops as soon as a state intent arrives.
        for (int i = 0; i < 50 && states.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, states.size());
        // The default of true means a missing extra fails the check rather than passing.
        assertFalse(states.get(0).getBooleanExtra("current_bubble_service_state", true));
    }

    @Test
    public void theBubblePartsLiveAsLongAsOneBubble() {
        BubbleComponent first = app.getComponent();
        assertSame(first, app.getComponent());
        app.onBubbleClosed();
        assertNotSame(first, app.getComponent());
    }
}
