/*
 * Formats durations given in seconds, using the app locale from LocaleUtils. formatHourMinute
 * prints zero-padded hours:minutes:seconds through one shared formatter, formatDays prints a
 * worded calendar-day difference, and padAndJoin prefixes a two-digit number to a suffix.
 */
package com.dravarel.assistant.util;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.base.AbstractDuration;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class TimeFormatter {
    private final static PeriodFormatter TIME_FORMATTER;
    static {
        PeriodFormatterBuilder formatterBuilder = new PeriodFormatterBuilder();
        // Each field is padded to two digits and zeros are always printed, so 3725 seconds,
        // normalized to 1 h 2 m 5 s, prints as "01:02:05".
        formatterBuilder
                .minimumPrintedDigits(2)
                .printZeroAlways()
                .appendHours()
                .appendSeparator(":")
                .minimumPrintedDigits(2)
                .printZeroAlways()
                .appendMinutes()
                .appendSeparator(":")
                .minimumPrintedDigits(2)
                .printZeroAlways()
                .appendSeconds();

        TIME_FORMATTER = formatterBuilder.toFormatter();
    }

    public static String formatDays(final long timestamp) {
        PeriodFormatter periodFormatter = PeriodFormat.getDefault().withLocale(LocaleUtils.getAppLocale());
        // Compares calendar dates rather than elapsed time, field by field. At 23:30, a timestamp
        // of 3600 lands on the next date and prints as one day, while 7200 at 09:00 prints zero
        // days.
        return periodFormatter.print(Period.fieldDifference(
                DateTime.now().toLocalDate(),
                DateTime.now().plus(Duration.standardSeconds(timestamp)).toLocalDate()));
    }

    public static String padAndJoin(final Integer number, final String identifier) {
        // For example, 5 and "h" give "05h". Numbers of two or more digits are printed unchanged.
        return String.format("%02d%s", number, identifier);
    }

    public static String formatHourMinute(final long timeStamp) {
        AbstractDuration dateTime = Duration.standardSeconds(timeStamp);
        // normalizedStandard carries overflow upward. For example, 90 seconds becomes 1 minute 30
        // seconds and prints as "00:01:30".
        return TIME_FORMATTER.withLocale(LocaleUtils.getAppLocale()).print(dateTime.toPeriod().normalizedStandard());
    }
}
