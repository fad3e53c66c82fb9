/*
 * Shared constants: database version strings, fetch and retry limits, integer codes for the
 * current view, stack handling and dialogs, string keys for service requests, and search limits.
 */
package com.mivedex.usatvguide;

public class MainConstants {
	/**
	 * Kept as a string, like the database version values below.
	 */
	public static final String DEFAULT_CHANNEL_NUMBER_START = "999999";

	/*
	 * debug flag
	 */
	public final static boolean DEBUG_MODE = true;

	/*
	 * define constants used by db
	 */
	public static final String DB_CHANNEL_VERSION = "1";
	public static final String DB_GUIDE_VERSION = "1";
	public static final String DB_REMINDER_VERSION = "1";

	/*
	 * define max guide days we fetch
	 */
	public static final int MAX_GUIDE_DAYS = 3;

	/*
	 * define max retry count
	 */
	public static final int MAX_RETRY_COUNT = 5;

	public static final int HIGHLIGHT_CATEGORIES = 5;

	/*
	 * define the view currently showed
	 */
	public static final int SHOWN_NONE = 0;
	/**
	 * View codes run consecutively from 0 to 15.
	 */
	public static final int SHOWN_SPLASH = 1;
	public static final int SHOWN_MATRIX = 2;
	public static final int SHOWN_ERROR = 3;
	public static final int SHOWN_SETTINGS = 4;
	public static final int SHOWN_FIND = 5;
	public static final int SHOWN_SEARCH = 6;
	public static final int SHOWN_REMINDERS = 7;
	public static final int SHOWN_CATEGORY = 8;
	public static final int SHOWN_CHANNELS = 9;
	public static final int SHOWN_PROGRAM_INFO = 10;
	public static final int SHOWN_HOUR_PICK = 11;
	public static final int SHOWN_WHATISON = 12;
	public static final int SHOWN_EVENTSINCHANNEL = 13;
	public static final int SHOWN_STORY = 14;
	public static final int SHOWN_NEWS_DISPLAY = 15;

	/*
	 * Options for stack replacement
	 */
	public static final int STACK_REPLACE_ALL = 20;
	/**
	 * These codes overlap view codes (15 and 5 also appear in SHOWN_ above), so a stack option and
	 * a view code must never share one variable or comparison.
	 */
	public static final int STACK_REPLACE_LAST_ONE = 15;
	public static final int STACK_ADD = 5;
	public static final int STACK_IGNORE = 10;
	public static final int STACK_REFRESH = 25;

	/*
	 * Three request types during service requesting
	 */

	public static final String REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD = "REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD";
	/**
	 * Each request key's value is exactly its own name.
	 */
	public static final String REQUEST_TYPE_CANCEL_SERIES_REMINDERS_AHEAD = "REQUEST_TYPE_CANCEL_SERIES_REMINDERS_AHEAD";
	public static final String REQUEST_TYPE_STOP_SERVICE = "REQUEST_TYPE_STOP_SERVICE";

	/*
	 * Two request data during service requesting
	 */
	public static final String REQUEST_DATA_INTENT = "REQUEST_DATA_INTENT";
	public static final String REQUEST_DATA_SERIESID = "REQUEST_DATA_SERIESID";

	/*
	 * Dialog ids
	 */
	public static final int DIALOG_ABOUT = 0;
	/**
	 * Dialog ids are distinct, running from 0 to 5.
	 */
	public static final int DIALOG_HELP = 1;
	public static final int DIALOG_HOUR_PICK = 2;
	public static final int DIALOG_EVENT_DESCRIPTION = 3;
	public static final int DIALOG_REFRESH_CONFIRMATION = 4;
	public static final int DIALOG_SEARCH_HISTORY = 5;

	/*
	 * Search parameters
	 */
	public static final int MAX_SEARCH_HISTORY = 8;
	/**
	 * Name kept as written; this is the smaller bound paired with the history cap above.
	 */
	public static final int MIN_SEARCH_THREHOLD = 3;
	
	
}
