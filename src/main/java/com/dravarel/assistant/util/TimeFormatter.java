package com.dravarel.assistant.util;

import i.b.a.b_2;
import i.b.a.g_2;
import i.b.a.h_2;
import i.b.a.h0.o;
import i.b.a.h0.p;
import i.b.a.h0.q;

public class TimeFormatter {
    private final static p TIME_FORMATTER;
    static {
        // Builds an hours:minutes:seconds pattern; each field is written at least two digits wide.
        q formatterBuilder = new q();
        formatterBuilder
                .a(2)
                .k()
                .b()
                .b(":")
                .a(2)
                .k()
                .d()
                .b(":")
                .a(2)
                .k()
                .f();

        TIME_FORMATTER = formatterBuilder.l();
    }

    public static String formatDateTime(final long timestamp) {
        // Built on every call because it depends on the app locale at call time.
        p dateTimeFormatter = o.a().a(LocaleUtils.getAppLocale());
        return dateTimeFormatter.a(g_2.a(
                b_2.f().e(),
                b_2.f().a(h_2.a(timestamp)).e()));
    }

    public static String padAndJoin(final Integer number, final String identifier) {
        // Pads to at least two digits before the suffix, so 5 and "h" give "05h". A null number
        // prints "null".
        return String.format("%02d%s", number, identifier);
    }

    public static String formatHourMinute(final long timeStamp) {
        i.b.a.e0.b_2 dateTime = h_2.a(timeStamp);
        // The shared pattern is rebound to the current app locale for each call; TIME_FORMATTER
        // itself is never changed.
        return TIME_FORMATTER.a(LocaleUtils.getAppLocale()).a(dateTime.b().k());
    }
}
