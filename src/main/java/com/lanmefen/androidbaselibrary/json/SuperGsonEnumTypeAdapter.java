/*
 * Maps enum constants to and from JSON strings. It follows Gson's SerializedName value and
 * alternates, and uses a constant marked DefaultValue for null or unknown input. FACTORY gives
 * Gson one adapter per enum type. The constructor fills a name-to-constant map for read and a
 * constant-to-name map for write. Unknown strings resolve to defaultValue, which stays null when
 * no constant carries the annotation.
 */
package com.lanmefen.androidbaselibrary.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.Map;

public class SuperGsonEnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
    // Bind the default value annotations
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD, ElementType.METHOD})
    public @interface DefaultValue {
    }

    // Make sure that the factory can understand the type
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <Z> TypeAdapter<Z> create(Gson gson, TypeToken<Z> type) {
            Class<? super Z> rawType = type.getRawType();
            // Returning null for non-enum types and for the raw Enum class lets Gson ask the next
            // factory.
            if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
                return null;
            }
            // A constant with its own body is an anonymous subclass, whose isEnum is false. Its
            // superclass is the declared enum.
            if (!rawType.isEnum()) {
                rawType = rawType.getSuperclass();
            }
            return new SuperGsonEnumTypeAdapter(rawType);
        }
    };

    /**
     * Holds the SerializedName value or the Java name, plus every alternate, all pointing at their
     * constant.
     */
    public final Map<String, T> valueByName;
    /**
     * Holds one output name per constant; alternates are never written.
     */
    public final Map<T, String> nameByValue;

    /**
     * Public and not final, so it can change after construction; read returns it for JSON null and
     * for unknown names.
     */
    public T defaultValue;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private SuperGsonEnumTypeAdapter(Class<T> classOfT) {
        valueByName = new HashMap<>();
        nameByValue = new HashMap<>();

        try {
            T[] constants = classOfT.getEnumConstants();
            for (T constant : constants) {
                String name = constant.name();
                // Every enum constant is a public field named by its Java name, so getField finds
                // it even when the JSON name differs.
                SerializedName serializedName = classOfT.getField(name).getAnnotation(SerializedName.class);
                DefaultValue defaultValue = classOfT.getField(name).getAnnotation(DefaultValue.class);

                if (serializedName != null) {
                    name = serializedName.value();
                    String[] alternates = serializedName.alternate();
                    for (String alternate : alternates) {
                        // Alternates are put before the primary name, and a later put overwrites
                        // an earlier one. So a name shared by two constants maps to whichever was
                        // processed last.
                        valueByName.put(alternate, constant);
                    }
                }

                valueByName.put(name, constant);
                nameByValue.put(constant, name);

                if (defaultValue != null) {
                    // If several constants carry DefaultValue, the last one in declaration order
                    // wins.
                    this.defaultValue = constant;
                }

            }
        } catch (NoSuchFieldException e) {
            // A missing constant field breaks the enum model itself, so it is raised as an error
            // rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // The null token has to be consumed before returning, or the reader would stay positioned
        // on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return this.defaultValue;
        }
        // nextString also accepts a JSON number, so 1 is looked up as "1". Objects, arrays and
        // booleans throw IllegalStateException.
        T value = valueByName.get(in.nextString());
        return value == null ? this.defaultValue : value;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // A null value, or a constant with no mapped name, is written through value() with a null
        // argument.
        out.value(value == null ? null : nameByValue.get(value));
    }
}
