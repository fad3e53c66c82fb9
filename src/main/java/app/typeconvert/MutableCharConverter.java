package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableChar;

import java.io.Serializable;

/**
 * Converts a MutableChar to a Character; the character is read at conversion time only.
 */
public final class MutableCharConverter implements IFunction<MutableChar, Object>, Serializable {
    public static final MutableCharConverter INSTANCE = new MutableCharConverter();

    @Override
    public final Object apply(MutableChar mutable) {
        // Stateless, so the shared instance can be used from any registration without
        // coordination.
        return mutable.getAsCharacter();
    }
}
