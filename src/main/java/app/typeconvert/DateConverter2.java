/*
 * Turns a Date into the decimal text of its millisecond timestamp.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Date;

/**
 * Date-to-String converter: the milliseconds since the epoch as text.
 */
public final class DateConverter2 implements ITypeConverter<Date, String>,
                                             Serializable
{
  public static final DateConverter2 INSTANCE = new DateConverter2 ();

  public String apply (final Date x)
  {
    // A Date one and a half seconds after the epoch gives "1500"; dates before the epoch give a
    // leading minus.
    return Long.toString (x.getTime ());
  }
}
