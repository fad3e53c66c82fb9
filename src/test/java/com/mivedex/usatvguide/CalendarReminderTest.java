/*
 * Drives the calendar features of ActivityMain under Robolectric against CalendarStandIn, a
 * content provider registered under the CalendarContract authority that records every insert and
 * delete. The first test opens the listings through ListingsScreenTest.Guide, selects a program
 * over the EventBus and toggles the reminder box, checking the inserted event and reminder rows,
 * the stored reminder and the later delete. The other two build the activity directly without
 * granted calendar permissions and check the permission request and the rationale dialog that
 * comes before it.
 */
package com.mivedex.usatvguide;

import static com.mivedex.usatvguide.SettingsTest.dialog;
import static com.mivedex.usatvguide.SettingsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.events.ChannelProgramSelectedEvent;
import app.guide.widget.AppDataStore;
import app.util.CalendarManager;

import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.ChannelData;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


/** Reminder switch -> calendar event + stored reminder; the calendar permission request. */
@RunWith(RobolectricTestRunner.class)
public class CalendarReminderTest
{
  /**
   * Granted together when wanted; the request tests check only that WRITE_CALENDAR is the first
   * permission the activity asks for.
   */
  static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
  /**
   * Starts GuideServer before each test and afterwards destroys whatever activity controller the
   * test left in guide.controller, which is why the permission tests store theirs there.
   */
  @Rule
  public final ListingsScreenTest.Guide guide = new ListingsScreenTest.Guide();

  /** The system calendar provider, absent on this host: three calendars (8 is not its account's own). */
  public static class CalendarStandIn extends ContentProvider
  {
    /**
     * Target URIs in call order, parallel to inserted, so after one click index 0 is the event and
     * index 1 its reminder.
     */
    final List<Uri> insertedInto = new ArrayList<>();
    final List<ContentValues> inserted = new ArrayList<>();
    final List<Uri> deleted = new ArrayList<>();

    /**
     * With grant true the permissions are granted before the provider and activity exist; with
     * false they stay denied, so the activity takes its request path.
     */
    static CalendarStandIn install(boolean grant) {
      if (grant) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALENDAR);
      }
      return Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // The cursor takes the caller's projection as its columns, and every row below has five
      // values; MatrixCursor.addRow throws when the counts differ, so the calendar query must ask
      // for exactly five columns. Every query gets all three rows whatever its selection.
      MatrixCursor cursor = new MatrixCursor(projection);
      cursor.addRow(new Object[] {7, "me@home", "Home", "me@home", "LOCAL"});
      cursor.addRow(new Object[] {8, "me@home", "Holidays", "holidays@group", "com.google"});
      cursor.addRow(new Object[] {9, "ann@work", "Work", "ann@work", "com.exchange"});
      return cursor;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      insertedInto.add(uri);
      // Copies the values so later changes by the caller cannot alter what the assertions read.
      inserted.add(new ContentValues(values));
      // Ids count up from 41: the first insert, the event, gets 41 and the second, its reminder,
      // 42, which is why the reminder row and the stored reminder must name event 41.
      return ContentUris.withAppendedId(uri, 40 + inserted.size());
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
      // Always reports one deleted row; the recorded URI shows which event id was removed.
      deleted.add(uri);
      return 1;
    }

    @Override public boolean onCreate() { return true; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    @Override public String getType(Uri uri) { return null; }
  }

  @Test
  public void reminderSwitchAddsAndRemovesCalendarEvent() throws Exception {
    // The activity finds both permissions already granted when it starts.
    CalendarStandIn calendar = CalendarStandIn.install(true);
    ActivityMain activity = guide.openListings();
    // a program of tomorrow's listing on the first channel, an hour or more ahead
    ChannelData channelData = AppDataStore.getInstance().getListing(AppDataStore.getInstance().today.plusDays(1)).channelDataList.get(0);
    // Seconds, like TelevisionProgram.startTime; the filter picks the first program on tomorrow's
    // first channel starting more than an hour from now, e.g. now 1,000,000 s gives soon
    // 1,003,600.
    long soon = System.currentTimeMillis() / 1000 + 3600;
    TelevisionProgram program = channelData.programSchedules.stream().filter(p -> p.startTime > soon).findFirst().get();
    EventBus.getDefault().post(ChannelProgramSelectedEvent.create(channelData.channel, program));
    // The sheet opens from the bus post, so the test polls until the fragment exists and its
    // reminder box is visible before touching it.
    until(() -> dialog(activity, "ProgramDetailsFragment") != null
        && dialog(activity, "ProgramDetailsFragment").getView().findViewById(R.id.chkReminder).getVisibility() == View.VISIBLE);
    View sheet = dialog(activity, "ProgramDetailsFragment").getView();
    CheckBox reminder = sheet.findViewById(R.id.chkReminder);
    assertFalse(reminder.isChecked());

    // The inserts are read straight after the click, so this test needs the event and reminder
    // written within the click's handling.
    reminder.performClick();
    ContentValues event = calendar.inserted.get(0);
    assertEquals(CalendarContract.Events.CONTENT_URI, calendar.insertedInto.get(0));
    // Calendar 7 is the first row the provider returns and one of its account's own calendars.
    assertEquals(7, (int) event.getAsInteger(CalendarContract.Events.CALENDAR_ID));
    assertEquals(((TextView) sheet.findViewById(R.id.txtTitle)).getText() + " @ " + channelData.channel.getChannelNameAndNumber(),
        event.getAsString(CalendarContract.Events.TITLE));
    // DTSTART is in milliseconds while startTime is in seconds, hence the factor of 1000.
    assertEquals(program.startTime * 1000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
    assertEquals(1, (int) event.getAsInteger(CalendarContract.Events.HAS_ALARM));
    assertEquals(CalendarContract.Reminders.CONTENT_URI, calendar.insertedInto.get(1));
    assertEquals(41L, (long) calendar.inserted.get(1).getAsLong(CalendarContract.Reminders.EVENT_ID));
    assertEquals(5, (int) calendar.inserted.get(1).getAsInteger(CalendarContract.Reminders.MINUTES));
    assertEquals(41L, AppDataStore.getInstance().getReminder(program.programId).eventId);

    // A second click on the now checked box deletes the event by its id 41 and drops the stored
    // reminder.
    reminder.performClick();
    assertEquals(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, 41), calendar.deleted.get(0));
    assertFalse(AppDataStore.getInstance().hasReminder(program.programId));
  }

  @Test
  public void withoutPermissionActivityRequestsItAndGrantLoadsCalendars() throws Exception {
    CalendarStandIn.install(false);
    // setup() runs create, start, resume and visible; storing the controller in the rule lets it
    // be torn down after the test.
    guide.controller = Robolectric.buildActivity(ActivityMain.class).setup();
    ActivityMain activity = guide.controller.get();
    PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(Manifest.permission.WRITE_CALENDAR, request.requestedPermissions[0]);
    // The result below is delivered with this same code, matching CalendarManager's requestId.
    assertEquals(CalendarManager.getInstance().requestId, request.requestCode);
    assertEquals(0, CalendarManager.getInstance().getCalendars().size());

    shadowOf(activity.getApplication()).grantPermissions(CALENDAR);
    // After the grant the calendars are loaded from the provider, giving two of its three rows
    // because calendar 8 is left out.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    assertEquals(2, CalendarManager.getInstance().getCalendars().size()); // own calendars only
  }

  @Test
  public void rationaleDialogComesBeforeRequest() throws Exception {
    // With the rationale required the activity shows its dialog first; this test never installs
    // CalendarStandIn and stops at the request.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR, true);
    guide.controller = Robolectric.buildActivity(ActivityMain.class).setup();
    ActivityMain activity = guide.controller.get();
    AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(activity.getString(R.string.need_calendar_permission),
        ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
    // Nothing has been requested while the rationale is showing.
    assertNull(shadowOf(activity).getLastRequestedPermission());

    rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The request may follow the positive button only after the click returns, so it is polled
    // for.
    until(() -> shadowOf(activity).getLastRequestedPermission() != null);
    assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
  }
}
