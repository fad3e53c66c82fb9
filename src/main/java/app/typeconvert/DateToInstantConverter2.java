/*
 * Converts a java.util.Date into a java.time.Instant at the same point on the timeline; the class
 * holds no state.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;
import java.util.Date;

import javax.annotation.Nonnull;

public final class DateToInstantConverter2 implements ITypeConverter <Date, Instant>,
                                                      Serializable {
  public static final DateToInstantConverter2 INSTANCE = new DateToInstantConverter2 ();

  @Override
  @Nonnull
  public final Instant apply (@Nonnull final Date aSrc) {
    // No time zone is involved, so a Date 1500 ms after the epoch becomes the Instant 1500 ms
    // after the epoch.
    return aSrc.toInstant ();
  }
}
