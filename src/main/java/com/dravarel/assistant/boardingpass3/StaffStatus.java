package com.dravarel.assistant.boardingpass3;

/**
 * The travel type for staff passengers.
 */
public enum StaffStatus {
    /**
     * Staff travel types; the standby types change the header and the queue text.
     */
    DUTY_CONFIRMED,
    DUTY_STANDBY,
    STAFF_STANDBY,
    STAFF_CONFIRMED;
}
