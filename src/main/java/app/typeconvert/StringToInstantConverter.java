/*
 * Stateless converter from a String to an Instant; text not in ISO-8601 instant form throws
 * DateTimeParseException instead of yielding a default.
 */
package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.time.Instant;

public final class StringToInstantConverter implements ITypeConverter, Serializable {
  public static final StringToInstantConverter INSTANCE = new StringToInstantConverter();

  @Override
  public final Object apply(final Object x) {
    return Instant.parse((String) x);
  }
}
