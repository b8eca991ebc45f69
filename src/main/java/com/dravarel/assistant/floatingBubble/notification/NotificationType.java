/*
 * Lists the kinds of bubble notification text: departure or gate closing, each with or without a
 * known gate, gate closed, a scheduled reminder, and no boarding pass.
 */
package com.dravarel.assistant.floatingBubble.notification;

public enum NotificationType {
    DEPARTS_NOTIFICATION("departs_notification"),
    GATE_CLOSES_NOTIFICATION("gate_closes_notification"),
    DEPARTS_NOTIFICATION_WITH_GATE("departs_notification_with_gate"),
    GATE_CLOSES_NOTIFICATION_WITH_GATE("gate_closes_notification_with_gate"),
    GATE_CLOSED_NOTIFICATION("gate_closed_notification"),
    SCHEDULED_NOTIFICATION("scheduled_notification"),
    NO_BOARDING_PASSES("no_boarding_passes");

    NotificationType(String key) {
    }
}
