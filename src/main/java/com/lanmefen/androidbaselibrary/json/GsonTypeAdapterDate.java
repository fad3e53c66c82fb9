/*
 * Converts java.util.Date to and from JSON for Gson. create builds a parse format and a serialize
 * format from patterns in AppConstants.defaultLocale, each optionally bound to a time zone.
 * deserialize tries parseFormat, then each entry of fallbackFormats in order, and serialize writes
 * a formatted string. When either format is null, that direction uses epoch milliseconds instead.
 * fallbackFormats is a public field that the constructor leaves null, so fallbacks exist only if a
 * caller assigns them.
 */
package com.lanmefen.androidbaselibrary.json;

import app.imageload.fragment.AppConstants;
import f.c.a.typeadapter.GsonTypeAdapter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class GsonTypeAdapterDate
        implements GsonTypeAdapter,
        JsonDeserializer<Date>, JsonSerializer<Date> {

    //================================================================================
    // Static Methods
    //================================================================================

    public static GsonTypeAdapterDate create(
            String parsePattern, TimeZone parseZone,
            String serializePattern, TimeZone serializeZone,
            boolean replaceZulu) {

        // SimpleDateFormat is not thread-safe; one instance is shared by every call on this
        // adapter, so its methods are synchronized.
        DateFormat parseFormat = new SimpleDateFormat(parsePattern, AppConstants.defaultLocale);
        // A null zone leaves the formatter on its default zone, which SimpleDateFormat takes from
        // the JVM default at construction.
        if (parseZone != null) parseFormat.setTimeZone(parseZone);

        DateFormat serializeFormat = new SimpleDateFormat(serializePattern, AppConstants.defaultLocale);
        if (serializeZone != null) serializeFormat.setTimeZone(serializeZone);

        return new GsonTypeAdapterDate(parseFormat, serializeFormat, replaceZulu);
    }

    //================================================================================
    // Instance Variables
    //================================================================================

    public DateFormat parseFormat;
    public DateFormat serializeFormat;
    /**
     * Tried in list order only after the primary parse throws; a null or empty list skips the
     * fallback step. Each entry gets the same Zulu rewrite as the primary parse.
     */
    public List<DateFormat> fallbackFormats;
    /**
     * When true, every capital "Z" in the input becomes "+00:00" before parsing, e.g. "10:15Z"
     * becomes "10:15+00:00", so a pattern that expects a literal Z will no longer match.
     */
    public boolean replaceZulu;

    //================================================================================
    // Constructors
    //================================================================================

    public GsonTypeAdapterDate(DateFormat parseFormat, DateFormat serializeFormat, boolean replaceZulu) {
        this.parseFormat = parseFormat;
        this.serializeFormat = serializeFormat;
        this.replaceZulu = replaceZulu;
    }

    //================================================================================
    // Getter Methods
    //================================================================================

    @Override
    public Class getType() {
        return Date.class;
    }

    //================================================================================
    // JsonDeserializer<Date> Implementation Methods
    //================================================================================

    @Override
    public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            if (parseFormat != null) {
                return parseFormat.parse(replaceZulu ? json.getAsString().replace("Z", "+00:00") : json.getAsString());
            } else {
                // The element must be a JSON number or a numeric string of epoch milliseconds,
                // e.g. 90000 is one minute thirty seconds after the epoch.
                return new Date(json.getAsLong());
            }
        } catch (Exception e) {
            // Any exception from the primary attempt lands here, including a null parse result or
            // an element that is not a primitive. The first fallback that parses wins.
            if (fallbackFormats != null && !fallbackFormats.isEmpty()) {
                for (DateFormat format : fallbackFormats) {
                    try {
                        return format.parse(replaceZulu ? json.getAsString().replace("Z", "+00:00") : json.getAsString());
                    } catch (Exception ignored2) {
                    }
                }
            }

            // Only the primary exception is printed and fallback failures are swallowed. The
            // caller gets null rather than an exception, so a bad date leaves the field null.
            e.printStackTrace();
            return null;
        }
    }

    //================================================================================
    // JsonSerializer<Date> Implementation Methods
    //================================================================================

    @Override
    public synchronized JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // With no serialize format the date is written as a JSON number of epoch milliseconds, the
        // same form the read path accepts when parseFormat is null.
        if (serializeFormat != null) {
            return new JsonPrimitive(serializeFormat.format(src));
        } else {
            return new JsonPrimitive(src.getTime());
        }
    }
}
