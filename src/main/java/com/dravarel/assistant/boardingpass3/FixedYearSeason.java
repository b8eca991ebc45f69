package com.dravarel.assistant.boardingpass3;

import org.jetbrains.annotations.NotNull;

import org.joda.time.MonthDay;

/**
 * Season whose start and end dates are taken in a fixed year.
 */
public class FixedYearSeason extends SeasonRange {

    /**
     * Fixed year, so the range matches only in that one year.
     */
    private final int year;

    public FixedYearSeason(int year, @NotNull MonthDay startDate, @NotNull MonthDay endDate) {
        super(startDate, endDate);

        this.year = year;
    }

    @Override
    protected int getYear() {
        return year;
    }

}
