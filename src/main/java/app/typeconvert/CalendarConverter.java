package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Stateless converter from Calendar; one shared instance serves every registration and survives
 * serialization without carrying state.
 */
public final class CalendarConverter implements ITypeConverter<Calendar, Object>, Serializable {
    public static final CalendarConverter INSTANCE = new CalendarConverter();

    @Override
    public final Object apply(Calendar calendar) {
        // All conversion logic lives in the registrar helper, so behaviour on odd calendars is
        // decided there.
        return Long.toString(calendar.getTimeInMillis());
    }
}
