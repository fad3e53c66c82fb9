/*
 * Turns epoch millis and threetenbp dates into localized display strings with Android DateUtils,
 * formats BigDecimal numbers, and serializes objects to JSON with a Gson set up for date and time
 * types. The one shared instance starts with AppConstants.defaultLocale. init must be called
 * before use, because it supplies the context every DateUtils call needs and builds the gson field
 * that toJson reads. The LocalDate and LocalDateTime helpers convert to millis using the offset
 * AppConstants.defaultDateTime and return an empty string for null.
 */
package app.util;

import android.content.Context;
import android.text.format.DateUtils;

import app.imageload.fragment.AppConstants;

import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterDate;
import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterLocalDate;
import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterLocalDateTime;
import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterLocalTime;
import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterOffsetDateTime;
import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterOffsetTime;
import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterZonedDateTime;
import com.lanmefen.androidbaselibrary.json.SuperGsonEnumTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateFormatter {

    /**
     * Set at construction or by init; the formatting methods here do not read it.
     */
    public Locale locale;
    public Context context;
    public Gson gson;

    public DateFormatter() {
        locale = AppConstants.defaultLocale;
        // The returned currency is discarded, so the call's only effect is to throw when Currency
        // does not support the locale's country.
        Currency.getInstance(locale);
    }

    public static DateFormatter getInstance() {
        return DateFormatterHolder.get();
    }

    /**
     * Requests year, date, time and weekday, with weekday and month abbreviated. The wording
     * follows the context's locale settings.
     */
    public String formatDateTime(long millis) {
        return DateUtils.formatDateTime(context,
                millis,
                DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_WEEKDAY
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH);
    }

    public String formatDateTimeLong(long millis) {
        return DateUtils.formatDateTime(context,
                millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    }

    public String formatLocalDateLong(LocalDate localDate) {
        if (localDate != null) {
            // The start of the day, read at the AppConstants.defaultDateTime offset, becomes the
            // millis passed to the formatter.
            return formatDateTimeLong(localDate.atStartOfDay().toInstant(AppConstants.defaultDateTime).toEpochMilli());
        } else {
            return "";
        }
    }

    public String formatLocalDateTimeLong(LocalDateTime localDateTime) {
        if (localDateTime != null) {
            return formatDateTimeLong(localDateTime.toInstant(AppConstants.defaultDateTime).toEpochMilli());
        } else {
            return "";
        }
    }

    /**
     * Always uses Locale.US, so the output keeps ASCII digits whatever the device locale.
     */
    public String formatIsoDate(LocalDate localDate) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
                .format(localDate);
    }

    /**
     * Uses the default-locale number format, not the locale field, and returns an empty string for
     * null. For example, 1234.5 with one integer digit, two fraction digits, sign and grouping on
     * gives +1,234.50 under a US default locale.
     */
    public String formatNumber(BigDecimal num, int minIntegerDigits, int minFractionDigits, int maxFractionDigits,
                               boolean useIncludingSign, boolean groupingUsed) {
        if (num != null) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setGroupingUsed(groupingUsed);
            numberFormat.setMinimumIntegerDigits(minIntegerDigits);
            numberFormat.setMinimumFractionDigits(minFractionDigits);
            numberFormat.setMaximumFractionDigits(maxFractionDigits);
            if (useIncludingSign) {
                // Only DecimalFormat offers a positive prefix; any other format returns the number
                // without a plus sign.
                if (numberFormat instanceof DecimalFormat) {
                    DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
                    decimalFormat.setPositivePrefix("+");
                } else {
                    return numberFormat.format(num);
                }
            }

            return numberFormat.format(num);
        } else {
            return "";
        }
    }

    /**
     * Synchronized so callers on different threads use the one Gson serially. gson is null until
     * init has run.
     */
    public synchronized String toJson(Serializable obj) {
        return gson.toJson(obj);
    }

    public String formatTime(long millis) {
        return DateUtils.formatDateTime(context,
                millis,
                DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * Formats only the time of day, after the same offset conversion as the other LocalDateTime
     * helpers.
     */
    public String formatLocalDateTimeTime(LocalDateTime localDateTime) {
        if (localDateTime != null) {
            return formatTime(localDateTime.toInstant(AppConstants.defaultDateTime).toEpochMilli());
        } else {
            return "";
        }
    }


    public String formatWeekday(long millis) {
        return DateUtils.formatDateTime(context,
                millis,
                DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    /**
     * Requests only the weekday, with every field abbreviated.
     */
    public String formatDateOnly(long millis) {
        return DateUtils.formatDateTime(context,
                millis,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL);
    }

    public String formatLocalDate(LocalDate localDate) {
        if (localDate != null) {
            return formatDateOnly(localDate.atStartOfDay().toInstant(AppConstants.defaultDateTime).toEpochMilli());
        } else {
            return "";
        }
    }

    public String formatLocalDateTime(LocalDateTime localDateTime) {
        if (localDateTime != null) {
            return formatDateOnly(localDateTime.toInstant(AppConstants.defaultDateTime).toEpochMilli());
        } else {
            return "";
        }
    }

    /**
     * A null locale keeps the current one. The Gson is rebuilt on every call, so a second init
     * replaces the serializer toJson uses.
     */
    public void init(Context context, Locale locale) {
        this.context = context;
        if (locale != null) {
            this.locale = locale;
            Currency.getInstance(locale);
        }

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class,
                GsonTypeAdapterDate.create("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", null,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", null, false));
        builder.registerTypeAdapter(LocalTime.class, GsonTypeAdapterLocalTime.create("HH:mm:ss.SSS", "HH:mm:ss.SSS"));
        builder.registerTypeAdapter(LocalDate.class, GsonTypeAdapterLocalDate.create("yyyy-MM-dd", "yyyy-MM-dd"));

        builder.registerTypeAdapter(LocalDateTime.class, GsonTypeAdapterLocalDateTime
                .create("yyyy-MM-dd'T'HH:mm:ss.SSS",
                        null, "yyyy-MM-dd'T'HH:mm:ss.SSS", null));
        builder.registerTypeAdapter(ZonedDateTime.class,
                GsonTypeAdapterZonedDateTime.create(
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                        false));
        builder.registerTypeAdapter(OffsetTime.class, GsonTypeAdapterOffsetTime.create("HH:mm:ss.SSSXXX", "HH:mm:ss.SSSXXX", false));
        builder.registerTypeAdapter(OffsetDateTime.class, GsonTypeAdapterOffsetDateTime.create("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", false));
        builder.registerTypeAdapterFactory(SuperGsonEnumTypeAdapter.FACTORY);
        gson = builder.create();
    }

    public static class DateFormatterHolder {

        public static final DateFormatter instance = new DateFormatter();

        public static DateFormatter get() {
            return instance;
        }
    }
}
