package com.dravarel.assistant.util;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Seconds;

import java.util.concurrent.TimeUnit;

public class TimeUtils {
    /**
     * 86400; any time value above this is formatted in days.
     */
    private static final long ONE_DAY_IN_SECONDS = TimeUnit.SECONDS.convert(1, TimeUnit.DAYS);

    /**
     * Returns the difference between the local time now and the given time in days
     *
     * @param date the time in consideration
     */
    public static int daysUntil(DateTime date) {
        return Days.daysBetween(DateTime.now(), date).getDays();
    }

    /**
     * The argument is treated as seconds, the unit of ONE_DAY_IN_SECONDS; the formatter decides
     * how it is rendered.
     */
    public static String formatTime(long time) {
        // A value of exactly one day still goes through the hour-minute branch.
        if (time > ONE_DAY_IN_SECONDS) {
            return TimeFormatter.formatDays(time);
        }
        return TimeFormatter.formatHourMinute(time);
    }

    /**
     * Parses localDate with the shared date-time pattern, then renders it in the given format for
     * the app locale.
     */
    public static String translate(String localDate, String format) {
        return DateFormats.dateTime.parseDateTime(localDate).toString(format, LocaleUtils.getAppLocale());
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
    public static long secondsSince(DateTime date) {
        return Seconds.secondsBetween(date, DateTime.now()).getSeconds();
    }
}
