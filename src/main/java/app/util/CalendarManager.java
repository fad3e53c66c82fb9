/*
 * Reads the device's calendars and adds or deletes events and reminders through the
 * CalendarContract provider, using one shared instance. init stores the context, registers on the
 * default EventBus and loads the calendars. Every load or insert first runs checkPermissions; when
 * read or write access is missing, it posts a sticky request event through PermissionManager and
 * stops. When a permission result event arrives whose requestCode equals requestId, the matching
 * onEvent handler reloads, so the list fills in once access is granted.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import app.RequestCodes;
import app.imageload.fragment.DebugLog;
import app.model.permission.NoPermissionResultEvent;
import app.model.permission.ReadCalendarPermissionEvent;
import app.model.permission.WriteCalendarPermissionEvent;
import f.c.a.model.BaseModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CalendarManager {
    public static final String[] CALENDAR_PROJECTION = new String[]{
            CalendarContract.Calendars._ID,                           // 0
            CalendarContract.Calendars.ACCOUNT_NAME,                  // 1
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,         // 2
            CalendarContract.Calendars.OWNER_ACCOUNT,                 // 3
            CalendarContract.Calendars.ACCOUNT_TYPE                   // 4
    };
    public static final String TAG = "b";
    /**
     * Low eight bits of the TAG hash, so always 0 to 255. The onEvent handlers ignore result
     * events carrying any other request code.
     */
    public final int requestId = TAG.hashCode() & 0xFF;
    public Context context;
    /**
     * Calendars whose account name matches their owner account. Empty until a load succeeds, and
     * null before init.
     */
    public List<CalendarInfo> calendars;
    public int messageResId;

    public static CalendarManager getInstance() {
        return CalendarManagerHolder.get();
    }

    /**
     * Returns the new event id, or -1 when permissions are missing or the provider insert returns
     * null. When the event is created, a reminder reminderMinutes before it is also inserted,
     * using the default method.
     */
    public long addEvent(int calendarId, String title, String description,
                         String eventLocation, long startMillis, long endMillis, int reminderMinutes) {
        long result = -1L;
        if (checkPermissions()) {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            contentValues.put(CalendarContract.Events.TITLE, title);
            contentValues.put(CalendarContract.Events.DESCRIPTION, description);
            contentValues.put(CalendarContract.Events.EVENT_LOCATION, eventLocation);
            contentValues.put(CalendarContract.Events.DTSTART, startMillis);
            contentValues.put(CalendarContract.Events.DTEND, endMillis);
            contentValues.put(CalendarContract.Events.HAS_ALARM, 1);//1 for true, 0 for false
            contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, contentValues);

            if (uri != null) {
                // The URI the provider returns ends in the new row id: a URI ending in 42 gives
                // result 42, which the reminder row then references.
                String eventId = uri.getLastPathSegment();
                result = Long.parseLong(eventId);

                contentValues.clear();
                contentValues.put(CalendarContract.Reminders.EVENT_ID, result);
                contentValues.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
                contentValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_DEFAULT);
                contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, contentValues);
            }
        }

        return result;
    }

    /**
     * Deletes by appending the id to the events URI, without running checkPermissions first.
     */
    public void deleteEvent(long eventID) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
        contentResolver.delete(deleteUri, null, null);
    }

    /**
     * Write access is examined before read, and at most one request event is posted per call. If
     * both are missing, write is requested first, and the reload triggered by its result posts the
     * read request. A permission marked never ask again gets no request, so the call just returns
     * false.
     */
    public final boolean checkPermissions() {
        boolean result = true;
        if (!(PermissionManager.getInstance().hasWriteCalendarPermission()
                && PermissionManager.getInstance().hasReadCalendarPermission())) {
            result = false;
            if (!PermissionManager.getInstance().hasWriteCalendarPermission()
                    && !PermissionManager.getInstance().isWriteCalendarNeverAsk()) {
                PermissionManager.getInstance().postWriteCalendarPermissionRequestEvent(
                        requestId, RequestCodes.CALENDAR, messageResId);
            } else if (!PermissionManager.getInstance().hasReadCalendarPermission()
                    && !PermissionManager.getInstance().isReadCalendarNeverAsk()) {
                PermissionManager.getInstance().postReadCalendarPermissionRequestEvent(
                        requestId, RequestCodes.CALENDAR, messageResId);
            }
        }

        return result;
    }

    public List<CalendarInfo> getCalendars() {
        return calendars;
    }

    /**
     * Linear scan of the loaded list; returns null when no calendar has the id.
     */
    public CalendarInfo findCalendarById(int id) {
        for (int i = 0, size = calendars.size(); i < size; i++) {
            CalendarInfo calendar = calendars.get(i);
            if (calendar.id == id) {
                return calendar;
            }
        }

        return null;
    }

    /**
     * Retries one load when the list is empty, so a call made after access was granted can still
     * find a calendar. Returns null if the list is still empty.
     */
    public CalendarInfo getDefaultCalendar() {
        if (!calendars.isEmpty()) {
            return calendars.get(0);
        } else {
            loadCalendars();
            if (!calendars.isEmpty()) {
                return calendars.get(0);
            }
        }
        return null;
    }

    /**
     * Must run before the other methods, since it sets the context and list they use. Registering
     * here is what lets the onEvent handlers receive permission results.
     */
    public void init(Context c, int messageResId) {
        context = c;
        this.messageResId = messageResId;
        calendars = new ArrayList<>();

        EventBus.getDefault().register(this);
        loadCalendars();
    }

    public final void loadCalendars() {
        // Leaves the existing list untouched when access is missing. The request event posted by
        // checkPermissions leads to a later reload.
        if (!checkPermissions()) {
            return;
        }

        calendars = new ArrayList<>();
        Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        Uri uri = CalendarContract.Calendars.CONTENT_URI;

        // Columns are read by position, so indexes 0 to 4 below must follow the order of
        // CALENDAR_PROJECTION.
        cur = cr.query(uri, CALENDAR_PROJECTION, null, null, null);
        if (cur != null) {
            while (cur.moveToNext()) {
                CalendarInfo calendar = new CalendarInfo(cur.getInt(0), cur.getString(1),
                        cur.getString(2), cur.getString(3), cur.getString(4));

                // only calendars owned by their own account
                if (!calendar.accountName.equalsIgnoreCase(calendar.ownerAccount)) {
                    continue;
                }

                calendars.add(calendar);
            }
            cur.close();
        }

        for (CalendarInfo info : calendars) {
            DebugLog.logDebug(TAG, info.toString());
        }
    }

    /**
     * Reloads whatever the user answered; checkPermissions then decides whether to load or to ask
     * for the remaining permission.
     */
    @Subscribe
    public void onEvent(WriteCalendarPermissionEvent event) {
        if (event.requestCode == requestId) {
            loadCalendars();
        }
    }

    @Subscribe
    public void onEvent(ReadCalendarPermissionEvent event) {
        if (event.requestCode == requestId) {
            loadCalendars();
        }
    }

    /**
     * No result was reported for the request. Reloading re-checks access and may post a new
     * request.
     */
    @Subscribe
    public void onEvent(NoPermissionResultEvent event) {
        if (event.requestCode == requestId) {
            loadCalendars();
        }
    }

    public static class CalendarManagerHolder {

        public static final CalendarManager instance = new CalendarManager();

        public static CalendarManager get() {
            return instance;
        }
    }

    public class CalendarInfo extends BaseModel implements Comparable<CalendarInfo> {
        public int id;
        public String accountName;
        public String ownerAccount;
        public String accountType;

        public CalendarInfo(int id, String accountName, String displayName, String ownerAccount, String accountType) {
            this.id = id;
            this.accountName = accountName;
            this.ownerAccount = ownerAccount;
            this.accountType = accountType;
        }

        @Override
        public int compareTo(CalendarInfo o) {
            int result = accountType.compareToIgnoreCase(o.accountType);
            if (result == 0) {
                result = accountName.compareToIgnoreCase(o.accountName);
            }

            return result;
        }
    }
}
