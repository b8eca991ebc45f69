package com.dravarel.assistant.util;

import i.b.a.h0.a_2;
import i.b.a.h0.b_2;

public class DateFormats {
    /**
     * e() derives a second formatter from the same pattern; time below skips it and uses the plain
     * formatter.
     */
    public static final b_2 dateTime = a_2.b("yyyy-MM-dd HH:mm:ss").e();
    public static final b_2 dateTimeWithOffset =
            a_2.b("yyyy-MM-dd'T'HH:mm:ssZ").e();
    public static final b_2 utcDateTime =
            a_2.b("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").e();
    public static final b_2 time = a_2.b("HH:mm");
}
