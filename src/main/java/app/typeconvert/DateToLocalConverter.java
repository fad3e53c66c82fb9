package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Stateless java.util.Date wrapper that gives a Calendar, where DateConverter gives a Long.
 */
public final class DateToLocalConverter implements ITypeConverter, Serializable
{
  public static final DateToLocalConverter INSTANCE = new DateToLocalConverter ();

  @Override
  public final Object apply (Object dt)
  {
    // Date subclasses pass the cast; any other type throws ClassCastException.
    final Calendar aCal = PDTFactory.createCalendar ();
    aCal.setTime ((Date) dt);
    return aCal;
  }
}
