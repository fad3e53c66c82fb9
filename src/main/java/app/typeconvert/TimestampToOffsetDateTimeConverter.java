/*
 * Passes a java.sql.Timestamp argument to PDTFactory to obtain an OffsetDateTime; a plain
 * java.util.Date or any other argument throws ClassCastException at the cast.
 */
package app.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.sql.Timestamp;

public final class TimestampToOffsetDateTimeConverter implements ITypeConverter, Serializable {

	public static final TimestampToOffsetDateTimeConverter INSTANCE = new TimestampToOffsetDateTimeConverter();

	@Override
	public final Object apply(final Object aValue) {
		return PDTFactory.createOffsetDateTime((Timestamp) aValue);
	}
}
