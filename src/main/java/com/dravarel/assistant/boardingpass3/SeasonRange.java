/*
 * Base for seasons given as a start and an end month-day, with the year supplied by each
 * subclass's getYear; isActive compares today's local date with both ends placed in that year,
 * ends inclusive.
 */
package com.dravarel.assistant.boardingpass3;

import org.jetbrains.annotations.NotNull;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.MonthDay;
import org.joda.time.base.AbstractPartial;

public abstract class SeasonRange {

    private final MonthDay startDate;
    private final MonthDay endDate;

    public SeasonRange(@NotNull MonthDay startDate, @NotNull MonthDay endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    protected abstract int getYear();

    public final boolean isActive() {
        DateTime now = DateTime.now();
        AbstractPartial inSeason = now.toLocalDate();

        int season = getYear();

        // Season start and end placed in the season year
        LocalDate seasonStart = new LocalDate(season, startDate.getMonthOfYear(), startDate.getDayOfMonth());
        LocalDate seasonEnd = new LocalDate(season, endDate.getMonthOfYear(), endDate.getDayOfMonth());

        // Day of year decides whether the range wraps: WinterSeason starts on day 340 or 341 and
        // ends on day 6, so it is active from its start date onward or up to its end date.
        if (seasonStart.getDayOfYear() <= seasonEnd.getDayOfYear()) {
            // Range within a single year
            return !inSeason.isAfter(seasonEnd)
                    && !inSeason.isBefore(seasonStart);
        } else {
            // Range wrapping past the end of the year
            return !inSeason.isAfter(seasonEnd)
                    || !inSeason.isBefore(seasonStart);
        }
    }

}
