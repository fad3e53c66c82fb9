package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

/**
 * Stateless function object that gives the Character of a value whose text is one character long;
 * the shared instance can be reused freely.
 */
public final class BaseObjectConverter2 implements IFunction<Object, Object>, Serializable {
    public static final BaseObjectConverter2 INSTANCE = new BaseObjectConverter2();

    @Override
    public final Object apply(Object obj) {
        // Text of any other length gives null; a null value throws NullPointerException on
        // toString().
        final String sSrc = obj.toString();
        return sSrc.length() == 1 ? Character.valueOf(sSrc.charAt(0)) : null;
    }
}
