/*
 * Singleton season for the nineteenth and twentieth of December in its fixed year, both days
 * inclusive.
 */
package com.dravarel.assistant.boardingpass3;

import org.joda.time.MonthDay;

public final class Season2019 extends FixedYearSeason {

    public static final Season2019 INSTANCE = new Season2019();

    private Season2019() {
        super(2019, new MonthDay(12, 19), new MonthDay(12, 20));
    }

}
