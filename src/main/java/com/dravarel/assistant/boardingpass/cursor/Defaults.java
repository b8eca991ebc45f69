/*
 * Exposes a mutable default boarding zone, initialised to BoardingZones.FRONT_DOOR.
 */
package com.dravarel.assistant.boardingpass.cursor;

public class Defaults {

    public static Integer FRONT_DOOR_ZONE = BoardingZones.FRONT_DOOR;
}
