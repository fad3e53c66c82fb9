package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

/**
 * Stateless function object that hands every value to a registrar helper, so the shared instance
 * can be reused freely.
 */
public final class BaseObjectConverter2 implements IFunction<Object, Object>, Serializable {
    public static final BaseObjectConverter2 INSTANCE = new BaseObjectConverter2();

    @Override
    public final Object apply(Object obj) {
        // The result is whatever the registrar helper returns; this class adds no checks or
        // conversion of its own.
        final String sSrc = obj.toString();
        return sSrc.length() == 1 ? Character.valueOf(sSrc.charAt(0)) : null;
    }
}
