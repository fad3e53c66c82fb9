/*
 * Represents one programme on a channel and converts it to and from a DIVIDER-separated string of
 * eight fields: id, start, end, title, series id, rating, category and attribute. The start and
 * end text is kept alongside epoch milliseconds parsed from it. The channel is supplied by the
 * caller of valueOf and is not part of the string. Equality uses id, start time and channel, and
 * ordering uses start time and then channel.
 */
package com.mivedex.usatvguide;

import java.text.DateFormat;
import java.text.ParseException;

public class Event implements Comparable<Event> {

	public static final String DIVIDER = new String(new char[] { 200 });
	//id,timeStart,timeEnd,title,seriesid,rating,category,attr
	int id;
	long timeStart;
	long timeEnd;
	String timeStartString = "0";
	String timeEndString = "0";
	String title = "";

	boolean isSeriesReminder;
	String rating = "";

	public static final int CATEGORY_FAMILY = 2;
	public static final int CATEGORY_NEWS = 3;
	public static final int CATEGORY_SPORTS = 4;
	public static final int CATEGORY_MOVIES = 5;
	public static final int CATEGORY_UNKNOWN = 6;
	public static final int ATTR_NEW = 0;
	public static final int ATTR_REPEAT = 1;
	public static final int ATTR_LIVE = 2;
	public static final int ATTR_UNKNOWN = 3;
	int category = CATEGORY_UNKNOWN;
	int attr = ATTR_UNKNOWN;

	Channel channel;
	int seriesId;
	int reminderId; // reminder id, or zero if there is no reminder

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (obj != this) {
			if (obj == null) {
				result = false;
			} else if (obj instanceof Event) {
				Event event = (Event) obj;
				// The other event's channel must be non-null, because equals is called on it.
				if (event.id != id || event.timeStart != timeStart
						|| !event.channel.equals(channel))
					result = false;
			} else {
				result = false;
			}
		}

		return result;
	}

	@Override
	public int compareTo(Event another) {

		// The millisecond difference is narrowed to int, and only its sign matters. For example, a
		// start one minute earlier yields -60000.
		int timediff = (int) (timeStart - another.timeStart);
		if (timediff == 0) {
			return channel.compareTo(another.channel);
		}

		return timediff;
	}

	@Override
	public String toString() {
		return id + DIVIDER + timeStartString + DIVIDER + timeEndString
				+ DIVIDER + title + DIVIDER + seriesId + DIVIDER + rating
				+ DIVIDER + category + DIVIDER + attr;
	}

	/**
	 * Expects at least eight fields, so the title and rating must not contain DIVIDER. If a time
	 * fails to parse, the stack trace is printed and that time, plus any still unparsed after it,
	 * stays zero.
	 */
	public static Event valueOf(Channel channel, DateFormat df, String s) {

		Event result = new Event();
		String[] fields = s.split(DIVIDER);
		result.id = Integer.parseInt(fields[0]);
		result.timeStartString = fields[1];
		result.timeEndString = fields[2];

		try {
			result.timeStart = df.parse(result.timeStartString).getTime();
			result.timeEnd = df.parse(result.timeEndString).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		result.title = fields[3];
		result.seriesId = Integer.parseInt(fields[4]);
		result.rating = fields[5];
		// EventsAdapter uses category as an index into the CategoryColors arrays, so it must be a
		// valid index there.
		result.category = Integer.parseInt(fields[6]);
		result.attr = Integer.parseInt(fields[7]);

		result.channel = channel;

		return result;
	}
}
