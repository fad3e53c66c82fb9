/*
 * Holds one day's listings: a date string plus a list of per-channel schedules. It round-trips
 * them through a single string, where toString joins the date and each ChannelSchedule string with
 * DIVIDER and valueOf splits them back. Equality and ordering use only the date string. dedup
 * removes neighbouring schedules that share a channel name, keeping the one with more events.
 */
package com.mivedex.usatvguide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

public class DaySchedule implements Comparable<DaySchedule> {
	/**
	 * One-character separator between the date and the channel entries. It must not appear inside
	 * the date or a channel entry, or valueOf would split in the wrong places.
	 */
	public static final String DIVIDER = new String(new char[] { 203 });
	String date;
	ArrayList<ChannelSchedule> channelSchedules = new ArrayList<ChannelSchedule>();

	@Override
	public boolean equals(Object obj) {

		boolean result = false;

		if (obj == this) {
			result = true;
		} else if (obj != null && obj instanceof DaySchedule) {
			DaySchedule daySchedule = (DaySchedule) obj;
			result = daySchedule.date.equals(date);
		}
		return result;
	}

	@Override
	public int compareTo(DaySchedule another) {

		// Plain string comparison. It follows calendar order only when every date string uses the
		// same fixed-width, most-significant-first layout.
		return date.compareTo(another.date);
	}

	/**
	 * Returns the first event of the first schedule whose channel id matches, or null when none
	 * matches. It expects that schedule to hold at least one event.
	 */
	public Event getFirstEventByChannel(int id) {

		Event result = null;
		for (ChannelSchedule channelSchedule : channelSchedules) {
			if (channelSchedule.channel.id == id) {
				result = channelSchedule.events.get(0);
				break;
			}
		}

		return result;
	}

	/**
	 * Same search as getFirstEventByChannel, but returns the last event of the matching schedule.
	 */
	public Event getLastEventByChannel(int id) {
		Event result = null;
		for (ChannelSchedule channelSchedule : channelSchedules) {
			if (channelSchedule.channel.id == id) {
				result = channelSchedule.events
						.get(channelSchedule.events.size() - 1);
				break;
			}
		}

		return result;
	}

	public ChannelSchedule getChannelScheduleById(int id) {

		for (ChannelSchedule channelSchedule : channelSchedules) {
			if (channelSchedule.channel.id == id) {
				return channelSchedule;
			}
		}

		return null;
	}

	/**
	 * Compares each schedule only with the last one kept, so two copies separated by a different
	 * channel name both survive.
	 */
	public void dedup() {
		ChannelSchedule lastChannelSchedule = null;
		int lastEventSize = 0;
		Iterator<ChannelSchedule> iterator = channelSchedules.iterator();
		ArrayList<Integer> deleteIndexs = new ArrayList<Integer>();
		int idx = -1;
		int lastIdx = -1;
		while (iterator.hasNext()) {
			idx++;
			ChannelSchedule channelSchedule = iterator.next();
			int currentEventSize = channelSchedule.events.size();

			if (lastChannelSchedule != null) {
				if (lastChannelSchedule.channel.name
						.equals(channelSchedule.channel.name)) {
					// If the earlier copy has fewer events, it is marked and the current copy
					// becomes the new base. Otherwise the current copy is marked and skipped, and
					// the earlier one stays the base. For example, sizes 3, 5, 4 for one name mark
					// index 0 and then 2, keeping the 5-event copy.
					if (lastEventSize < currentEventSize) {
						deleteIndexs.add(lastIdx);
					} else {
						deleteIndexs.add(idx);
						continue;
					}
				}
			}

			lastChannelSchedule = channelSchedule;
			lastEventSize = currentEventSize;
			lastIdx = idx;
		}

		// Marks can be added out of order. For example, sizes 5, 4, 6 mark index 1 and then 0, so
		// sorting is needed before the shifted removals below.
		Collections.sort(deleteIndexs);
		int removedItmes = 0;
		for (Integer deleteIndex : deleteIndexs) {
			// Indexes are sorted in ascending order against the original list. Each earlier
			// removal shifts later items down by one, so the count removed so far is subtracted.
			// For example, marks at 2 and 5 remove 2, then 4.
			channelSchedules.remove(deleteIndex - removedItmes);
			++removedItmes;
		}
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();
		sb.append(this.date);
		for (ChannelSchedule channelSchedule : channelSchedules) {
			sb.append(DIVIDER + channelSchedule.toString());
		}
		return sb.toString();
	}

	/**
	 * Null or empty input gives null. The first item becomes the date, and each later item is
	 * parsed by ChannelSchedule.valueOf.
	 */
	public static DaySchedule valueOf(String s) {

		DaySchedule result = null;

		if ((s != null) && (s.length() != 0)) {
			result = new DaySchedule();

			// One formatter is created per call and shared by every channel entry, for timestamps
			// in the yyyyMMddHHmm layout.
			DateFormat df = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);

			String[] items = s.split(DIVIDER);
			result.date = items[0];
			ArrayList<ChannelSchedule> channelSchedules = result.channelSchedules;
			for (int i = 1; i < items.length; i++) {
				channelSchedules
						.add(ChannelSchedule.valueOf(df, items[i]));
			}
		}

		return result;
	}
}
