package com.lanmefen.androidbaselibrary.json;

import f.c.a.typeadapter.GsonTypeAdapter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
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
            // All runs of ASCII letters are removed before parsing, so "12.5USD" becomes 12.5.
            // This also takes out an exponent marker, so "1E3" becomes 13.
            return new BigDecimal(json.getAsString().replaceAll("[a-zA-Z]+", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any string that still doesn't parse after the letters are removed yields ONE, not null,
        // and the stack trace is printed.
        return BigDecimal.ONE;
    }

    //================================================================================
    // JsonSerializer<BigDecimal> Implementation Methods
    //================================================================================

    @Override
    public JsonElement serialize(BigDecimal src, Type typeOfSrc, JsonSerializationContext context) {
        // toString may use scientific notation, e.g. 1E+3, and the deserializer above would turn
        // that back into 13.
        return new JsonPrimitive(src.toString());
    }
}
