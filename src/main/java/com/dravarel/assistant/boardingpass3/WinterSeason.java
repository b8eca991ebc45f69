/*
 * Singleton season from the sixth of December to the sixth of January, placed in the current year,
 * so its range wraps.
 */
package com.dravarel.assistant.boardingpass3;

import org.joda.time.MonthDay;

/**
 * Winter season that runs from 6/12 to 6/01.
 */
public final class WinterSeason extends CurrentYearSeason {

    public static final WinterSeason INSTANCE = new WinterSeason();

    private WinterSeason() {
        super(new MonthDay(12, 6), new MonthDay(1, 6));
    }

}
