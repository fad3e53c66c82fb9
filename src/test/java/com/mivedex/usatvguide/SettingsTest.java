/*
 * Checks the Settings tab of ActivityMain and the dialogs its rows open, on listings prepared by
 * the Guide rule. It also holds helpers that other test classes import. openTab taps a bottom
 * navigation item and until polls while pumping the main looper. dialog finds a DialogFragment by
 * tag, text reads a TextView, and stored reloads the data store so assertions see what was saved.
 * Each test opens a row, waits for its dialog to appear and vanish, then checks the stored setting
 * and the row's text.
 */
package com.mivedex.usatvguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.list.ItemViewHolder;
import app.guide.widget.AppDataStore;

import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.view.VMTelevisionChannelItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


/** The Settings page and the dialogs its rows open, on listings from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
  @Rule
  public final ListingsScreenTest.Guide guide = new ListingsScreenTest.Guide();

  /** Taps a bottom tab (0 grid, 1 find, 2 settings) and waits for a view of its page. */
  static void openTab(ActivityMain activity, int tab, int viewId) throws Exception {
    ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottomNavigation)).getChildAt(0)).getChildAt(tab).performClick();
    // Returns once a view of the new page exists, not once it is laid out.
    until(() -> activity.findViewById(viewId) != null);
  }

  /** Runs the main looper while the HTTP and loader threads answer, until done holds (20 s at most). */
  static void until(BooleanSupplier done) throws InterruptedException {
    // The deadline is fixed once, before the first check. A condition already true returns without
    // running the looper at all; otherwise each round runs the looper, then sleeps 20 ms so other
    // threads can post their answers.
    for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
      // Fails with timed out once 20 seconds of wall time pass with the condition still false.
      assertTrue("timed out", System.currentTimeMillis() < end);
      // Runs main-looper tasks due within the next 50 ms, moving its clock forward by that much.
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
  }

  static DialogFragment dialog(ActivityMain activity, String tag) {
    // Null when no fragment has the tag, which the polls below use to tell a dialog has closed.
    return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
  }

  static String text(ActivityMain activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The setting as stored, not the copy in memory. */
  static AppSetting stored() {
    // reload reads the setting back from the persistent store, so the result reflects saves, not
    // edits made only in memory.
    AppDataStore.getInstance().reload();
    return AppDataStore.getInstance().getAppSetting();
  }

  @Test
  public void rowsShowProviderCalendarOrientationChannelCountAndVersion() throws Exception {
    ActivityMain activity = guide.openListings();
    openTab(activity, 2, R.id.txtAppVersion);
    // The provider row joins ZIP code, provider name and city.
    assertEquals("90001 – Sunset Cable (Compton)", text(activity, R.id.txtProvider));
    // No calendar is installed in this test, so the row shows the permission request text.
    assertEquals(activity.getString(R.string.need_calendar_permission), text(activity, R.id.txtCalendar));
    assertEquals("Auto", text(activity, R.id.txtOrientation));
    assertEquals("6 channels selected", text(activity, R.id.txtDisplayedChannels));
    assertEquals("Version 7.8.0", text(activity, R.id.txtAppVersion));
  }

  @Test
  public void calendarPickSetsTargetCalendar() throws Exception {
    // Installed before the activity opens, so the calendar row finds calendars when the page is
    // built.
    CalendarReminderTest.CalendarStandIn.install(true);
    ActivityMain activity = guide.openListings();
    openTab(activity, 2, R.id.txtCalendar);
    assertEquals("me@home (LOCAL)", text(activity, R.id.txtCalendar));
    activity.findViewById(R.id.coverCalendar).performClick();
    until(() -> dialog(activity, "ChooseCalendarDialog") != null);
    // The dialog's root view is the list itself.
    RecyclerView list = (RecyclerView) dialog(activity, "ChooseCalendarDialog").getView();
    // Waits for layout so the view holder at position 0 is not null below.
    until(() -> !list.isLayoutRequested());
    assertEquals(2, list.getAdapter().getItemCount()); // own calendars only, by account type then name
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    until(() -> dialog(activity, "ChooseCalendarDialog") == null);
    // stored reloads first, so this is the id written to the store by picking the first row.
    assertEquals(9, stored().targetCalendarId);
    assertEquals("ann@work (com.exchange)", text(activity, R.id.txtCalendar));
  }

  @Test
  public void portraitButtonLocksOrientation() throws Exception {
    ActivityMain activity = guide.openListings();
    openTab(activity, 2, R.id.txtOrientation);
    activity.findViewById(R.id.coverOrientation).performClick();
    until(() -> dialog(activity, "ChooseOrientationDialog") != null);
    dialog(activity, "ChooseOrientationDialog").getView().findViewById(R.id.btnPortrait).performClick();
    until(() -> dialog(activity, "ChooseOrientationDialog") == null);
    // Only nonzero is checked; StartupRoutingTest shows 0 maps to no lock and 1 to portrait.
    assertTrue(stored().orientation != 0);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    assertEquals("Portrait", text(activity, R.id.txtOrientation));
  }

  @Test
  public void uncheckingChannelHidesAndUnfavoursIt() throws Exception {
    ActivityMain activity = guide.openListings();
    openTab(activity, 2, R.id.txtDisplayedChannels);
    activity.findViewById(R.id.coverDisplayedChannels).performClick();
    until(() -> dialog(activity, "ChannelSelectionFragment") != null);
    RecyclerView list = (RecyclerView) dialog(activity, "ChannelSelectionFragment").getView();
    // Six rows, the same six channels counted on the settings row.
    until(() -> list.getAdapter().getItemCount() == 6 && !list.isLayoutRequested());
    ItemViewHolder row = (ItemViewHolder) list.findViewHolderForAdapterPosition(0);
    BigDecimal number = ((VMTelevisionChannelItem) row.getItem()).televisionChannel.number;
    AppSetting setting = AppDataStore.getInstance().getAppSetting();
    // Making the row's channel a favourite first lets the uncheck show it clears both lists.
    setting.addFavoriteChannel(number);
    AppDataStore.getInstance().saveAppSetting(setting);
    CheckBox check = row.view.findViewById(R.id.chkSelected);
    // Every listed channel starts displayed.
    assertTrue(check.isChecked());
    check.performClick();
    // Checked straight after the click, with no wait, so the click must save before returning.
    assertFalse(stored().shiDisplayedChannel(number));
    assertFalse(stored().shiFavoriteChannel(number));
    dialog(activity, "ChannelSelectionFragment").dismiss();
    until(() -> dialog(activity, "ChannelSelectionFragment") == null);
    // The row's count drops from 6 to 5 once the dialog has closed.
    assertEquals("5 channels selected", text(activity, R.id.txtDisplayedChannels));
  }
}
