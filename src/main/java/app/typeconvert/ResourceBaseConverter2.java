package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.io.resource.IResourceBase;
import com.helger.commons.typeconvert.IOTypeConverterRegistrar;

import java.io.Serializable;

/**
 * A {@link IFunction} of
 * {@link IOTypeConverterRegistrar#s}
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
    // Forwards the resource unchanged to registrar method s of the IO registrar, not the date/time
    // registrar's method with the same name.
    return x.getPath ();
  }
}
