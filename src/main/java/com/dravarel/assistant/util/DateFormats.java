package com.dravarel.assistant.util;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateFormats {
    /**
     * withZoneUTC() derives a second formatter from the same pattern; time below skips it and uses the plain
     * formatter.
     */
    public static final DateTimeFormatter dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();
    public static final DateTimeFormatter dateTimeWithOffset =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZoneUTC();
    public static final DateTimeFormatter utcDateTime =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZoneUTC();
    public static final DateTimeFormatter time = DateTimeFormat.forPattern("HH:mm");
}
