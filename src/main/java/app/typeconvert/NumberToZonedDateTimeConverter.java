/*
 * Turns a Number into a ZonedDateTime by handing it unchanged to PDTFactory, which alone decides
 * how the number and the zone are read.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.ZonedDateTime;

import javax.annotation.Nonnull;

public final class NumberToZonedDateTimeConverter implements IFunction <Number, ZonedDateTime>,
        Serializable {
  public static final NumberToZonedDateTimeConverter INSTANCE = new NumberToZonedDateTimeConverter ();

    @Override
    public final ZonedDateTime apply (@Nonnull final Number aSrc) {
    return PDTFactory.createZonedDateTime (aSrc);
  }
}
