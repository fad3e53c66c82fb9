package app.typeconvert;

import com.helger.commons.collection.impl.ICommonsCollection;
import com.helger.commons.functional.IFunction;
import com.helger.commons.typeconvert.CollectionTypeConverterRegistrar;

import java.io.Serializable;

/**
 * Accepts any Object and leaves the collection result to the registrar's static method g.
 */
public final class CollectionConverter3 implements IFunction <Object, ICommonsCollection <?>>,
                                                  Serializable
{
  /**
   * Shared instance; the converter is stateless.
   */
  public static final CollectionConverter3 INSTANCE = new CollectionConverter3 ();

  public ICommonsCollection <?> apply (final Object x)
  {
    return CollectionTypeConverterRegistrar.g (x);
  }
}
