package com.lanmefen.androidbaselibrary.json;

import f.c.a.typeadapter.GsonTypeAdapter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class GsonTypeAdapterBigDecimal implements GsonTypeAdapter,
        JsonDeserializer<BigDecimal>, JsonSerializer<BigDecimal> {

    //================================================================================
    // Static Methods
    //================================================================================

    public static GsonTypeAdapterBigDecimal create() {
        return new GsonTypeAdapterBigDecimal();
    }

    //================================================================================
    // Getter Methods
    //================================================================================

    @Override
    public Class getType() {
        return BigDecimal.class;
    }

    //================================================================================
    // JsonDeserializer<BigDecimal> Implementation Methods
    //================================================================================

    @Override
    public BigDecimal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // The value is parsed as is first, so an exponent such as "1E3" is kept.
            // Otherwise all runs of ASCII letters are removed before parsing, so "12.5USD" becomes 12.5.
            String value = json.getAsString();
            try {
                return new BigDecimal(value);
            } catch (NumberFormatException ignored) {
                // Parsed again below without letters.
            }
            return new BigDecimal(value.replaceAll("[a-zA-Z]+", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any string that still doesn't parse after the letters are removed prints the stack trace
        // and throws a JsonParseException.
        throw new JsonParseException("Not a BigDecimal: " + json);
    }

    //================================================================================
    // JsonSerializer<BigDecimal> Implementation Methods
    //================================================================================

    @Override
    public JsonElement serialize(BigDecimal src, Type typeOfSrc, JsonSerializationContext context) {
        // toString may use scientific notation, e.g. 1E+3, which the deserializer above parses
        // as is.
        return new JsonPrimitive(src.toString());
    }
}
