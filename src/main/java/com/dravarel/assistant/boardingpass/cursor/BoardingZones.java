package com.dravarel.assistant.boardingpass.cursor;

/**
 * Boarding zone codes stored on a pass; any door other than the front one is zone 2.
 */
public class BoardingZones {

    /**
     * Read as an int from the boarding_zone column, the same type setBoardingZone takes.
     */
    public static final int FRONT_DOOR = 1;
}
