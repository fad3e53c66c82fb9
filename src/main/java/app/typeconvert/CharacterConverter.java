package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * One of two Character converters; they call different registrar helpers and are not
 * interchangeable.
 */
public final class CharacterConverter implements ITypeConverter<Character, Object>, Serializable {
    public static final CharacterConverter INSTANCE = new CharacterConverter();

    @Override
    public final Object apply(Character character) {
        // Result type is set by the helper; keep this paired with the registration that expects
        // it.
        return Float.valueOf(character.charValue());
    }
}
