/*
 * Converts org.threeten.bp LocalDate values to and from JSON strings for Gson. create compiles
 * both patterns with Locale.US. deserialize tries parser, then each formatter in fallbackParsers
 * in order, and serialize formats with printer. There is no epoch-millisecond path, so a null
 * parser sends every read to the fallbacks and a null printer makes serialize throw
 * NullPointerException.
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

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class GsonTypeAdapterLocalDate
        implements GsonTypeAdapter, JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {

    //================================================================================
    // Static Methods
    //================================================================================

    public static GsonTypeAdapterLocalDate create(String parsePattern, String serializePattern) {
        // Locale.US fixes the text used for month and day names in patterns such as MMM, whatever
        // the device locale is.
        return new GsonTypeAdapterLocalDate(DateTimeFormatter.ofPattern(parsePattern, Locale.US), DateTimeFormatter.ofPattern(serializePattern, Locale.US));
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

    public GsonTypeAdapterLocalDate(DateTimeFormatter parser, DateTimeFormatter printer) {
        this.parser = parser;
        this.printer = printer;
    }

    //================================================================================
    // Getter Methods
    //================================================================================

    @Override
    public Class getType() {
        return LocalDate.class;
    }

    //================================================================================
    // JsonDeserializer<LocalDate> Implementation Methods
    //================================================================================

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // LocalDate.FROM builds the date from the parsed fields, so a pattern that does not
            // supply a full date throws here and the input moves on to the fallbacks.
            return parser.parse(json.getAsString(), LocalDate.FROM);
        } catch (Exception e) {
            if (fallbackParsers != null && !fallbackParsers.isEmpty()) {
                // The loop variable shadows the parser field, so each attempt uses the fallback
                // formatter, not the primary one.
                for (DateTimeFormatter parser : fallbackParsers) {
                    try {
                        return parser.parse(json.getAsString(), LocalDate.FROM);
                    } catch (Exception ignored2) {
                    }
                }
            }

            // Only the primary exception is printed. Returning null lets Gson leave the target
            // field null instead of failing the whole document.
            e.printStackTrace();
            return null;
        }
    }

    //================================================================================
    // JsonSerializer<LocalDate> Implementation Methods
    //================================================================================

    @Override
    public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
        // Throws NullPointerException when printer is null, since this adapter has no numeric form
        // for a date.
        return new JsonPrimitive(printer.format(src));
    }
}
