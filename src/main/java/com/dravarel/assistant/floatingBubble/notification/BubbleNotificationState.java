/*
 * Remembers the notification type and gate last posted for the bubble, posts notifications under
 * one fixed id, and creates the channel a type needs. notify posts nothing until a type is stored,
 * so BubbleNotifier.show calls setType first; after a post, notify replaces type and gate
 * together.
 */
package com.dravarel.assistant.floatingBubble.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.dravarel.assistant.R;

/**
 * Holds the last posted type and gate, and creates the two notification channels.
 */
public class BubbleNotificationState {

    /**
     * Null until setType or a successful notify runs; while it is null, notify posts nothing.
     */
    private NotificationType type;
    private String gate;
    private Context context;

    public BubbleNotificationState(Context context) {
        this.context = context;
    }

    private void createChannel(NotificationManager manager, NotificationChannel channel) {
        // Without a manager no channel is created and no error is raised.
        if (manager == null) {
            return;
        }

        manager.createNotificationChannel(channel);
    }

    /**
     * Only SCHEDULED_NOTIFICATION gets the scheduled channel at default importance; every other
     * type, NO_BOARDING_PASSES included, maps to the bubble channel at high importance. These ids
     * must match the ones NotificationFactory builds with.
     */
    private NotificationChannel channelFor(NotificationType type) {
        if (type.equals(NotificationType.SCHEDULED_NOTIFICATION)) {
            CharSequence scheduledTitle = context.getString(R.string.scheduled_channel_name);
            return new NotificationChannel("ryanair_bubble_scheduled_notification_channel", scheduledTitle,
                    NotificationManager.IMPORTANCE_DEFAULT);
        }

        CharSequence name = context.getString(R.string.channel_name);
        return new NotificationChannel("ryanair_bubble_notification_channel", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public String getGate() {
        return gate;
    }

    public void notify(Notification notification, NotificationType type, String gate) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null && this.type != null) {
            // The fixed id 1337 means each post replaces the previous bubble notification instead
            // of adding another.
            notificationManager.notify(1337, notification);
            this.type = type;
            this.gate = gate;
        }
    }

    public void ensureChannel(NotificationType type) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationManager, channelFor(type));
        }
    }

    public NotificationType getType() {
        return type;
    }

    void setType(NotificationType type) {
        this.type = type;
    }
}
