/*
 * Static helpers that build a new IFunction from two functions without changing either. Example:
 * with f adding one and g doubling, andThen(f, g) maps 3 to 8 and compose(f, g) maps 3 to 7. Every
 * other method only forwards to andThen or compose, so changing those two changes all eight.
 */
package app.validation.supplier.defaults;

import com.helger.commons.functional.IFunction;

import java.util.function.Function;

/**
 * Composition helpers for the IFunction classes of app.typeconvert. andThen applies f, then g;
 * compose applies g, then f. The $default$ and _2 forms behave the same as the plain ones.
 */
public final class FunctionDefaults {
    private FunctionDefaults() {
    }

    public static IFunction andThen(final IFunction f, final Function g) {
        // f and g are captured, not called; a null one fails only when the returned function is
        // applied.
        return x -> g.apply(f.apply(x));
    }

    public static IFunction andThen_2(final IFunction f, final Function g) {
        return andThen(f, g);
    }

    public static IFunction compose(final IFunction f, final Function g) {
        return x -> f.apply(g.apply(x));
    }

    public static IFunction compose_2(final IFunction f, final Function g) {
        return compose(f, g);
    }

    public static IFunction $default$andThen(final IFunction f, final Function g) {
        return andThen(f, g);
    }

    public static IFunction $default$andThen_2(final IFunction f, final Function g) {
        return andThen(f, g);
    }

    public static IFunction $default$compose(final IFunction f, final Function g) {
        return compose(f, g);
    }

    public static IFunction $default$compose_2(final IFunction f, final Function g) {
        return compose(f, g);
    }
}
