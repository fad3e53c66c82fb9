/*
 * Reads and writes org.threeten.bp OffsetDateTime for Gson. With a parser, the JSON string may be
 * rewritten from "Z" to "+00:00" and is then parsed. With no parser, a long of epoch milliseconds
 * is placed in AppConstants.defaultZone. When the primary path fails, each of fallbackParsers is
 * tried in order with the same rewrite; if none match, the primary exception is printed and null
 * is returned. Writing uses printer, or epoch milliseconds when printer is null.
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
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class GsonTypeAdapterOffsetDateTime
        implements GsonTypeAdapter, JsonDeserializer<OffsetDateTime>, JsonSerializer<OffsetDateTime> {

    //================================================================================
    // Static Methods
    //================================================================================

    public static GsonTypeAdapterOffsetDateTime create(String parsePattern, String serializePattern, boolean replaceZulu) {
        // create always supplies both formatters, so the epoch paths are reached only through the
        // constructor or by setting the public fields to null.
        return new GsonTypeAdapterOffsetDateTime(DateTimeFormatter.ofPattern(parsePattern, Locale.US), DateTimeFormatter.ofPattern(serializePattern, Locale.US), replaceZulu);
    }

    //================================================================================
    // Instance Variables
    //================================================================================

    public DateTimeFormatter parser;
    public DateTimeFormatter printer;
    public List<DateTimeFormatter> fallbackParsers;
    /**
     * The rewrite is a plain String.replace, so every capital Z is changed, not only a trailing
     * one.
     */
    public boolean replaceZulu;

    //================================================================================
    // Constructors
    //================================================================================

    public GsonTypeAdapterOffsetDateTime(DateTimeFormatter parser, DateTimeFormatter printer, boolean replaceZulu) {
        // A null parser or printer is allowed and selects the epoch-millisecond form for that
        // direction.
        this.parser = parser;
        this.printer = printer;
        this.replaceZulu = replaceZulu;
    }

    //================================================================================
    // Getter Methods
    //================================================================================

    @Override
    public Class getType() {
        return OffsetDateTime.class;
    }

    //================================================================================
    // JsonDeserializer<OffsetDateTime> Implementation Methods
    //================================================================================

    @Override
    public OffsetDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // With replaceZulu, every "Z" becomes "+00:00" before parsing. With no parser, the
            // value is a long read through Instant.ofEpochMilli and placed in AppConstants.defaultZone, not UTC.
            return parser != null ? parser.parse(replaceZulu ? json.getAsString().replace("Z", "+00:00") : json.getAsString(), OffsetDateTime.FROM) : OffsetDateTime.ofInstant(Instant.ofEpochMilli(json.getAsLong()), AppConstants.defaultZone);
        } catch (Exception e) {
            // Fallbacks always read the element as a string, so a numeric element from the
            // no-parser path can still match a fallback pattern.
            if (fallbackParsers != null && !fallbackParsers.isEmpty()) {
                for (DateTimeFormatter parser : fallbackParsers) {
                    try {
                        //noinspection ConstantConditions
                        return parser.parse(replaceZulu ? json.getAsString().replace("Z", "+00:00") : json.getAsString(), OffsetDateTime.FROM);
                    } catch (Exception ignored2) {
                    }
                }
            }

            // Only the primary exception is printed, and fallback failures are swallowed. The
            // caller receives null.
            e.printStackTrace();
            return null;
        }
    }

    //================================================================================
    // JsonSerializer<OffsetDateTime> Implementation Methods
    //================================================================================

    @Override
    public JsonElement serialize(OffsetDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // toInstant applies the offset first, so 10:00+02:00 and 08:00Z serialize to the same
        // number. The offset is lost, and a read with no parser puts the value back in
        // defaultZone.
        return printer != null ? new JsonPrimitive(printer.format(src)) : new JsonPrimitive(src.toInstant().toEpochMilli());
    }
}
