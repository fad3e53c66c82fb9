package app.imageload.fragment;

import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;

public class AppConstants {
    /**
     * Values are fixed when the class initialises; Locale.getDefault() changes made afterwards are
     * not seen here.
     */
    public static final Locale defaultLocale = Locale.getDefault();

    // Time
    static {
        TimeZone.getDefault();
        TimeZone.getTimeZone("UTC");
        TimeZone.getTimeZone("Australia/Brisbane");
    }

    // The current offset of the default zone (not a date-time), taken once at class load.
    public static final ZoneOffset defaultDateTime = ZoneOffset.from(OffsetDateTime.now());
    public static final ZoneId defaultZone = ZoneId.systemDefault();
    public static final ZoneOffset utcZone = ZoneOffset.UTC;

    static {
        ZoneId.of("UTC");
        ZoneId.of("Australia/Brisbane");
    }
}
