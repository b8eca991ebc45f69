package com.dravarel.assistant.boardingpass3;

import org.jetbrains.annotations.NotNull;

import i.b.a.p;
import i.b.a.r;

public abstract class SeasonRange {

    private final r startDate;
    private final r endDate;

    public SeasonRange(@NotNull r startDate, @NotNull r endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    protected abstract int getYear();

    public final boolean isInSeason() {
        // The year is resolved on every call, so the result changes as the date changes.
        i.b.a.b_2 now = i.b.a.b_2.f();
        i.b.a.e0.d_2 inSeason = now.e();

        int season = getYear();

        // Season start and end placed in the season year
        p seasonStart = new p(season, startDate.e(), startDate.d());
        p seasonEnd = new p(season, endDate.e(), endDate.d());

        // When the start is later than the end, membership is the union of after-start and
        // before-end instead of the intersection.
        if (seasonStart.e() <= seasonEnd.e()) {
            // Range within a single year
            return !inSeason.b(seasonEnd)
                    && !inSeason.c(seasonStart);
        } else {
            // Range wrapping past the end of the year
            return !inSeason.b(seasonEnd)
                    || !inSeason.c(seasonStart);
        }
    }

}
