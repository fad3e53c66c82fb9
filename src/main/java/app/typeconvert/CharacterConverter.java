package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * One of two Character converters; this one gives the char code as a Float, the other a
 * Boolean, so they are not interchangeable.
 */
public final class CharacterConverter implements ITypeConverter<Character, Object>, Serializable {
    public static final CharacterConverter INSTANCE = new CharacterConverter();

    @Override
    public final Object apply(Character character) {
        // Result type is Float; keep this paired with the registration that expects
        // it.
        return Float.valueOf(character.charValue());
    }
}
