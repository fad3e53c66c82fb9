package app.typeconvert;

import com.helger.commons.string.StringParser;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Stateless converter parsing a String through the date-time registrar routine.
 */
public final class StringToDateTimeConverter implements ITypeConverter <String, Object>,
                                                        Serializable {
  public static final StringToDateTimeConverter INSTANCE = new StringToDateTimeConverter ();

  /**
   * Unlike most converters here, this one may return null, so callers must check.
   */
  @Override
  @Nullable
  public final Object apply (@Nonnull final String aSrc) {
    return new Date (StringParser.parseLong (aSrc, 0));
  }
}
