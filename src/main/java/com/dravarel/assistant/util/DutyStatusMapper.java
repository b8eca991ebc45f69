/*
 * Maps a numeric duty code to a StaffStatus: 1 to DUTY_CONFIRMED, 2 to DUTY_STANDBY, 3 to
 * STAFF_STANDBY and 4 to STAFF_CONFIRMED. Any other code, such as 0 or 5, yields null, which
 * callers must handle.
 */
package com.dravarel.assistant.util;

import com.dravarel.assistant.boardingpass3.StaffStatus;

public final class DutyStatusMapper {
    private DutyStatusMapper() {
    }

    public static final StaffStatus fromCode(int dutyCode) {
        switch(dutyCode) {
            case 1:
                return StaffStatus.DUTY_CONFIRMED;
            case 2:
                return StaffStatus.DUTY_STANDBY;
            case 3:
                return StaffStatus.STAFF_STANDBY;
            case 4:
                return StaffStatus.STAFF_CONFIRMED;
            default:
                return null;
        }
    }
}
