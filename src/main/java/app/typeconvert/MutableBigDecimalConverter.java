package app.typeconvert;

import com.helger.commons.mutable.MutableBigDecimal;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;

/**
 * Stateless converter from MutableBigDecimal; apply casts first, so passing any other type throws
 * ClassCastException before the value is read.
 */
public final class MutableBigDecimalConverter implements ITypeConverter, Serializable {
  public static final MutableBigDecimalConverter INSTANCE = new MutableBigDecimalConverter();

  @Override
  public final Object apply(final Object x) {
    return ((MutableBigDecimal) x).getAsBigDecimal();
  }
}
