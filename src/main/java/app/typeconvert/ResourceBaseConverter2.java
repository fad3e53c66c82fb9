package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.io.resource.IResourceBase;

import java.io.Serializable;

/**
 * A {@link IFunction} from a resource
 * to its path text.
 */
public final class ResourceBaseConverter2 implements IFunction <com.helger.commons.io.resource.IResourceBase, Object>, Serializable
{
  /**
   * Shared stateless instance; the class keeps no fields, so one object serves every resource
   * conversion.
   */
  public static final ResourceBaseConverter2 INSTANCE = new ResourceBaseConverter2 ();

  @Override
  public Object apply (final IResourceBase x)
  {
    // Gives the resource's path as it stands; the resource is not opened or checked for
    // existence.
    return x.getPath ();
  }
}
