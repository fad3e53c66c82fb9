/*
 * Narrows any Number to a Short through shortValue, so values outside -32768 to 32767 wrap around:
 * for example 40000 becomes -25536.
 */
package app.typeconvert;

import com.helger.commons.functional.IFunction;

import java.io.Serializable;

public final class BaseNumberConverter implements IFunction, Serializable
{
  public static final BaseNumberConverter INSTANCE = new BaseNumberConverter ();

  @Override
  public final Object apply (Object a)
  {
    return Short.valueOf (((Number) a).shortValue ());
  }
}
