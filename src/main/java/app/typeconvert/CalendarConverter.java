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
        // The calendar's time in milliseconds since the epoch, as decimal text; its time zone does
        // not change the result.
        return Long.toString(calendar.getTimeInMillis());
    }
}
