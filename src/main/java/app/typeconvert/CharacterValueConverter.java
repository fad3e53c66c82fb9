package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Second Character converter; gives a Boolean (true unless the char is 0) instead of the
 * other's Float.
 */
public final class CharacterValueConverter implements ITypeConverter<Character, Object>, Serializable {
    public static final CharacterValueConverter INSTANCE = new CharacterValueConverter();

    @Override
    public final Object apply(Character c) {
        // Keep registrations pointing at the right class, since both accept Character but convert
        // differently.
        return Boolean.valueOf(c.charValue() != 0);
    }
}
