package com.dravarel.assistant.boardingpass3;

import org.jetbrains.annotations.NotNull;

import i.b.a.r;

/**
 * Season whose start and end dates are taken in the current year.
 *
 */
public class CurrentYearSeason extends SeasonRange {

    public CurrentYearSeason(@NotNull r startDate, @NotNull r endDate) {
        super(startDate, endDate);
    }

    @Override
    protected int getYear() {
        // Year of the current date
        return i.b.a.b_2.f().d();
    }

}
