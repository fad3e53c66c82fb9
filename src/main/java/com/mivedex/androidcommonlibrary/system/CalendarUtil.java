/*
 * Adds events to the device calendar in one of two ways. It can write a row straight into the
 * calendar provider, or it can open the calendar app's insert screen pre-filled for the user to
 * confirm. The direct path needs a calendar id, which is fetched once through a support
 * LoaderManager that uses this object as its callbacks. Each direct request becomes its own
 * ContentValues in addEvent, and it is queued while the id is still negative. onLoadFinished then
 * stamps the id on the queued rows and inserts them.
 */
package com.mivedex.androidcommonlibrary.system;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.mivedex.androidcommonlibrary.AndroidUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Inserts a calendar event either directly through the provider or by handing the details to the
 * calendar app. Events requested before the default calendar id arrives are held on the instance
 * until the loader callback inserts them.
 */
public class CalendarUtil implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = "CalendarUtil";

    /**
     * Must be a FragmentActivity, because both the loader manager and the content resolver come
     * from it.
     */
    FragmentActivity mContext;

    // negative until the default calendar has been loaded
    int mDefaultCalendarId = -1;

    /**
     * Holds the most recent request and is overwritten on every add call. addEvent copies these
     * fields into a new ContentValues, so queued events do not share them.
     */
    String mTitle;
    long mStartTimeInMillis;
    long mEndTimeInMillis;
    String mLocation;
    boolean mIsAllDay;
    String mDescription;

    /**
     * Holds rows built while the calendar id was negative. Each row keeps CALENDAR_ID -1 until
     * onLoadFinished overwrites it.
     */
    List<ContentValues> mPendingEvents = new ArrayList<>();

    public CalendarUtil(FragmentActivity context) {
        this.mContext = context;
    }

    private void getDefaultCalendarId() {
        // Loader id 0 is used throughout. If a load with that id already exists, initLoader reuses
        // it instead of starting a second query.
        mContext.getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        String[] projection = new String[]{
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.NAME,
                CalendarContract.Calendars.CALENDAR_COLOR
        };

        // There is no selection and no sort order, so every calendar comes back in the order the
        // provider chooses.
        return new CursorLoader(mContext, CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // With no calendars there is nothing to read, so the loader is dropped and a later call
        // queries again.
        if (!cursor.moveToFirst()) {
            // Queued events stay in mPendingEvents. The next addReminderDirect call queues one
            // more event and starts a new query.
            mContext.getSupportLoaderManager().destroyLoader(0);
            return;
        }
        AndroidUtil.logDebug(TAG, cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID)));
        AndroidUtil.logDebug(TAG, cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME)));
        AndroidUtil.logDebug(TAG, cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)));

        // The first row of the unsorted result becomes the default. _ID is read as a string and
        // parsed, so "3" becomes 3.
        mDefaultCalendarId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID)));

        // Destroying the loader stops it from delivering again when the calendars table changes.
        // This keeps the id fixed for the life of this object.
        mContext.getSupportLoaderManager().destroyLoader(0);

        // Inserts every event requested by addReminderDirect while the load was running.
        for (ContentValues pending : mPendingEvents) {
            pending.put(CalendarContract.Events.CALENDAR_ID, mDefaultCalendarId);
            mContext.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, pending);
        }
        mPendingEvents.clear();

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    private void addEvent() {
        ContentResolver cr = mContext.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put(CalendarContract.Events.CALENDAR_ID, mDefaultCalendarId);
        cv.put(CalendarContract.Events.TITLE, mTitle);
        cv.put(CalendarContract.Events.DTSTART, mStartTimeInMillis);
        cv.put(CalendarContract.Events.DTEND, mEndTimeInMillis);
        cv.put(CalendarContract.Events.EVENT_LOCATION, mLocation);
        cv.put(CalendarContract.Events.ALL_DAY, mIsAllDay);
        cv.put(CalendarContract.Events.DESCRIPTION, mDescription);
        cv.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
        // The provider requires a time zone on inserted events, so the device's default zone ID is
        // used, for example Europe/Paris.
        cv.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        if (mDefaultCalendarId < 0) {
            mPendingEvents.add(cv);
            return;
        }
        cr.insert(CalendarContract.Events.CONTENT_URI, cv);
    }

    /**
     * Inserts without user interaction. Calls made before the calendar query returns are deferred
     * until it does; later calls insert at once.
     */
    public void addReminderDirect(String title, long startTimeInMillis, long endTimeInMillis, String location, boolean isAllDay, String description) {

        mTitle = title;
        mStartTimeInMillis = startTimeInMillis;
        mEndTimeInMillis = endTimeInMillis;
        mLocation = location;
        mIsAllDay = isAllDay;
        mDescription = description;

        // The event is queued before the loader starts, so it is already in the list whenever
        // onLoadFinished drains it.
        addEvent();
        if (mDefaultCalendarId < 0) {
            getDefaultCalendarId();
        }
    }

    public void addReminderSystemCall(String title, long startTimeInMillis, long endTimeInMillis, String location, boolean isAllDay, String description) {

        mTitle = title;
        mStartTimeInMillis = startTimeInMillis;
        mEndTimeInMillis = endTimeInMillis;
        mLocation = location;
        mIsAllDay = isAllDay;
        mDescription = description;

        // Nothing is written here. The calendar app shows a pre-filled screen and saves only if
        // the user confirms. The times travel in the begin-time and end-time extras instead of
        // DTSTART and DTEND.
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);

        intent.putExtra(CalendarContract.Events.TITLE, mTitle);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, mLocation);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, mDescription);

        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mStartTimeInMillis);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, mEndTimeInMillis);
        intent.putExtra(CalendarContract.Events.ALL_DAY, mIsAllDay);

        intent.putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);

        mContext.startActivity(intent);
    }

}
