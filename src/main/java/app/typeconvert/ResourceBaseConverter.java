package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.io.resource.IResourceBase;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function handing a resource to the IO registrar routine.
 */
public final class ResourceBaseConverter implements IFunction <IResourceBase, Object>,
        Serializable {
  public static final ResourceBaseConverter INSTANCE = new ResourceBaseConverter ();

    @Override
    public final Object apply (@Nonnull final IResourceBase aSrc) {
    // The resource must be non-null; the result type is decided by that routine.
    return aSrc.getAsFile ();
  }
}
