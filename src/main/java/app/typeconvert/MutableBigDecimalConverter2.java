package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableBigDecimal;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Reads a BigDecimal out of the mutable holder with getAsBigDecimal(), so callers
 * never receive the holder itself.
 */
public final class MutableBigDecimalConverter2 implements IFunction <MutableBigDecimal, BigDecimal>,
                                                        Serializable
{
  /**
   * Shared instance; the converter keeps no state.
   */
  public static final MutableBigDecimalConverter2 INSTANCE = new MutableBigDecimalConverter2 ();

  public BigDecimal apply (final MutableBigDecimal x)
  {
    return x.getAsBigDecimal ();
  }
}
