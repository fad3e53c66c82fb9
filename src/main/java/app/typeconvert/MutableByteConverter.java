package app.typeconvert;

import com.helger.commons.mutable.MutableByte;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless converter from MutableByte to its current Byte value; other argument types
 * throw ClassCastException on the cast.
 */
public final class MutableByteConverter implements ITypeConverter, Serializable {
  public static final MutableByteConverter INSTANCE = new MutableByteConverter();

  @Override
  public final Object apply(final Object x) {
    return ((MutableByte) x).getAsByte();
  }
}
