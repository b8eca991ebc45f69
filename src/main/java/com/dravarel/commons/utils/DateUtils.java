/*
 * Formats and parses dates as ISO 8601 extended date-time text with a time-zone offset, using the
 * Commons Lang pattern. DateTypeConverter plugs both directions into Gson.
 */
package com.dravarel.commons.utils;

import android.annotation.SuppressLint;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    public static class DateTypeConverter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type srcType, JsonSerializationContext context) {
            return new JsonPrimitive(formatIso8601(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            String value = json.getAsString();
            try {
                // Any text that does not match the pattern raises ParseException here.
                return parseIso8601(value);
            } catch (ParseException e) {
                // The parse failure is wrapped so that Gson reports it as its own JSON error,
                // keeping the cause.
                throw new JsonParseException(e);
            }
        }
    }

    public static String formatIso8601(Date date) {
        // The pattern has no fraction of a second, so milliseconds are lost on a format-then-parse
        // round trip. The output uses the default time zone.
        return DateFormatUtils.format(date, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_TIME_ZONE_FORMAT.getPattern());
    }

    public static Date parseIso8601(String dateStr) throws ParseException {
        return DateFormatUtils.ISO_8601_EXTENDED_DATETIME_TIME_ZONE_FORMAT.parse(dateStr);
    }

}
