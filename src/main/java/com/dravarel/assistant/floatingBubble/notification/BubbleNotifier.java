package com.dravarel.assistant.floatingBubble.notification;

import android.app.Notification;

import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.util.TimeUtils;

import org.joda.time.Seconds;

/**
 * Picks a notification type from a boarding pass and reposts the bubble notification only when the
 * type or gate changes.
 */
public class BubbleNotifier {
    NotificationFactory notificationFactory;

    BubbleNotificationState state;


    BubbleNotifier() {
    }

    private boolean isChanged(NotificationType newType, String newGate) {
        // A null gate never counts as a change on its own; only a change of type reposts
        // then.
        return !newType.equals(state.getType()) || !(newGate == null || (newGate.equals(state.getGate())));
    }

    private NotificationType typeFor(BoardingPassItem boardingPass) {
        if (boardingPass == null) {
            return NotificationType.NO_BOARDING_PASSES;
        } else {
            long secondsToExpiry = Seconds.secondsBetween(org.joda.time.DateTime.now(), boardingPass.getExpiryDate()).getSeconds();

            // Zero or negative means the pass has expired, so its gate is shown as closed.
            if (secondsToExpiry <= 0) {
                return NotificationType.GATE_CLOSED_NOTIFICATION;
            }

            if (secondsToExpiry < TimeUtils.THIRTY_MINUTES_IN_SECONDS) {
                if (boardingPass.getGate() == null) {
                    return NotificationType.GATE_CLOSES_NOTIFICATION;
                } else {
                    return NotificationType.GATE_CLOSES_NOTIFICATION_WITH_GATE;
                }
            } else {
                if (boardingPass.getGate() == null) {
                    return NotificationType.DEPARTS_NOTIFICATION;
                } else {
                    return NotificationType.DEPARTS_NOTIFICATION_WITH_GATE;
                }
            }
        }
    }

    /**
     * Scheduled notifications always use the scheduled type, whatever the pass timing.
     */
    public Notification buildNotification(BoardingPassItem boardingPass, boolean scheduled) {
        if (scheduled) {
            return notificationFactory.buildScheduledNotification(boardingPass, NotificationType.SCHEDULED_NOTIFICATION);
        } else {
            NotificationType type = typeFor(boardingPass);
            return notificationFactory.buildBubbleNotification(boardingPass, type);
        }
    }

    public NotificationType currentType() {
        return state.getType();
    }

    /**
     * Passes a null gate, so after a show the stored gate is null.
     */
    public void show(Notification notification, NotificationType type) {
        // A reminder may wake a fresh process, where no type was set yet.
        state.setType(type);
        state.notify(notification, type, null);
    }

    public void ensureChannelFor(BoardingPassItem boardingPass) {
        state.ensureChannel(typeFor(boardingPass));
    }

    public void ensureScheduledChannel() {
        state.ensureChannel(NotificationType.SCHEDULED_NOTIFICATION);
    }

    public void setTypeFor(BoardingPassItem pass) {
        state.setType(typeFor(pass));
    }

    /**
     * boardingPass must not be null here; getGate is called on it.
     */
    public void refresh(BoardingPassItem boardingPass) {
        NotificationType type = typeFor(boardingPass);
        String gate = boardingPass.getGate();

        if (isChanged(type, gate)) {
            Notification notification = notificationFactory.buildBubbleNotification(boardingPass, type);
            state.notify(notification, type, gate);
        }
    }
}
