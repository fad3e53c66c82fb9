/*
 * Maps a resource to its URL by calling the resource's own getAsURL(), as a stateless IFunction.
 * Its chaining methods delegate to FunctionDefaults.
 */
package app.typeconvert;

import app.validation.supplier.functional.FunctionDefaults;
import com.helger.commons.functional.IFunction;
import com.helger.commons.io.resource.IResourceBase;

import java.io.Serializable;
import java.util.function.Function;

public final class ResourceBaseConverter3 implements IFunction, Serializable {
    /**
     * Shared instance. The class has no fields, so one copy serves every caller.
     */
    public static final ResourceBaseConverter3 INSTANCE = new ResourceBaseConverter3();

    /**
     * Passes this converter and the given function to FunctionDefaults, which builds the combined
     * IFunction.
     */
    public IFunction andThen_2(Function function) {
        return FunctionDefaults.$default$andThen_2(this, function);
    }

    @Override
    public IFunction andThen(Function function) {
        return FunctionDefaults.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // The input must implement IResourceBase, or the cast throws ClassCastException. The
        // result is the resource's URL, or null if it has none.
        return ((IResourceBase) obj).getAsURL();
    }

    /**
     * Uses the same delegation to FunctionDefaults as compose.
     */
    public IFunction compose_2(Function function) {
        return FunctionDefaults.$default$compose_2(this, function);
    }

    @Override
    public IFunction compose(Function function) {
        return FunctionDefaults.$default$compose(this, function);
    }
}
