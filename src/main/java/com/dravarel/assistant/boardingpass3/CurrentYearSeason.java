package com.dravarel.assistant.boardingpass3;

import org.jetbrains.annotations.NotNull;

import org.joda.time.DateTime;
import org.joda.time.MonthDay;

/**
 * Season whose start and end dates are taken in the current year.
 *
 */
public class CurrentYearSeason extends SeasonRange {

    public CurrentYearSeason(@NotNull MonthDay startDate, @NotNull MonthDay endDate) {
        super(startDate, endDate);
    }

    @Override
    protected int getYear() {
        // Year of the current date
        return DateTime.now().getYear();
    }

}
