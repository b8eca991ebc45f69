/*
 * Stand-in for the Crashlytics Answers custom event, which is not served here: a named event with
 * ordered attributes, under the short names that AnalyticsEvents calls.
 */
package com.crashlytics.android.c;

import java.util.LinkedHashMap;
import java.util.Map;

public class m {

    private final String name;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public m(String name) {
        this.name = name;
    }

    /** Adds a text attribute. */
    public m a(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    /** Adds a number attribute. */
    public m a(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return name + " " + attributes;
    }
}
