/*
 * Converts between GregorianCalendar values and text. Parsing goes through parse, which asks
 * getParserWorker for a formatter keyed by pattern, source time zone and locale. A matching
 * formatter is reused from the static cache list, and a new one is appended to it, so the list
 * only grows. The format helpers build a fresh formatter on each call, either from the JVM default
 * locale styles or from the Android context's user date and time settings.
 */
package com.mivedex.usatvguide;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtil {

	/**
	 * Shared by every caller. Entries are found by a linear scan with isSame, so lookup cost grows
	 * with the number of distinct pattern, zone and locale combinations seen.
	 */
	public static ArrayList<DateParser> cache = new ArrayList<DateFormatUtil.DateParser>();

	public static class DateParser {
		public String sourceFormat;
		public String sourceTimezone;
		public Locale sourceLocale;
		public DateFormat worker;

		/**
		 * Matches only when the pattern is non-null and equal. The time zone and the locale must
		 * each be either both null or equal, so a null zone never matches a stored explicit zone,
		 * even one naming the default.
		 */
		public boolean isSame(String pSourceFormat, String pSourceTimezone,
				Locale pSourceLocale) {
			boolean result = false;
			if (pSourceFormat != null && pSourceFormat.equals(sourceFormat)) {
				if ((pSourceTimezone == null && sourceTimezone == null)
						|| (pSourceTimezone != null && pSourceTimezone
								.equals(sourceTimezone))) {
					if ((pSourceLocale == null && sourceLocale == null)
							|| (pSourceLocale != null && pSourceLocale
									.equals(sourceLocale))) {
						result = true;
					}
				}
			}

			return result;
		}

		@Override
		public boolean equals(Object obj) {

			if (obj == this) {
				return true;
			}

			if (obj == null) {
				return false;
			}

			if (obj instanceof DateParser) {
				DateParser dp = (DateParser) obj;
				if (dp.sourceFormat != null
						&& dp.sourceFormat.equals(sourceFormat)
						&& ((dp.sourceTimezone == null && sourceTimezone == null) || (dp.sourceTimezone != null && dp.sourceTimezone
								.equals(sourceTimezone)))
						&& ((dp.sourceLocale == null && sourceLocale == null) || (dp.sourceLocale != null && dp.sourceLocale
								.equals(sourceLocale)))) {
					return true;
				}
			}

			return false;
		}
	}

	public static DateFormat getParserWorker(String pSourceFormat,
			String pSourceTimezone, Locale pSourceLocale) {

		DateFormat df = null;
		for (DateParser dp : cache) {
			if (dp.isSame(pSourceFormat, pSourceTimezone, pSourceLocale)) {
				df = dp.worker;
				return df;
			}
		}

		// A null locale falls back to the device default, but the entry is stored with a null
		// locale. Later null-locale calls therefore get this same formatter even if the default
		// locale has since changed.
		if(pSourceLocale==null){
			df = new SimpleDateFormat(pSourceFormat,Locale.getDefault());
		}else{
			df = new SimpleDateFormat(pSourceFormat,pSourceLocale);
		}

		// Without a zone the formatter keeps the default zone. TimeZone.getTimeZone returns GMT
		// for an ID it does not recognise.
		if (pSourceTimezone != null) {
			df.setTimeZone(TimeZone.getTimeZone(pSourceTimezone));
		}

		DateParser dp = new DateParser();
		dp.sourceFormat = pSourceFormat;
		dp.sourceTimezone = pSourceTimezone;
		dp.sourceLocale = pSourceLocale;
		dp.worker = df;

		cache.add(dp);

		return df;
	}

	public static String formatDate(GregorianCalendar gc) {

		DateFormat df = DateFormat.getDateInstance();
		return df.format(gc.getTime());
	}

	public static String formatTime(GregorianCalendar gc) {

		DateFormat df = DateFormat.getTimeInstance();
		return df.format(gc.getTime());
	}

	public static String formatDateAndTime(GregorianCalendar gc) {

		DateFormat df = DateFormat.getDateTimeInstance();
		return df.format(gc.getTime());
	}

	public static String formatDate(Context context, GregorianCalendar gc) {

		DateFormat df = android.text.format.DateFormat.getDateFormat(context);
		return df.format(gc.getTime());
	}

	public static String formatTime(Context context, GregorianCalendar gc) {

		DateFormat df = android.text.format.DateFormat.getTimeFormat(context);
		return df.format(gc.getTime());
	}

	/**
	 * Joins the user's date format and time format with a single space, in that order.
	 */
	public static String formatDateAndTime(Context context, GregorianCalendar gc) {

		DateFormat dateFormat = android.text.format.DateFormat
				.getDateFormat(context);
		DateFormat timeFormat = android.text.format.DateFormat
				.getTimeFormat(context);
		return dateFormat.format(gc.getTime()) + " "
				+ timeFormat.format(gc.getTime());
	}

	/**
	 * Builds a new formatter on every call; it is not cached. A null zone formats in the default
	 * zone. For example, the pattern "hh:mmaa" gives a 12-hour time followed by the AM/PM marker.
	 */
	public static String format(GregorianCalendar gc, String timeZoneString,
			String formatString) {

		DateFormat df = new SimpleDateFormat(formatString,Locale.getDefault());

		if (timeZoneString != null) {
			df.setTimeZone(TimeZone.getTimeZone(timeZoneString));
		}
		return df.format(gc.getTime());
	}

	public static GregorianCalendar parse(String sourceString,
			String sourceTimeZoneString, String targetTimeZoneString,
			String formatString, Locale locale) {

		// The text is read as wall-clock time in the source zone (the default when null), which
		// yields an absolute instant.
		DateFormat df = getParserWorker(formatString, sourceTimeZoneString,
				locale);

		GregorianCalendar gc =null;
		// The target zone only sets the zone the calendar uses for later field reads. The parsed
		// instant itself is unchanged.
		if (targetTimeZoneString != null) {
			gc = new GregorianCalendar(TimeZone.getTimeZone(targetTimeZoneString));
		} else {
			gc = new GregorianCalendar();
		}

		try {
			gc.setTime(df.parse(sourceString));
		} catch (ParseException e) {
			gc = null;
		}

		return gc;
	}
}
