/*
 * Converts org.threeten.bp OffsetTime values to and from JSON strings for Gson. create compiles
 * both patterns with Locale.US and stores the replaceZulu flag, which rewrites every "Z" to
 * "+00:00" before each parse attempt. deserialize tries parser and then each of fallbackParsers in
 * order. If they all fail, it prints the primary exception and returns null. There is no
 * epoch-millisecond path, so both formatters are needed for reads and writes to succeed.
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

import org.threeten.bp.OffsetTime;
import org.threeten.bp.format.DateTimeFormatter;

public class GsonTypeAdapterOffsetTime
        implements GsonTypeAdapter,JsonDeserializer<OffsetTime>, JsonSerializer<OffsetTime> {

    //================================================================================
    // Static Methods
    //================================================================================

    public static GsonTypeAdapterOffsetTime create(String parsePattern, String serializePattern, boolean replaceZulu) {
        // Locale.US fixes locale-dependent text in both patterns, whatever the device locale is.
        return new GsonTypeAdapterOffsetTime(DateTimeFormatter.ofPattern(parsePattern, Locale.US), DateTimeFormatter.ofPattern(serializePattern, Locale.US), replaceZulu);
    }

    //================================================================================
    // Instance Variables
    //================================================================================

    public DateTimeFormatter parser;
    public DateTimeFormatter printer;
    public List<DateTimeFormatter> fallbackParsers;
    /**
     * With the rewrite, "10:15Z" becomes "10:15+00:00", which an offset pattern such as HH:mmXXX
     * can parse; a pattern expecting a literal Z will then fail.
     */
    public boolean replaceZulu;

    //================================================================================
    // Constructors
    //================================================================================

    public GsonTypeAdapterOffsetTime(DateTimeFormatter parser, DateTimeFormatter printer, boolean replaceZulu) {
        // Formatters are stored as given; a null printer is accepted here but makes serialize
        // throw.
        this.parser = parser;
        this.printer = printer;
        this.replaceZulu = replaceZulu;
    }

    //================================================================================
    // Getter Methods
    //================================================================================

    @Override
    public Class getType() {
        return OffsetTime.class;
    }

    //================================================================================
    // JsonDeserializer<OffsetTime> Implementation Methods
    //================================================================================

    @Override
    public OffsetTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // OffsetTime.FROM needs both a time and an offset among the parsed fields, so "10:15"
            // alone throws here. A null parser throws NullPointerException, which is also caught.
            return parser.parse(
                    replaceZulu ? json.getAsString().replace("Z", "+00:00") : json.getAsString(),
                    OffsetTime.FROM);
        } catch (Exception e) {
            if (fallbackParsers != null && !fallbackParsers.isEmpty()) {
                // The loop variable shadows the parser field, and each fallback sees the same Zulu
                // rewrite as the primary parse.
                for (DateTimeFormatter parser : fallbackParsers) {
                    try {
                        //noinspection ConstantConditions
                        return parser.parse(
                                replaceZulu ? json.getAsString().replace("Z", "+00:00") : json.getAsString(),
                                OffsetTime.FROM);
                    } catch (Exception ignored2) {
                    }
                }
            }

            // Only the primary exception is printed. The null result leaves the target field null.
            e.printStackTrace();
            return null;
        }
    }
    //================================================================================
    // JsonSerializer<OffsetTime> Implementation Methods
    //================================================================================

    @Override
    public JsonElement serialize(OffsetTime src, Type typeOfSrc, JsonSerializationContext context) {
        // A null printer throws NullPointerException here, and nothing in this adapter catches it.
        return new JsonPrimitive(printer.format(src));
    }
}
