/*
 * Reads and writes org.threeten.bp LocalDateTime for Gson, as formatted strings when parser and
 * printer are set, and as epoch milliseconds in AppConstants.utcZone when they are null. create
 * builds both formatters with Locale.US, plus an override zone from each zone id that is given.
 * Reading tries the primary path, then each of fallbackParsers in order. When all of them fail, it
 * prints the primary exception and returns null.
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
import java.util.List;
import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public class GsonTypeAdapterLocalDateTime
        implements GsonTypeAdapter, JsonDeserializer<LocalDateTime>, JsonSerializer<LocalDateTime> {

    //================================================================================
    // Static Methods
    //================================================================================

    public static GsonTypeAdapterLocalDateTime create(String parsePattern, String parseZone, String serializePattern, String serializeZone) {
        DateTimeFormatter parser = DateTimeFormatter.ofPattern(parsePattern, Locale.US);
        if (parseZone != null) {
            // ZoneId.of throws for an unknown id, so a bad zone string makes create itself fail.
            // withZone returns a new formatter, so the result has to be reassigned.
            parser = parser.withZone(ZoneId.of(parseZone));
        }

        DateTimeFormatter printer = DateTimeFormatter.ofPattern(serializePattern, Locale.US);
        if (serializeZone != null) {
            // A null serializeZone leaves the printer without an override zone.
            printer = printer.withZone(ZoneId.of(serializeZone));
        }
        return new GsonTypeAdapterLocalDateTime(parser, printer);
    }

    //================================================================================
    // Instance Variables
    //================================================================================

    public DateTimeFormatter parser;
    public DateTimeFormatter printer;
    /**
     * Optional and assigned directly by callers; null or empty disables the fallback step.
     * Fallbacks always parse the element as a string.
     */
    public List<DateTimeFormatter> fallbackParsers;

    //================================================================================
    // Constructors
    //================================================================================

    public GsonTypeAdapterLocalDateTime(DateTimeFormatter parser, DateTimeFormatter printer) {
        // Either argument may be null, which switches that direction to epoch milliseconds in
        // AppConstants.utcZone.
        this.parser = parser;
        this.printer = printer;
    }

    //================================================================================
    // Getter Methods
    //================================================================================

    @Override
    public Class getType() {
        return LocalDateTime.class;
    }

    //================================================================================
    // JsonDeserializer<LocalDateTime> Implementation Methods
    //================================================================================

    @SuppressWarnings("ConstantConditions")
    @Override
    public LocalDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // For example, with no parser the number 90000 reads as one minute thirty seconds past the
        // epoch, expressed in utcZone.
        try {
            // With no parser, the JSON value is read as a long through Instant.ofEpochMilli and placed in
            // AppConstants.utcZone.
            return parser != null ? parser.parse(json.getAsString(), LocalDateTime.FROM) : LocalDateTime.ofInstant(Instant.ofEpochMilli(json.getAsLong()), AppConstants.utcZone);
        } catch (Exception e) {
            // Fallbacks use getAsString even when the primary path expected a number, so a numeric
            // element can still match a fallback pattern.
            if (fallbackParsers != null && !fallbackParsers.isEmpty()) {
                for (DateTimeFormatter parser : fallbackParsers) {
                    try {
                        return parser.parse(json.getAsString(), LocalDateTime.FROM);
                    } catch (Exception ignored2) {
                    }
                }
            }

            // Only the primary exception is printed, and fallback failures are swallowed. The
            // caller receives null, not an exception.
            e.printStackTrace();
            return null;
        }
    }

    //================================================================================
    // JsonSerializer<LocalDateTime> Implementation Methods
    //================================================================================

    @Override
    public JsonElement serialize(LocalDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // With no printer, src.toInstant and then toEpochMilli are called with AppConstants.utcZone, which mirrors
        // the no-parser read path.
        return printer != null ? new JsonPrimitive(printer.format(src)) : new JsonPrimitive(src.toInstant(AppConstants.utcZone).toEpochMilli());
    }
}
