/*
 * Handles the bubble notification's close action: it records an analytics event, stops the service
 * and reports it as stopped.
 */
package com.dravarel.assistant.floatingBubble.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravarel.assistant.floatingBubble.FloatingBubbleService;
import com.dravarel.assistant.util.AnalyticsEvents;

public class StopServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("bubble_service_stop".equals(intent.getAction())) {
            AnalyticsEvents.trackNotification();
            context.stopService(new Intent(context, FloatingBubbleService.class));
            // Reports false even when the service was not running, unlike ServiceStateReceiver,
            // which checks first.
            ServiceStateReceiver.sendStateChanged(context, false);
        }
    }
}
