package com.dravarel.assistant.util;

import i.b.a.b_2;
import i.b.a.c0;
import i.b.a.q;

import java.util.concurrent.TimeUnit;

public class TimeUtils {
    /**
     * 86400; any time value above this is formatted as a full date and time.
     */
    private static final long ONE_DAY_IN_SECONDS = TimeUnit.SECONDS.convert(1, TimeUnit.DAYS);

    /**
     * Returns the difference between the local time now and the given time in days
     *
     * @param date the time in consideration
     */
    public static int daysUntil(b_2 date) {
        return q.a(b_2.f(), date).g();
    }

    /**
     * The argument is treated as seconds, the unit of ONE_DAY_IN_SECONDS; the formatter decides
     * how it is rendered.
     */
    public static String formatTime(long time) {
        // A value of exactly one day still goes through the hour-minute branch.
        if (time > ONE_DAY_IN_SECONDS) {
            return TimeFormatter.formatDateTime(time);
        }
        return TimeFormatter.formatHourMinute(time);
    }

    /**
     * Parses localDate with the shared date-time pattern, then renders it in the given format for
     * the app locale.
     */
    public static String translate(String localDate, String format) {
        return DateFormats.dateTime.a(localDate).a(format, LocaleUtils.getAppLocale());
    }

    /**
     * 1800 seconds.
     */
    public final static long THIRTY_MINUTES_IN_SECONDS = TimeUnit.SECONDS.convert(30, TimeUnit.MINUTES);


    /**
     * Returns the difference between the local time now and the given time in seconds
     *
     * @param date the time in consideration
     */
    public static long secondsUntil(b_2 date) {
        return c0.a(date, b_2.f()).g();
    }
}
