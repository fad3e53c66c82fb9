/*
 * Keeps the reminder store in a list plus two lookup maps, one keyed by
 * "channelId:eventId:startTime" and one keyed by reminder id, along with a list of series ids.
 * Every field is static, so all Reminders instances share one store, and constructing a new
 * instance replaces it with empty collections. Each mutator updates the list and both maps
 * together, which keeps lookups in step with the list.
 */
package com.mivedex.usatvguide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class Reminders {
	private static final long serialVersionUID = 1L;

	/**
	 * If two reminders share a key, both stay in this list but the maps hold only the later one.
	 */
	private static ArrayList<Reminder> reminders; // This is an array copy of reminderMapByEvent.values()
	private static HashMap<String, Reminder> reminderMapByEvent;
	private static HashMap<Integer, Reminder> reminderMapByReminderId;
	private static ArrayList<Integer> seriesReminders; // Store seriesId here

	public Reminders() {
		reminders = new ArrayList<Reminder>();
		reminderMapByEvent = new HashMap<String, Reminder>();
		reminderMapByReminderId = new HashMap<Integer, Reminder>();
		seriesReminders = new ArrayList<Integer>();
	}

	public void setReminders(ArrayList<Reminder> theReminders) {
		reminders.clear();
		reminders.addAll(theReminders);
		reminderMapByEvent.clear();
		reminderMapByReminderId.clear();
		for (Reminder reminder : reminders) {
			// Key example: channel 12, event 345, start 9000 gives "12:345:9000". A later reminder
			// with the same key or id replaces the earlier map entry.
			reminderMapByEvent.put(reminder.channelId + ":" + reminder.eventId + ":" + reminder.startTime, reminder);
			reminderMapByReminderId.put(reminder.id, reminder);
		}
	}

	public void setSeriesReminders(ArrayList<Integer> theSeriesReminders) {
		seriesReminders.clear();
		seriesReminders.addAll(theSeriesReminders);
	}

	/**
	 * The key is built from the event the same way as at insertion, so channel, event id and start
	 * time must all match. A return value of 0 means no reminder was found.
	 */
	public int getReminderIdByEvent(Event event) {
		Reminder r = reminderMapByEvent.get(event.channel.id + ":" + event.id + ":" + event.timeStart);
		if (r == null) return 0;
		else return r.id;
	}

	/**
	 * Returns {0, 0} when the reminder id is unknown; otherwise {channelId, eventId}.
	 */
	public int[] getChannelIdAndEventIdByReminderId(int reminderId) {
		Reminder r = reminderMapByReminderId.get(reminderId);
		if (r == null) return new int[] { 0, 0 };
		else return new int[] { r.channelId, r.eventId };
	}

	public void addReminder(Reminder reminder) {
		reminders.add(reminder);
		reminderMapByEvent.put(reminder.channelId + ":" + reminder.eventId + ":" + reminder.startTime, reminder);
		reminderMapByReminderId.put(reminder.id, reminder);
	}

	public void removeReminder(Reminder reminder) {
		reminderMapByEvent.remove(reminder.channelId + ":" + reminder.eventId + ":" + reminder.startTime);
		reminderMapByReminderId.remove(reminder.id);
		// List.remove matches through Reminder.equals, that is by channelId and eventId only. It
		// removes the first list entry for that event.
		reminders.remove(reminder);
	}

	public Reminder getReminderByEvent(Event event) {
		return reminderMapByEvent.get(event.channel.id + ":" + event.id + ":" + event.timeStart);
	}

	public Reminder getReminderByReminderId(int reminderId) {
		return reminderMapByReminderId.get(reminderId);
	}

	public void addSeriesReminder(int seriesId) {
		seriesReminders.add(seriesId);
	}

	public void removeSeriesReminder(int seriesId) {
		// Integer.valueOf forces remove(Object) rather than remove(int index). Only the first
		// matching id is removed.
		seriesReminders.remove(Integer.valueOf(seriesId));
	}

	public ArrayList<Integer> getSeriesReminders() {
		// Returns the live list, so callers that change it change the store.
		return seriesReminders;
	}

	/**
	 * Reminders whose start time is at or before now are dropped from the list and both maps.
	 */
	public void clearOldReminders() {
		long currentTime = System.currentTimeMillis();
		// The explicit Iterator is needed because i.remove() is the only way to drop entries
		// mid-loop without a ConcurrentModificationException.
		for (Iterator<Reminder> i = reminders.iterator(); i.hasNext(); ) {
			Reminder reminder = i.next();
			if (reminder.startTime <= currentTime) {
				reminderMapByEvent.remove(reminder.channelId + ":" + reminder.eventId + ":" + reminder.startTime);
				reminderMapByReminderId.remove(reminder.id);
				i.remove();
			}
		}
	}
}
