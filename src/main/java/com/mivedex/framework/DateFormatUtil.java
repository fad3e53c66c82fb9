/*
 * Formats and parses GregorianCalendar values. Parsing goes through getParserWorker, which reuses
 * a SimpleDateFormat from a static list keyed by format, time zone id and locale, and creates and
 * appends one the first time a combination is requested. The formatting helpers build a fresh
 * formatter per call, using either the JVM default-locale styles or the device's Android date and
 * time settings.
 */
package com.mivedex.framework;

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
	 * Holds one entry per distinct format, zone and locale combination, and lookups scan it
	 * linearly.
	 */
	public static ArrayList<DateParser> cache = new ArrayList<DateParser>();

	/**
	 * A null locale builds the formatter with the default locale current at that moment, but the
	 * entry stores null. Later null-locale requests therefore reuse that first formatter.
	 */
	public static DateFormat getParserWorker(String pSourceFormat, String pSourceTimezone, Locale pSourceLocale) {
		for (DateParser parser : cache)
			if (parser.isSame(pSourceFormat, pSourceTimezone, pSourceLocale))
				return parser.worker;
		DateFormat df;
		if (pSourceLocale == null) {
			df = new SimpleDateFormat(pSourceFormat, Locale.getDefault());
		} else {
			df = new SimpleDateFormat(pSourceFormat, pSourceLocale);
		}
		if (pSourceTimezone != null) {
			// A null zone leaves the formatter in the default zone, and an unknown id makes
			// TimeZone.getTimeZone return GMT.
			df.setTimeZone(TimeZone.getTimeZone(pSourceTimezone));
		}
		DateParser parser = new DateParser();
		parser.sourceFormat = pSourceFormat;
		parser.sourceTimezone = pSourceTimezone;
		parser.sourceLocale = pSourceLocale;
		parser.worker = df;
		cache.add(parser);
		return df;
	}

	public static class DateParser {
		public String sourceFormat;
		public String sourceTimezone;
		public Locale sourceLocale;
		public DateFormat worker;

		/**
		 * Matches only when the format is non-null and equal, and when zone and locale are each
		 * both null or equal. For example, ("HH:mm", null, null) matches an entry with null zone
		 * and locale but not one whose zone is "UTC".
		 */
		public boolean isSame(String pSourceFormat, String pSourceTimezone, Locale pSourceLocale) {
			if (pSourceFormat != null && pSourceFormat.equals(sourceFormat) && (pSourceTimezone == null && sourceTimezone == null || pSourceTimezone != null && pSourceTimezone.equals(sourceTimezone))
					&& (pSourceLocale == null && sourceLocale == null || pSourceLocale != null && pSourceLocale.equals(sourceLocale))) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Same rule as isSame, applied to another DateParser's fields.
		 */
		public boolean equals(Object pOther) {
			if (pOther == this) {
				return true;
			} else if (pOther == null) {
				return false;
			} else if (pOther instanceof DateParser) {
				DateParser theOther = (DateParser) pOther;
				if (theOther.sourceFormat != null && theOther.sourceFormat.equals(sourceFormat) && (theOther.sourceTimezone == null && sourceTimezone == null || theOther.sourceTimezone != null && theOther.sourceTimezone.equals(sourceTimezone))
						&& (theOther.sourceLocale == null && sourceLocale == null || theOther.sourceLocale != null && theOther.sourceLocale.equals(sourceLocale))) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	public static String formatDate(GregorianCalendar pDate) {
		// Uses the default locale and default style, independent of the device's date settings.
		return DateFormat.getDateInstance().format(pDate.getTime());
	}

	public static String formatTime(GregorianCalendar pDate) {
		return DateFormat.getTimeInstance().format(pDate.getTime());
	}

	public static String formatDateAndTime(GregorianCalendar pDate) {
		return DateFormat.getDateTimeInstance().format(pDate.getTime());
	}

	public static String formatDate(Context context, GregorianCalendar pDate) {
		// Follows the user's Android date setting; the time variants below also follow the
		// 12/24-hour choice.
		java.text.DateFormat df = android.text.format.DateFormat.getDateFormat(context);
		return df.format(pDate.getTime());
	}

	public static String formatTime(Context context, GregorianCalendar pDate) {
		java.text.DateFormat df = android.text.format.DateFormat.getTimeFormat(context);
		return df.format(pDate.getTime());
	}

	public static String formatDateAndTime(Context context, GregorianCalendar pDate) {
		java.text.DateFormat df = android.text.format.DateFormat.getDateFormat(context);
		java.text.DateFormat df2 = android.text.format.DateFormat.getTimeFormat(context);
		// The date and time parts are joined with a single space.
		return df.format(pDate.getTime()) + " " + df2.format(pDate.getTime());
	}

	/**
	 * To format a gregorian Calendar date.
	 * 
	 * @param pDate
	 *            The gregorian Calendar date.
	 * @param pTimezone
	 *            The time zone to format in.
	 * @param pFormat
	 *            String format for the date.
	 * @return A formatted date string.
	 */
	public static String format(GregorianCalendar pDate, String pTimezone, String pFormat) {
		// Builds a new formatter each call, and a null zone formats in the default zone.
		DateFormat df = new SimpleDateFormat(pFormat, Locale.getDefault());
		if (pTimezone != null) {
			df.setTimeZone(TimeZone.getTimeZone(pTimezone));
		}
		return df.format(pDate.getTime());
	}

	/**
	 * To get gregorian Calendar date from date string which is specified with a
	 * time zone and format.
	 * 
	 * @param pDataString
	 *            The string presentation of date.
	 * @param pSourceTimeZone
	 *            The source time zone.
	 * @param pTargetTimeZone
	 *            The target time zone.
	 * @param pFormat
	 *            String format for the date.
	 * @param pLocale
	 *            Locale of the date string.
	 * @return Gregorian Calendar date.
	 */
	public static GregorianCalendar parse(String pDataString, String pSourceTimeZone, String pTargetTimeZone, String pFormat, Locale pLocale) {
		// The source zone interprets the text, while the target zone only sets the calendar's
		// zone, so the instant stays the same: "20:00" read in GMT-04:00 gives hour 0 of the next
		// day in a GMT target.
		DateFormat df = getParserWorker(pFormat, pSourceTimeZone, pLocale);
		GregorianCalendar gc;
		if (pTargetTimeZone != null) {
			gc = new GregorianCalendar(TimeZone.getTimeZone(pTargetTimeZone));
		} else {
			gc = new GregorianCalendar();
		}
		try {
			gc.setTime(df.parse(pDataString));
		} catch (ParseException e) {
			// Unparseable text yields null rather than an exception, so callers must check for it.
			gc = null;
		}
		return gc;
	}

}
