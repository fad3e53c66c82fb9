/*
 * Stateless converter from a String of epoch milliseconds to a new GregorianCalendar set to that
 * instant; text that StringParser cannot parse as a long falls back to 0, the epoch.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.string.StringParser;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.GregorianCalendar;

public final class DateTimeFromStringConverter implements ITypeConverter, Serializable {
  public static final DateTimeFromStringConverter INSTANCE = new DateTimeFromStringConverter();

  @Override
  public final Object apply(final Object x) {
    // A fresh calendar is made on each call, so returned values are never shared between callers.
    final GregorianCalendar aCal = PDTFactory.createGregorianCalendar();
    aCal.setTimeInMillis(StringParser.parseLong((String) x, 0));
    return aCal;
  }
}
