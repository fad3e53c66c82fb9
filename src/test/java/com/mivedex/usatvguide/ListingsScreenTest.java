/*
 * Exercises the main guide screen under Robolectric with GuideServer as the back end: the Guide
 * rule starts the server and tears everything down, openListings walks the provider search through
 * to the listings grid, and matrix and shownPage dig the visible MatrixPageFragment out of the
 * nested fragment managers. describe flattens grid items into a short string so whole rows can be
 * compared at once. The tests cover tabs and bus-opened dialogs, the opening time slot, gap
 * filling, the time sheet, one channel's schedule with its favourite box, and text fitting on a
 * phone-sized screen.
 */
package com.mivedex.usatvguide;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmefen.androidbaselibrary.ui.CenterColoredSizedDrawableTextView;
import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.*;
import com.mivedex.usatvguide.model.view.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.threeten.bp.*;

import java.math.BigDecimal;
import java.util.*;
import java.util.function.BooleanSupplier;

import app.adapters.GuideItemAdapter;
import app.common.list.GuideItem;
import app.events.*;
import app.fragments.*;
import app.guide.widget.*;
import app.imageload.fragment.AppConstants;
import standin.GuideServer;

import static org.junit.Assert.*;

/** Main shell, listings grid, time-slot jump, one channel's schedule with its favourite box. */
@RunWith(RobolectricTestRunner.class)
public class ListingsScreenTest
{
  /**
   * Shared with CalendarReminderTest, which also opens the listings through it.
   */
  @Rule
  public final Guide guide = new Guide();

  /** Runs the stand-in server around a test; afterwards closes the program and the server. */
  static class Guide extends ExternalResource
  {
    final GuideServer server = new GuideServer();
    ActivityController<ActivityMain> controller;

    @Override
    protected void before() throws Throwable {
      // start(0) takes a free port and returns the address stored as usatvguide.server, where the
      // program sends its requests.
      System.setProperty("usatvguide.server", server.start(0));
    }

    @Override
    protected void after() {
      // Null when the test never started the activity.
      if (controller != null) {
        controller.pause().stop().destroy();
      }
      server.stop();
    }

    /** Starts the program, picks Sunset Cable (Compton) / device 16777216 for ZIP 90001 and waits for the grid. */
    ActivityMain openListings() throws Exception {
      controller = Robolectric.buildActivity(ActivityMain.class).setup();
      ActivityMain activity = controller.get();
      EditText zip = activity.findViewById(R.id.edtZipcode);
      zip.setText("90001");
      // Sending IME_ACTION_DONE from the ZIP field starts the provider search.
      zip.onEditorAction(EditorInfo.IME_ACTION_DONE);
      RecyclerView providers = activity.findViewById(R.id.recyclerViewTelevisionProvider);
      // The provider list fills asynchronously, so the test polls until its three rows are there.
      SettingsTest.until(() -> providers.getAdapter().getItemCount() == 3);
      List<GuideItem> rows = ((GuideItemAdapter) providers.getAdapter()).items;
      // Every row matching provider 74989 and device 16777216 is clicked; the loop does not stop
      // at the first match.
      for (int i = 0; i < rows.size(); i++) {
        TelevisionProviderDeviceItem row = (TelevisionProviderDeviceItem) rows.get(i);
        if (row.televisionProvider.id == 74989 && row.providerDevice.deviceFlag == 16777216) {
          providers.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
      }
      // Returns only once the visible grid page has laid out at least one cell.
      SettingsTest.until(() -> shownPage(activity) != null && shownPage(activity).binding.recyclerView.getChildCount() > 0);
      return activity;
    }
  }

  static MatrixFragment matrix(ActivityMain activity) {
    MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
    // Each step yields null while its fragment or adapter is missing, so callers can poll this
    // inside until without catching exceptions; page 0 of the main pager hosts the matrix.
    Fragment hub = main == null || main.pagerAdapter == null ? null : main.pagerAdapter.getFragment(0);
    return hub == null || !hub.isAdded() ? null : (MatrixFragment) hub.getChildFragmentManager().findFragmentByTag(MatrixFragment.TAG);
  }

  static MatrixPageFragment shownPage(ActivityMain activity) {
    MatrixFragment matrix = matrix(activity);
    // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<item id>", and the item id
    // is the position unless getItemId is overridden, so this finds the page at the pager's
    // current item.
    return matrix == null || matrix.binding == null ? null : (MatrixPageFragment) matrix.getChildFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.viewPagerMatrix + ":" + matrix.binding.viewPager.getCurrentItem());
  }

  /** Grid items as text: " | name" per channel cell, " show"/" gap" start_end (minutes after from) per program cell. */
  static String describe(List<GuideItem> items, long from) {
    StringBuilder text = new StringBuilder();
    for (GuideItem item : items) {
      if (item instanceof VMTelevisionChannelItem) {
        text.append(" | ").append(((VMTelevisionChannelItem) item).televisionChannel.name);
      } else {
        // Anything that is not a channel cell is taken as a program cell; a null channel marks a
        // gap.
        VMTelevisionProgram cell = (VMTelevisionProgram) item;
        text.append(cell.televisionChannel == null ? " gap" : " show")
            .append((cell.televisionProgram.startTime - from) / 60).append('_').append((cell.televisionProgram.endTime - from) / 60);
      }
    }
    return text.toString();
  }

  @Test
  public void tabsSwitchPagesAndBusEventsOpenTheirDialogs() throws Exception {
    ActivityMain activity = guide.openListings();
    FragmentManager fm = activity.getSupportFragmentManager();
    MainFragment main = (MainFragment) fm.findFragmentByTag("MainFragment");
    ViewPager pager = activity.findViewById(R.id.viewPagerMain);
    ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottomNavigation)).getChildAt(0);
    // Pairs of tab index and expected pager page: tab 1 opens page 2, tab 2 page 4, tab 0 page 0.
    for (int[] tabAndPage : new int[][] {{1, 2}, {2, 4}, {0, 0}}) {
      tabs.getChildAt(tabAndPage[0]).performClick();
      StartProgram.settle(null, 200);
      assertEquals(tabAndPage[1], pager.getCurrentItem());
    }
    assertTrue(main.pagerAdapter.getFragment(2) instanceof SearchFragment && main.pagerAdapter.getFragment(4) instanceof SettingsHubFragment);
    // A touch-down on the pager is not consumed, so the pages cannot be swiped.
    assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

    // Each event is matched by index with the dialog tag it should open; only the last, a dummy
    // cell without a channel, opens nothing.
    Object[] events = {new ClearCacheEvent(), new SyncStartedEvent(), new SyncErrorEvent(),
        ChannelProgramSelectedEvent.create(null, TelevisionProgram.createDummy(0, 3600))};
    String[] tags = {ChooseCalendarDialog.TAG, ChooseOrientationDialog.TAG, ChannelSelectionFragment.TAG, ProgramDetailsFragment.TAG};
    for (int i = 0; i < events.length; i++) {
      EventBus.getDefault().post(events[i]);
      StartProgram.settle(null, 200);
      Fragment dialog = fm.findFragmentByTag(tags[i]);
      assertEquals(tags[i], i < 3, dialog != null);   // a dummy cell (no channel) opens nothing
      // Dismissing each dialog keeps the next lookup from finding an earlier one still open.
      if (dialog != null) {
        ((DialogFragment) dialog).dismiss();
      }
    }
  }

  @Test
  public void gridOpensAtTheSlotHoldingNowAndAProgramCellOpensItsDetails() throws Exception {
    ActivityMain activity = guide.openListings();
    MatrixFragment matrix = matrix(activity);
    LocalDateTime now = LocalDateTime.now();
    // Three listing days of twelve two-hour slots each.
    assertEquals(3 * 12, matrix.binding.viewPager.getAdapter().getCount());
    // The slot is the hour halved, e.g. 15:40 is slot 7, whose page starts at 14:00 today.
    assertEquals(now.getHour() / 2, matrix.binding.viewPager.getCurrentItem());
    MatrixPageFragment page = shownPage(activity);
    assertEquals(now.toLocalDate().atTime(now.getHour() / 2 * 2, 0), page.startTime);
    String grid = describe(page.adapter.items, page.startTime.toEpochSecond(AppConstants.defaultDateTime));
    // Six channel groups, each a capitalised name followed by one or more program cells and no
    // gaps; the first channel is KTWO.
    assertTrue(grid, grid.matches("( \\| [A-Z]+( show-?\\d+_\\d+)+){6}") && grid.startsWith(" | KTWO show"));

    // Position 1 is the first program cell of the first channel, after its channel cell at 0.
    page.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
    SettingsTest.until(() -> activity.getSupportFragmentManager().findFragmentByTag(ProgramDetailsFragment.TAG) != null);
    ProgramDetailsFragment sheet = (ProgramDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag(ProgramDetailsFragment.TAG);
    assertEquals(((VMTelevisionProgram) page.adapter.getItem(1)).televisionProgram, sheet.program);
  }

  @Test
  public void gapsInAChannelsScheduleAreFilledWithDummyCells() {
    LocalDateTime from = LocalDate.now().atTime(20, 0);
    // The epoch second of 20:00 at AppConstants.defaultDateTime's offset; the expected string
    // shows a two-hour window from there.
    long t = from.toEpochSecond(AppConstants.defaultDateTime);
    AppSetting setting = AppSetting.createNew(false);
    TelevisionListing listing = new TelevisionListing();
    listing.date = from.toLocalDate();
    listing.channelDataList = new ArrayList<>();
    long[][] schedules = {{30, 60, 90, 150}, {-30, 60}, {-90, -30}};   // start, end minutes after 20:00
    for (int c = 0; c < schedules.length; c++) {
      ChannelData data = new ChannelData();
      data.channel = new TelevisionChannel();
      data.channel.number = BigDecimal.valueOf(c + 2);
      data.channel.name = "C" + (c + 2);
      data.programSchedules = new ArrayList<>();
      for (int p = 0; p < schedules[c].length; p += 2) {
        TelevisionProgram program = new TelevisionProgram();
        // Ids 1 and 3 for C2, 101 for C3 and 201 for C4 keep every program distinct.
        program.programId = 100 * c + p + 1;
        program.startTime = t + schedules[c][p] * 60;
        program.endTime = t + schedules[c][p + 1] * 60;
        data.programSchedules.add(program);
      }
      listing.channelDataList.add(data);
      // Each channel number is also added to the setting's displayed channels before both are
      // saved.
      setting.displayedChannels.add(data.channel.number);
    }
    AppDataStore.getInstance().saveAppSetting(setting);
    AppDataStore.getInstance().saveListing(listing);
    // C2 gets gaps before and between its programs and keeps 90_150 whole though it runs past 120;
    // C3's program keeps its start at -30 and a gap fills 60 to 120; C4's only program ends before
    // the window, so the whole window is one gap.
    assertEquals(" | C2 gap0_30 show30_60 gap60_90 show90_150 | C3 show-30_60 gap60_120 | C4 gap0_120",
        describe(GuideWidgetController.getShared().getGuideItems(from), t));
  }

  @Test
  public void headerTapOpensTheTimeSheetAndATimeMovesTheGridToItsSlot() throws Exception {
    ActivityMain activity = guide.openListings();
    MatrixFragment matrix = matrix(activity);
    shownPage(activity).binding.headBackground.performClick();
    // The sheet is added to the matrix's parent manager, not the page's.
    SettingsTest.until(() -> matrix.getParentFragmentManager().findFragmentByTag(TimeSelectorFragment.TAG) != null);
    TimeSelectorFragment sheet = (TimeSelectorFragment) matrix.getParentFragmentManager().findFragmentByTag(TimeSelectorFragment.TAG);
    RecyclerView times = sheet.binding.recyclerView;
    assertEquals(3 + 36, times.getAdapter().getItemCount());   // a header per day, 12 start times a day
    times.scrollToPosition(14);   // today's header and 12 times, tomorrow's header, then tomorrow 00:00 = slot 12
    SettingsTest.until(() -> times.findViewHolderForAdapterPosition(14) != null);
    // Tapping tomorrow's first time closes the sheet and moves the pager to slot 12, the first of
    // the second day.
    times.findViewHolderForAdapterPosition(14).itemView.performClick();
    SettingsTest.until(() -> !sheet.isAdded());
    assertEquals(12, matrix.binding.viewPager.getCurrentItem());
  }

  @Test
  public void channelCellOpensItsScheduleAndItsFavouriteSurvivesAReload() throws Exception {
    MatrixPageFragment page = shownPage(guide.openListings());
    TelevisionChannel channel = ((VMTelevisionChannelItem) page.adapter.getItem(0)).televisionChannel;
    page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    // The page's parent is MatrixFragment, whose parent manager is the hub's child manager; the
    // schedule is looked up there.
    FragmentManager hub = page.getParentFragment().getParentFragmentManager();
    SettingsTest.until(() -> hub.findFragmentByTag("ChannelListingFragment") != null);
    ChannelListingFragment schedule = (ChannelListingFragment) hub.findFragmentByTag("ChannelListingFragment");
    SettingsTest.until(() -> schedule.binding.recyclerView.getChildCount() > 1);
    assertEquals(channel.getChannelNameAndNumber(), schedule.binding.coloredTextView.getText().toString());
    List<GuideItem> rows = schedule.adapter.items;
    assertEquals(3, rows.stream().filter(row -> row instanceof DateInListItem).count());   // one per listing day
    // Apart from the date headers, every row is a program of the tapped channel.
    assertTrue(rows.size() > 3 && rows.stream().allMatch(row -> row instanceof DateInListItem
        || channel.equals(((VMTelevisionProgram) row).televisionChannel)));

    // The first click sets the favourite and the second clears it; reload rereads storage each
    // time, so the assertion sees what was saved.
    for (boolean favourite : new boolean[] {true, false}) {
      schedule.binding.checkBox.performClick();
      AppDataStore.getInstance().reload();
      assertEquals(favourite, AppDataStore.getInstance().isFavoriteChannel(channel.number));
    }
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xxhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text widths
  public void onAPhoneChannelCellsAndTheDayHeaderShowTheirWholeContent() throws Exception {
    MatrixPageFragment page = shownPage(guide.openListings());
    RecyclerView grid = page.binding.recyclerView;
    // Waits for the first channel cell's left icon, so the padding and layout checks include it.
    SettingsTest.until(() -> ((TextView) grid.getChildAt(0)).getCompoundDrawables()[0] != null);
    View root = grid.getRootView();
    // Measuring and laying out the whole window at screen size gives each text view a fresh layout
    // to inspect.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    List<TextView> texts = new ArrayList<>(Collections.singletonList(page.binding.dayText));
    for (int i = 0; i < grid.getChildCount(); i++) {
      if (grid.getChildAt(i) instanceof CenterColoredSizedDrawableTextView) {
        TextView cell = (TextView) grid.getChildAt(i);
        // Negative left padding would push the icon past the cell's left edge.
        assertTrue(cell.getText() + " icon cut off", cell.getPaddingLeft() >= 0);
        texts.add(cell);
      }
    }
    // The day header plus six channel cells.
    assertEquals(7, texts.size());
    for (TextView text : texts) {
      Layout layout = text.getLayout();
      String[] lines = text.getText().toString().split("\n");
      int last = layout.getLineCount() - 1;
      // A text passes when it uses no more than maxLines, its last line is not ellipsized and ends
      // at the text's end; channel cells must also break only at their own newlines, which the day
      // header is spared.
      assertTrue(text.getText() + " cut", layout.getLineCount() <= text.getMaxLines() && layout.getEllipsisCount(last) == 0
          && layout.getLineEnd(last) == text.length() && (text == page.binding.dayText || layout.getLineCount() == lines.length));
    }
  }
}
