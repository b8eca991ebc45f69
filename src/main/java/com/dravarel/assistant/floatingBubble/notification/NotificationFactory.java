/*
 * Builds the two notifications the bubble posts. One is the bubble notification, whose tap and
 * close button send broadcasts. The other is a scheduled reminder, whose tap opens a deep link in
 * a new task. Both share the same title and body logic. That logic falls back to fixed empty-state
 * strings when no boarding pass is given, and otherwise picks the body text from the notification
 * type.
 */
package com.dravarel.assistant.floatingBubble.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.util.TimeUtils;

public class NotificationFactory {
    private Context context;

    public NotificationFactory(Context context) {
        this.context = context;
    }

    /**
     * A null pass gives the empty title; otherwise the flight number and arrival station fill the
     * two format arguments.
     */
    private String buildTitle(BoardingPassItem boardingPass) {
        if (boardingPass == null) {
            return context.getString(R.string.content_title_empty);
        }
        return context.getString(R.string.content_title, boardingPass.getFlightNumber(), boardingPass.getArrivalStationName());
    }

    private String buildText(BoardingPassItem boardingPass, NotificationType type) {
        String gate;
        // A null pass returns before the switch reads type, so type is ignored in that case.
        if (boardingPass == null) {
            return context.getString(R.string.content_text_empty);
        }

        // Gate may be null here; BubbleNotifier.typeFor chooses the WITH_GATE types only when
        // getGate is non-null.
        gate = boardingPass.getGate();
        switch (type) {
            case DEPARTS_NOTIFICATION:
                // The departure time is formatted from getRawDepartureTime, so the first time format
                // argument is that value.
                return context.getString(R.string.content_text, TimeUtils.translate(boardingPass.getRawDepartureTime(), "dd MMM HH:mm"));
            case DEPARTS_NOTIFICATION_WITH_GATE:
                return context.getString(R.string.content_text_with_gate, gate, TimeUtils.translate(boardingPass.getRawDepartureTime(), "dd MMM HH:mm"));
            case GATE_CLOSES_NOTIFICATION:
                return context.getString(R.string.content_text_gate_close);
            case GATE_CLOSES_NOTIFICATION_WITH_GATE:
                return context.getString(R.string.content_text_gate_close_with_gate, gate);
            case GATE_CLOSED_NOTIFICATION:
                return context.getString(R.string.content_text_gate_closed);
            // A scheduled reminder reuses the departure text and shows no gate.
            case SCHEDULED_NOTIFICATION:
                return context.getString(R.string.content_text, TimeUtils.translate(boardingPass.getRawDepartureTime(), "dd MMM HH:mm"));
            // Reached by NO_BOARDING_PASSES when a non-null pass is given.
            default: {
                return context.getString(R.string.content_text_empty);
            }
        }
    }

    public Notification buildBubbleNotification(BoardingPassItem boardingPass, NotificationType type) {
        // Both broadcasts use request code 1337. They stay separate PendingIntents because their
        // actions differ, and FLAG_UPDATE_CURRENT lets a rebuilt notification reuse them.
        final Intent toggleBubble = new Intent("toggle_bubble");
        final PendingIntent toggleBubbleIntent =
                PendingIntent.getBroadcast(context, 1337, toggleBubble, PendingIntent.FLAG_UPDATE_CURRENT);
        // The close button sends the same action that StopServiceReceiver listens for.
        final Intent stopServiceIntent = new Intent("bubble_service_stop");
        final PendingIntent stopServicePendingIntent =
                PendingIntent.getBroadcast(context, 1337, stopServiceIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        // This channel id must equal the one BubbleNotificationState creates for non-scheduled
        // types; otherwise, on Android O and later, the notification is not shown.
        return new NotificationCompat.Builder(context, "ryanair_bubble_notification_channel")
                .setContentTitle(buildTitle(boardingPass))
                .setContentText(buildText(boardingPass, type))
                .setContentIntent(toggleBubbleIntent)
                .setTicker(context.getString(R.string.ticker_text))
                .setSmallIcon(R.drawable.ic_notification)
                .addAction(R.drawable.ic_close_bubble, context.getString(R.string.close_stop_bubble_service),
                        stopServicePendingIntent)
                .build();
    }

    public Notification buildScheduledNotification(BoardingPassItem boardingPass, NotificationType type) {
        // NEW_TASK is needed to start an activity from a notification outside any activity, and
        // CLEAR_TASK clears the task the activity lands in before it starts.
        Intent boardingPassIntent = new Intent("android.intent.action.VIEW");
        boardingPassIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        boardingPassIntent.setData(Uri.parse("dravarel-bubble://boarding-pass"));
        // Request code 475 keeps this PendingIntent apart from the bubble ones.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 475, boardingPassIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Unlike the bubble notification, the reminder has no close action.
        return new NotificationCompat.Builder(context, "ryanair_bubble_scheduled_notification_channel")
                .setContentTitle(buildTitle(boardingPass))
                .setContentText(buildText(boardingPass, type))
                .setContentIntent(pendingIntent)
                .setTicker(context.getString(R.string.ticker_text))
                .setSmallIcon(R.drawable.ic_notification)
                .build();
    }
}
