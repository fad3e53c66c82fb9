/*
 * Turns a Number into the Character whose code is its int value cut to 16 bits, so 65 gives 'A'
 * and 65601 also gives 'A'.
 */
package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

public final class BaseNumberToStringConverter implements IFunction, Serializable
{
  public static final BaseNumberToStringConverter INSTANCE = new BaseNumberToStringConverter ();

  @Override
  public final Object apply (Object a)
  {
    return Character.valueOf ((char) ((Number) a).intValue ());
  }
}
