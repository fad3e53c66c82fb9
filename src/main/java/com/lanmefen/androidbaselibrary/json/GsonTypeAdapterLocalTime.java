/*
 * Converts org.threeten.bp LocalTime values to and from JSON strings for Gson. create compiles
 * both patterns with Locale.US. deserialize tries parser first, then each formatter in
 * fallbackParsers in order, and prints the first failure and returns null when none of them match.
 * Unlike the date-time adapters, there is no epoch-millisecond path in either direction.
 */
package com.lanmefen.androidbaselibrary.json;

import f.c.a.typeadapter.GsonTypeAdapter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class GsonTypeAdapterLocalTime
        implements GsonTypeAdapter, JsonDeserializer<LocalTime>, JsonSerializer<LocalTime> {

    //================================================================================
    // Static Methods
    //================================================================================

    public static GsonTypeAdapterLocalTime create(String parsePattern, String serializePattern) {
        // Locale.US fixes locale-dependent text in the patterns, such as the AM/PM marker for
        // pattern letter a.
        return new GsonTypeAdapterLocalTime(DateTimeFormatter.ofPattern(parsePattern, Locale.US), DateTimeFormatter.ofPattern(serializePattern, Locale.US));
    }

    //================================================================================
    // Instance Variables
    //================================================================================

    public DateTimeFormatter parser;
    public DateTimeFormatter printer;
    /**
     * Optional and assigned directly by callers; null or empty disables the fallback step.
     */
    public List<DateTimeFormatter> fallbackParsers;

    //================================================================================
    // Constructors
    //================================================================================

    public GsonTypeAdapterLocalTime(DateTimeFormatter parser, DateTimeFormatter printer) {
        // Both formatters are kept as given; a null printer is accepted here but makes serialize
        // throw later.
        this.parser = parser;
        this.printer = printer;
    }

    //================================================================================
    // Getter Methods
    //================================================================================

    @Override
    public Class getType() {
        return LocalTime.class;
    }

    //================================================================================
    // JsonDeserializer<LocalTime> Implementation Methods
    //================================================================================

    @Override
    public LocalTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // A pattern that yields no time of day makes LocalTime.FROM throw. A null parser
            // throws NullPointerException instead. In both cases the input goes on to the
            // fallbacks.
            return parser.parse(json.getAsString(), LocalTime.FROM);
        } catch (Exception e) {
            if (fallbackParsers != null && !fallbackParsers.isEmpty()) {
                // The loop variable shadows the parser field, so each attempt uses the fallback
                // formatter.
                for (DateTimeFormatter parser : fallbackParsers) {
                    try {
                        //noinspection ConstantConditions
                        return parser.parse(json.getAsString(), LocalTime.FROM);
                    } catch (Exception ignored2) {
                    }
                }
            }

            // Only the primary exception is printed. The null result leaves the target field null
            // instead of failing the whole document.
            e.printStackTrace();
            return null;
        }
    }

    //================================================================================
    // JsonSerializer<LocalTime> Implementation Methods
    //================================================================================

    @Override
    public JsonElement serialize(LocalTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Throws NullPointerException when printer is null, since a time without a date has no
        // numeric form here.
        return new JsonPrimitive(printer.format(src));
    }
}
