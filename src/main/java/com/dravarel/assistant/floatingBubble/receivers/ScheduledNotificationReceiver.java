/*
 * Posts a reminder notification that arrives already built in the broadcast's
 * scheduled_notification extra.
 */
package com.dravarel.assistant.floatingBubble.receivers;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravarel.assistant.App;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.floatingBubble.notification.NotificationType;

public class ScheduledNotificationReceiver extends BroadcastReceiver {

    BubbleNotifier notifier;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come first, since notifier stays null until it runs.
        App.getComponent(context).inject(this);
        Notification intentValue = intent.getParcelableExtra("scheduled_notification");
        // The channel is created before posting, so on Android O and later the scheduled channel
        // exists when show posts.
        notifier.ensureScheduledChannel();
        notifier.show(intentValue, NotificationType.SCHEDULED_NOTIFICATION);
    }
}
