package app.typeconvert;

import com.helger.commons.functional.IFunction;
import com.helger.commons.mutable.MutableDouble;

import java.io.Serializable;

public final class MutableDoubleConverter implements IFunction, Serializable {

	public static final MutableDoubleConverter INSTANCE = new MutableDoubleConverter();

	@Override
	public final Object apply(final Object aValue) {
		// Unchecked cast: only MutableDouble is accepted; other mutable number types throw
		// ClassCastException before the value is read.
		return ((MutableDouble) aValue).getAsDouble();
	}
}
