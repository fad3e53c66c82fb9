package app.typeconvert;

import com.helger.commons.mutable.MutableInt;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Wraps an Integer into a new MutableInt, whose constructor unboxes it, so a null
 * argument throws NullPointerException.
 */
public final class IntegerToMutableConverter implements ITypeConverter <Integer, MutableInt>,
                                                        Serializable
{
  /**
   * Shared instance, reusable because there are no fields.
   */
  public static final IntegerToMutableConverter INSTANCE = new IntegerToMutableConverter ();

  public MutableInt apply (final Integer x)
  {
    return new MutableInt (x);
  }
}
