package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Second Character converter; routes to a different helper than the other, giving a different
 * result.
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
