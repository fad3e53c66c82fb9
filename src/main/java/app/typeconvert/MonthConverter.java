/*
 * Maps a Month to its number as an Integer, through one shared stateless INSTANCE.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Month;

import javax.annotation.Nonnull;

/**
 * Stateless converter giving a Month enum constant's number, 1 (January) to 12.
 */
public final class MonthConverter implements ITypeConverter <Month, Object>,
                                             Serializable {
  public static final MonthConverter INSTANCE = new MonthConverter ();

  @Override
  @Nonnull
  public final Object apply (@Nonnull final Month aSrc) {
    // getValue counts from 1, so Month.MARCH yields Integer 3, not its ordinal 2.
    return Integer.valueOf (aSrc.getValue ());
  }
}
