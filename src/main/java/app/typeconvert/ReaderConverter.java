package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.io.IHasReader;

import java.io.Reader;
import java.io.Serializable;

/**
 * Stateless singleton converter; it only asks the IHasReader for a new reader, so this
 * class holds no state.
 */
public final class ReaderConverter implements IFunction <IHasReader, Reader>,
                                              Serializable
{
  /**
   * Shared instance; the class has no fields, so one instance serves all callers.
   */
  public static final ReaderConverter INSTANCE = new ReaderConverter ();

  public Reader apply (final IHasReader x)
  {
    return x.getReader ();
  }
}
