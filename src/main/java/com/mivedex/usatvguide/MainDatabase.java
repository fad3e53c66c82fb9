/*
 * Persists the guide app's local data in one private SQLite database: gzip-compressed guide text
 * keyed by string, single-event and series reminders, per-channel settings, one saved search, one
 * provider string and PNG icons. Every row is written with theVersion "1", and every load and
 * targeted delete filters on that value, so rows carrying any other version are never returned.
 * Writes go through replace, so a row whose primary key already exists is overwritten rather than
 * duplicated. Each data method calls openDB first, which reopens the connection if closeDB closed
 * it, so callers may close between operations.
 */
package com.mivedex.usatvguide;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class MainDatabase {
	public static final String DATABASE = "com.mivedex.usatvguide";
	private static final String TABLE_REMINDERS = "reminders";
	private static final String TABLE_CHANNELS = "channels";
	private static final String TABLE_GUIDES = "guides";
	private static final String TABLE_SEARCH = "search";
	private static final String TABLE_PROVIDERS = "providers";
	private static final String TABLE_ICONS = "icons";
	private static final String TABLE_SERIES_REMINDERS = "seriesreminders";

	private static final String SQL_CLEAR_GUIDES = "delete from " + TABLE_GUIDES;
	private static final String QUERY_LOAD_GUIDE = "select * from " + TABLE_GUIDES
			+ " where theVersion=? and theKey=?";
	private static final String SQL_DELETE_ONE_GUIDE = "delete from " + TABLE_GUIDES
			+ " where theVersion=? and theKey=?";
	/**
	 * Both columns are VARCHAR and compared as text, so a guide survives only if its key sorts at
	 * or after the cutoff as a string; with cutoff "5", key "10" is deleted because "1" sorts
	 * before "5". Keys need a fixed-width format for this to match numeric order.
	 */
	private static final String SQL_DELETE_OLD_GUIDES = "delete from " + TABLE_GUIDES
			+ " where theVersion<? or theKey<?";

	private static final String QUERY_LOAD_REMINDERS = "select * from " + TABLE_REMINDERS
			+ " where theVersion=?";
	private static final String SQL_DELETE_ONE_REMINDER = "delete from " + TABLE_REMINDERS
			+ " where theVersion=? and theChannelId=? and theEventId=? and theStartTime=?";
	private static final String SQL_DELETE_OLD_REMINDERS = "delete from " + TABLE_REMINDERS
			+ " where theVersion<? or theStartTime<?";

	private static final String QUERY_LOAD_CHANNELS = "select * from " + TABLE_CHANNELS
			+ " where theVersion=?";

	private static final String QUERY_LOAD_SERIES_REMINDERS = "select * from "
			+ TABLE_SERIES_REMINDERS + " where theVersion=?";
	private static final String SQL_DELETE_ONE_SERIES_REMINDER = "delete from "
			+ TABLE_SERIES_REMINDERS + " where theVersion=? and theSeriesId=?";
	private static final String QUERY_LOAD_SEARCH = "select * from " + TABLE_SEARCH
			+ " where theVersion=?";
	private static final String QUERY_LOAD_PROVIDERS = "select * from " + TABLE_PROVIDERS
			+ " where theVersion=?";
	private static final String QUERY_LOAD_ICONS = "select * from " + TABLE_ICONS
			+ " where theVersion=?";
	private static final String SQL_CLEAR_ICONS = "delete from " + TABLE_ICONS;
	private Context context;
	/**
	 * Public and reassigned by openDB, so callers holding this reference across a closeDB may hold
	 * a closed connection.
	 */
	public SQLiteDatabase db;
	public final String TAG = getClass().getName();

	public MainDatabase(Context theContext) {
		context = theContext;
		// Mode 0 is Context.MODE_PRIVATE; the same call in openDB reopens this file.
		db = context.openOrCreateDatabase(DATABASE, 0, null);
		// Every table is created with IF NOT EXISTS, so constructing this class on each start
		// keeps existing data. Loads read columns by position, so these column orders must match
		// the indexes used in the load methods.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_GUIDES
				+ " (theVersion VARCHAR,theKey VARCHAR PRIMARY KEY,theString BLOB);");// theString
																						// to
																						// be
																						// gziped
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_REMINDERS
				+ " (theVersion VARCHAR,theChannelId INTEGER,theEventId INTEGER,theStartTime INTEGER,theReminderId INTEGER,PRIMARY KEY(theChannelId,theEventId,theStartTime));");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SERIES_REMINDERS
				+ " (theVersion VARCHAR,theSeriesId INTEGER PRIMARY KEY);");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CHANNELS
				+ " (theVersion VARCHAR,theChannelId INTEGER PRIMARY KEY,theCustomNumber DECIMAL,theFavourite INTEGER,theHide INTEGER);");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SEARCH
				+ " (theVersion VARCHAR,theKey INTEGER PRIMARY KEY,theSearch VARCHAR);");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PROVIDERS
				+ " (theVersion VARCHAR,theKey INTEGER PRIMARY KEY,theProviders VARCHAR);");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ICONS
				+ " (theVersion VARCHAR,theKey INTEGER PRIMARY KEY,theIcon BLOB);");

	}

	public void closeDB() {
		db.close();
	}

	public void openDB() {
		// Opens a new connection only after closeDB; otherwise the existing one is reused.
		if (db.isOpen() == false) {
			db = context.openOrCreateDatabase(DATABASE, 0, null);
		}
	}

	/**
	 * Compresses the guide and stores it under theKey, replacing any earlier guide with that key.
	 */
	public void saveGuide(String theKey, String theString) {
		ContentValues cv = new ContentValues();
		cv.put("theVersion", "1");
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			GZIPOutputStream zos = new GZIPOutputStream(baos);
			// Encodes with the platform default charset; loadGuide decodes with the same default,
			// so the text round-trips on one device.
			byte[] guideBytes = theString.getBytes();
			Log.d(TAG, " before zip guideBytes:" + guideBytes.length);
			zos.write(guideBytes);
			// Closing writes the gzip trailer into baos; reading baos before this would give a
			// truncated stream.
			zos.close();
			cv.put("theKey", theKey);
			byte[] guideBytesZiped = baos.toByteArray();
			Log.d(TAG, " after zip guideBytes:" + guideBytesZiped.length);
			cv.put("theString", guideBytesZiped);
			openDB();
			db.replace(TABLE_GUIDES, null, cv);
		} catch (Exception e) {
			// Any failure, including a null theString, is only printed, and no row is written.
			e.printStackTrace();
		}

	}

	/**
	 * Returns the decompressed guide, or null when no row matches version "1" and theKey or when
	 * decompression fails.
	 */
	public String loadGuide(String theKey) {
		String guide = null;
		String[] selectionArgs = { "1", theKey };
		openDB();
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(QUERY_LOAD_GUIDE, selectionArgs);
		if (cursor.moveToFirst()) {
			// Index 2 is theString, per the table's column order.
			byte[] guideBytes = cursor.getBlob(2);
			Log.d(TAG, "before unzip guideBytes:" + guideBytes.length);
			ByteArrayInputStream bais = new ByteArrayInputStream(guideBytes);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				GZIPInputStream zis = new GZIPInputStream(bais);
				int rCount;
				// Reads in 10 KB chunks until read returns -1 at end of the gzip stream.
				byte[] rbuf = new byte[10240];
				while ((rCount = zis.read(rbuf)) != -1) {
					baos.write(rbuf, 0, rCount);
				}
				baos.flush();
				zis.close();
				byte[] guideBytesUnziped = baos.toByteArray();
				Log.d(TAG, "after unzip guideBytes:" + guideBytesUnziped.length);
				guide = new String(guideBytesUnziped);

			} catch (Exception e) {
				e.printStackTrace();
			}
			cursor.close();
		} else {
			cursor.close();
		}
		return guide;
	}

	/**
	 * Deletes every guide whose version sorts before "1" or whose key sorts before theKey,
	 * compared as text.
	 */
	public void deleteOldGuides(String theKey) {
		String[] bindArgs = { "1", theKey };
		openDB();
		db.execSQL(SQL_DELETE_OLD_GUIDES, bindArgs);
	}

	public void deleteOneGuide(String theKey) {
		String[] bindArgs = { "1", theKey };
		openDB();
		db.execSQL(SQL_DELETE_ONE_GUIDE, bindArgs);
	}

	public void clearGuides() {
		String[] bindArgs = new String[] {};
		openDB();
		db.execSQL(SQL_CLEAR_GUIDES, bindArgs);
	}

	/**
	 * Key is channel, event and start time together, so saving the same triple again replaces the
	 * stored reminder id.
	 */
	public void saveReminder(Reminder reminder) {
		ContentValues cv = new ContentValues();
		cv.put("theVersion", "1");
		cv.put("theChannelId", reminder.channelId);
		cv.put("theEventId", reminder.eventId);
		cv.put("theStartTime", reminder.startTime);
		cv.put("theReminderId", reminder.id);
		openDB();
		db.replace(TABLE_REMINDERS, null, cv);
	}

	/**
	 * Columns map as 1 channel, 2 event, 3 start time, 4 reminder id; index 0 is the version.
	 * Returns an empty list when nothing is stored.
	 */
	public ArrayList<Reminder> loadReminders() {
		ArrayList<Reminder> reminders = new ArrayList<Reminder>();
		String[] selectionArgs = { "1" };
		openDB();
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(QUERY_LOAD_REMINDERS, selectionArgs);
		while (cursor.moveToNext()) {
			Reminder reminder = new Reminder();
			reminder.channelId = cursor.getInt(1);
			reminder.eventId = cursor.getInt(2);
			// Read as long to hold the full start time stored from reminder.startTime.
			reminder.startTime = cursor.getLong(3);
			reminder.id = cursor.getInt(4);
			reminders.add(reminder);
		}
		cursor.close();
		for (Reminder reminder : reminders) {
			Log.d(TAG, reminder.channelId + ":" + reminder.eventId + ":" + reminder.startTime + ":"
					+ reminder.id);
		}
		return reminders;
	}

	public void deleteOneReminder(int theChannelId, int theEventId, long theStartTime) {
		// Values are bound as strings; the INTEGER affinity of those columns makes SQLite compare
		// them as numbers.
		String[] bindArgs = { "1", "" + theChannelId, "" + theEventId, "" + theStartTime };
		openDB();
		db.execSQL(SQL_DELETE_ONE_REMINDER, bindArgs);
	}

	/**
	 * Removes reminders whose start time is before theTime, plus any with a version sorting before
	 * "1".
	 */
	public void clearOldReminders(long theTime) {
		String[] bindArgs = { "1", "" + theTime };
		openDB();
		db.execSQL(SQL_DELETE_OLD_REMINDERS, bindArgs);
	}

	/**
	 * theSeriesId is the primary key, so saving one twice leaves a single row.
	 */
	public void saveSeriesReminder(int theSeriesId) {
		ContentValues cv = new ContentValues();
		cv.put("theVersion", "1");
		cv.put("theSeriesId", theSeriesId);
		openDB();
		db.replace(TABLE_SERIES_REMINDERS, null, cv);
	}

	public ArrayList<Integer> loadSeriesReminders() {
		ArrayList<Integer> seriesReminders = new ArrayList<Integer>();
		String[] selectionArgs = { "1" };
		openDB();
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(QUERY_LOAD_SERIES_REMINDERS,
				selectionArgs);
		while (cursor.moveToNext()) {
			seriesReminders.add(cursor.getInt(1));
		}
		cursor.close();
		for (Integer seriesReminder : seriesReminders) {
			Log.d(TAG, seriesReminder + "");
		}
		return seriesReminders;
	}

	public void deleteOneSeriesReminder(int theSeriesId) {
		String[] bindArgs = { "1", "" + theSeriesId };
		openDB();
		db.execSQL(SQL_DELETE_ONE_SERIES_REMINDER, bindArgs);
	}

	public void saveChannel(Channel channel) {
		ContentValues cv = new ContentValues();
		cv.put("theVersion", "1");
		cv.put("theChannelId", channel.id);
		// Stored in a DECIMAL column and read back in loadChannels with getString.
		cv.put("theCustomNumber", channel.customNumber);
		// Booleans are stored as 1 and 0 and restored by comparing with 1.
		cv.put("theFavourite", (channel.isFavorite) ? 1 : 0);
		cv.put("theHide", (channel.isHide) ? 1 : 0);
		openDB();
		db.replace(TABLE_CHANNELS, null, cv);

	}

	public ArrayList<Channel> loadChannels() {
		ArrayList<Channel> channels = new ArrayList<Channel>();
		String[] selectionArgs = { "1" };
		openDB();
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(QUERY_LOAD_CHANNELS, selectionArgs);
		while (cursor.moveToNext()) {
			Channel channel = new Channel();
			channel.id = cursor.getInt(1);
			channel.customNumber = cursor.getString(2);
			channel.isFavorite = (cursor.getInt(3) == 1);
			channel.isHide = (cursor.getInt(4) == 1);
			channels.add(channel);
		}
		cursor.close();
		return channels;

	}

	public void saveSearch(String theSearch) {
		ContentValues cv = new ContentValues();
		cv.put("theVersion", "1");
		// The fixed key 1 keeps at most one search row, so each save replaces the previous search.
		cv.put("theKey", 1);
		cv.put("theSearch", theSearch);
		openDB();
		db.replace(TABLE_SEARCH, null, cv);

	}

	/**
	 * Returns null when no search has been saved.
	 */
	public String loadSearch() {
		String search = null;
		String[] selectionArgs = { "1" };
		openDB();
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(QUERY_LOAD_SEARCH, selectionArgs);
		if (cursor.moveToFirst()) {
			search = new String(cursor.getString(2));
		}
		cursor.close();
		return search;

	}

	public void saveProviders(String theProviders) {
		ContentValues cv = new ContentValues();
		cv.put("theVersion", "1");
		// Same single-row scheme as the search table: key 1 is always overwritten.
		cv.put("theKey", 1);
		cv.put("theProviders", theProviders);
		openDB();
		db.replace(TABLE_PROVIDERS, null, cv);

	}

	public String loadProviders() {
		String providers = null;
		String[] selectionArgs = { "1" };
		openDB();
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(QUERY_LOAD_PROVIDERS, selectionArgs);
		if (cursor.moveToFirst()) {
			providers = new String(cursor.getString(2));
		}
		cursor.close();
		return providers;
	}

	/**
	 * A null bitmap is skipped; otherwise it replaces any icon already stored under theKey.
	 */
	public void saveIcon(int theKey, Bitmap theIcon) {
		if (theIcon != null) {
			ContentValues cv = new ContentValues();
			cv.put("theVersion", "1");
			cv.put("theKey", theKey);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 has no effect on the bytes.
			theIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
			cv.put("theIcon", out.toByteArray());
			openDB();
			db.replace(TABLE_ICONS, null, cv);
		}

	}

	/**
	 * Decodes every stored icon and puts it into logos under its key; no value is returned.
	 */
	public void loadIcons(Logos logos) {
		String[] selectionArgs = { "1" };
		openDB();
		Resources resources = context.getResources();
		SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(QUERY_LOAD_ICONS, selectionArgs);
		while (cursor.moveToNext()) {
			byte[] iconBytes = cursor.getBlob(2);
			logos.put(cursor.getInt(1), new BitmapDrawable(resources, BitmapFactory
					.decodeByteArray(iconBytes, 0, iconBytes.length)));
		}
		cursor.close();
	}

	/**
	 * Removes all icons regardless of version.
	 */
	public void clearIcons() {
		String[] bindArgs = new String[] {};
		openDB();
		db.execSQL(SQL_CLEAR_ICONS, bindArgs);

	}

}
