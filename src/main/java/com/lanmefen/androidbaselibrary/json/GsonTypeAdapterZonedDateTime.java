/*
 * Reads and writes org.threeten.bp ZonedDateTime for Gson. With a parser, the JSON string may have
 * each "Z" rewritten to "+00:00" and is then parsed. With no parser, a long of epoch milliseconds
 * is placed in AppConstants.defaultZone. If the primary attempt fails, each of fallbackParsers is
 * tried in order; if all fail, the primary exception is printed and null is returned. Writing uses
 * printer, or epoch milliseconds when printer is null.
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
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class GsonTypeAdapterZonedDateTime
        implements GsonTypeAdapter, JsonDeserializer<ZonedDateTime>, JsonSerializer<ZonedDateTime> {

    //================================================================================
    // Static Methods
    //================================================================================

    public static GsonTypeAdapterZonedDateTime create(String parsePattern, String serializePattern, boolean replaceZulu) {
        // create always supplies both formatters, so the epoch paths are reached only through the
        // constructor or by setting the public fields to null.
        return new GsonTypeAdapterZonedDateTime(DateTimeFormatter.ofPattern(parsePattern, Locale.US), DateTimeFormatter.ofPattern(serializePattern, Locale.US), replaceZulu);
    }

    //================================================================================
    // Instance Variables
    //================================================================================

    public DateTimeFormatter parser;
    public DateTimeFormatter printer;
    public List<DateTimeFormatter> fallbackParsers;
    /**
     * Every capital Z is replaced, not only a trailing one, so a pattern expecting a literal Z
     * will no longer match.
     */
    public boolean replaceZulu;

    //================================================================================
    // Constructors
    //================================================================================

    public GsonTypeAdapterZonedDateTime(DateTimeFormatter parser, DateTimeFormatter printer, boolean replaceZulu) {
        // A null parser or printer is allowed and switches that direction to epoch milliseconds.
        this.parser = parser;
        this.printer = printer;
        this.replaceZulu = replaceZulu;
    }

    //================================================================================
    // Getter Methods
    //================================================================================

    @Override
    public Class getType() {
        return ZonedDateTime.class;
    }

    //================================================================================
    // JsonDeserializer<ZonedDateTime> Implementation Methods
    //================================================================================

    @SuppressWarnings("ConstantConditions")
    @Override
    public ZonedDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // ZonedDateTime.FROM falls back to a parsed offset when no region id is present, so after
        // the Zulu rewrite "+00:00" gives a zone that is that offset rather than a named region.
        try {
            // With no parser, the JSON value is read as a long through Instant.ofEpochMilli and placed in
            // AppConstants.defaultZone.
            return parser != null ?
                    parser.parse(replaceZulu ? json.getAsString().replace("Z", "+00:00") : json.getAsString(), ZonedDateTime.FROM) :
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(json.getAsLong()), AppConstants.defaultZone);
        } catch (Exception e) {
            // Fallbacks always use getAsString, so a number meant for the no-parser path can still
            // match a fallback pattern.
            if (fallbackParsers != null && !fallbackParsers.isEmpty()) {
                for (DateTimeFormatter parser : fallbackParsers) {
                    try {
                        return parser.parse(replaceZulu ? json.getAsString().replace("Z", "+00:00") : json.getAsString(), ZonedDateTime.FROM);
                    } catch (Exception ignored2) {
                    }
                }
            }

            // Only the primary exception is printed. The caller receives null, not an exception.
            e.printStackTrace();
            return null;
        }
    }

    //================================================================================
    // JsonSerializer<ZonedDateTime> Implementation Methods
    //================================================================================

    @Override
    public JsonElement serialize(ZonedDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Without a printer only the instant survives: the zone id is dropped, and a read with no
        // parser places the value in AppConstants.defaultZone.
        return printer != null ? new JsonPrimitive(printer.format(src)) : new JsonPrimitive(src.toInstant().toEpochMilli());
    }
}
