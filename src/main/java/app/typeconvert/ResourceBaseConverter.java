package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.io.resource.IResourceBase;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Stateless function giving the File behind a resource.
 */
public final class ResourceBaseConverter implements IFunction <IResourceBase, Object>,
        Serializable {
  public static final ResourceBaseConverter INSTANCE = new ResourceBaseConverter ();

    @Override
    public final Object apply (@Nonnull final IResourceBase aSrc) {
    // The resource must be non-null; the result is its File, or null if it has none.
    return aSrc.getAsFile ();
  }
}
