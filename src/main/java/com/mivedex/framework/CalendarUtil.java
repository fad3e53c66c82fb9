package com.mivedex.framework;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.util.TimeZone;
import java.util.Vector;

/**
 * Reads the device's writable calendars and adds or removes events and reminders through the
 * calendar content provider.
 */
public class CalendarUtil {

	/**
	 * Only calendars whose access level is at least this value are treated as writable.
	 */
	private static final int MIN_ACCESS_LEVEL = 500;

	private static String COLUMN_NAME_ID = "_id";
	private static String COLUMN_NAME_DISPLAYNAME_BEFORE_ICS = "displayName";
	private static String COLUMN_NAME_DISPLAYNAME = "calendar_displayName";
	private static String COLUMN_NAME_ACCESS_LEVEL_BEFORE_ICS = "access_level";
	private static String COLUMN_NAME_ACCESS_LEVEL = "calendar_access_level";

	private Context context;
	private boolean isBeforeFroyo;
	private boolean isICS;
	private Vector<GoogleCalendar> availableCalendars;

	/**
	 * Constructor of CalendarUtil class.
	 * 
	 * @param context
	 *            An Android Context instance
	 */
	public CalendarUtil(Context context) {
		this.context = context;
		// Before Froyo the provider authority is "calendar"; later releases use
		// "com.android.calendar".
		isBeforeFroyo = Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO;
		// ICS renamed the display-name and access-level columns with a "calendar_" prefix.
		isICS = Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
		init();
	}

	/**
	 * To get all available google calendars in the phone.
	 */
	public void init() {
		availableCalendars = new Vector<GoogleCalendar>();
		ContentResolver contentResolver = context.getContentResolver();
		Cursor cursor = contentResolver.query(Uri.parse(isBeforeFroyo ? "content://calendar/calendars" : "content://com.android.calendar/calendars"), new String[] { COLUMN_NAME_ID,
				isICS ? COLUMN_NAME_DISPLAYNAME : COLUMN_NAME_DISPLAYNAME_BEFORE_ICS, isICS ? COLUMN_NAME_ACCESS_LEVEL : COLUMN_NAME_ACCESS_LEVEL_BEFORE_ICS }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// The columns are read by position, in the order of the projection: id, display
				// name, access level.
				if (cursor.getInt(2) >= MIN_ACCESS_LEVEL) {
					availableCalendars.add(new GoogleCalendar(cursor.getInt(0), cursor
							.getString(1), cursor.getInt(2)));
				}
			}
			cursor.close();
		}
	}

	/**
	 * To get available calendars.
	 * 
	 * @return An Vector object if calendar instances.
	 */
	public Vector<GoogleCalendar> getAvailableCalendars() {
		return availableCalendars;
	}

	/**
	 * To add one event for an available google calendar in the phone. This
	 * method will return only after the event has been added in the calendar.
	 * 
	 * @param pTitle
	 *            Title of the event
	 * @param pDesc
	 *            Description of the event
	 * @param pLocation
	 *            Location of the event
	 * @param pStartTime
	 *            Start time of the event
	 * @param pEndTime
	 *            End time of the event
	 * @param pReminder
	 *            Advance reminder of the event
	 * @return The event instance ID or 0 if no calendar is available.
	 */
	public long addEventWithReminder(String pTitle, String pDesc, String pLocation, long pStartTime, long pEndTime, int pReminder) {
		long eventID = 0;
		if (availableCalendars.size() > 0) {
			// Events go to the first calendar in the list of available calendars.
			int calendarID = availableCalendars.get(0)._id;
			ContentResolver contentResolverEvent = context.getContentResolver();
			ContentValues valueEvent = new ContentValues();
			valueEvent.put("calendar_id", calendarID);
			valueEvent.put("eventStatus", 1);
			valueEvent.put("title", pTitle);
			valueEvent.put("description", pDesc);
			valueEvent.put("hasAlarm", 1);
			valueEvent.put("eventLocation", pLocation);
			valueEvent.put("dtstart", pStartTime);
			valueEvent.put("dtend", pEndTime);
			valueEvent.put("eventTimezone", TimeZone.getDefault().getID());
			Uri uriEvent = contentResolverEvent.insert(Uri.parse(isBeforeFroyo ? "content://calendar/events" : "content://com.android.calendar/events"), valueEvent);
			// The new event id is the last path segment of the returned URI; a null URI here
			// throws.
			eventID = Long.parseLong(uriEvent.getLastPathSegment());

			ContentValues valuesReminder = new ContentValues();
			valuesReminder.clear();
			valuesReminder.put("event_id", eventID);
			valuesReminder.put("minutes", pReminder);
			// The reminder is tied to the event by the id just parsed, so the event must be
			// inserted first.
			valuesReminder.put("method", 0);
			contentResolverEvent.insert(Uri.parse(isBeforeFroyo ? "content://calendar/reminders" : "content://com.android.calendar/reminders"), valuesReminder);
		}
		return eventID;
	}

	public void cancelEvent(int pEventID) {
		ContentResolver cr = context.getContentResolver();
		// Deleting an id that does not exist removes nothing and throws no error.
		cr.delete(Uri.parse(isBeforeFroyo ? "content://calendar/events/" + pEventID : "content://com.android.calendar/events/" + pEventID), null, null);
	}

	/**
	 * To check if google calendar is available.
	 * 
	 * @return True if google calendar is available.
	 */
	public boolean isGoogleCalendarAvailable() {
		return availableCalendars.size() > 0;
	}

	/**
	 * Calendar instance class.
	 * 
	 */
	public class GoogleCalendar {
		public int _id;
		public String displayName;
		public int access_level;

		public GoogleCalendar(int pID, String pDisplayName, int pAccessLevel) {
			_id = pID;
			displayName = pDisplayName;
			access_level = pAccessLevel;
		}

		public String toString() {
			return String.valueOf(_id) + "::" + displayName + "::" + String.valueOf(access_level);
		}
	}

}
