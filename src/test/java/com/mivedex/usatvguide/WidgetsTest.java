/*
 * Robolectric tests of the single-channel widget provider and of the stack and list view
 * factories, all fed by listings from one GuideServer that serves the whole class. Each test that
 * needs data first calls loadListingsWithFavourites. That helper saves a setting, waits for
 * GuideWidgetController to load listings, and stores the first n of today's channels as
 * favourites. Only then is a widget placed, so its first draw already sees them. Rows are judged
 * by assertShows against the program whose start and end seconds contain the current time.
 * AppWidgetProviderSingle.currentIndex is static, so the tests that move through favourites set it
 * back to 0.
 */
package com.mivedex.usatvguide;

import static com.mivedex.usatvguide.SettingsTest.until;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;
import android.widget.*;

import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.domain.ChannelData;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;
import com.mivedex.usatvguide.widget.AppWidgetProviderSingle;
import com.mivedex.usatvguide.widget.RemoteViewsServiceList;
import com.mivedex.usatvguide.widget.RemoteViewsServiceStack;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.guide.widget.AppDataStore;
import app.guide.widget.GuideWidgetController;
import standin.GuideServer;

/** The home-screen widgets over listings loaded from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.ShadowWidgetManager.class)
public class WidgetsTest
{
  /** Robolectric's widget manager drops updates by provider name; this one applies them to the placed widgets. */
  @Implements(AppWidgetManager.class)
  public static class ShadowWidgetManager extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
      // getAppWidgetIds(provider) gives the ids of widgets placed for that provider class, and the
      // per-id overload redraws each of them, so getViewFor sees a provider-wide update; with no
      // widget placed the array is empty and nothing changes.
      updateAppWidget(getAppWidgetIds(provider), views);
    }
  }

  static GuideServer server = new GuideServer();
  final Application app = RuntimeEnvironment.getApplication();

  @BeforeClass public static void startServer() throws Exception {
    // Set once before any test, so every test's app finds the same server through the
    // usatvguide.server property, whose value start(0) supplies.
    System.setProperty("usatvguide.server", server.start(0));
  }

  @AfterClass public static void stopServer() {
    server.stop();
  }

  /** Provider 74989 / device 16777216 saved, listings loaded as the program does; the first n channels become favourites. */
  static List<ChannelData> loadListingsWithFavourites(int n) throws Exception {
    // The setting is saved before startLoading; singleWidgetWithoutProviderAsksForOne saves none
    // and expects the choose-provider prompt instead.
    AppDataStore.getInstance().saveAppSetting(AppSetting.createNew(true));
    GuideWidgetController.getShared().startLoading();
    // Loading runs asynchronously, so the store is read only after hasListings reports true.
    until(() -> GuideWidgetController.getShared().hasListings());
    AppSetting setting = AppDataStore.getInstance().getAppSetting();
    // subList(0, n) throws IndexOutOfBoundsException when today's listing has fewer than n
    // channels; it keeps listing order, which the index-by-index checks in the tests rely on.
    List<ChannelData> channels = AppDataStore.getInstance().getListing(AppDataStore.getInstance().today).channelDataList.subList(0, n);
    channels.forEach(channel -> setting.addFavoriteChannel(channel.channel.number));
    AppDataStore.getInstance().saveAppSetting(setting);
    return channels;
  }

  /** Checks the row shows the channel and, first in the current-program text, the title airing now. */
  static void assertShows(View row, ChannelData channel) {
    // Milliseconds are divided by 1000, e.g. 5999 ms gives 5 s, the unit the schedule times are
    // compared in.
    long now = System.currentTimeMillis() / 1000;
    // A program airs now when startTime <= now < endTime; if none does, get() throws
    // NoSuchElementException and the test fails here.
    TelevisionProgram current = channel.programSchedules.stream().filter(p -> p.startTime <= now && p.endTime > now).findFirst().get();
    assertTrue(text(row, R.id.txtChannel).startsWith(channel.channel.name));
    assertTrue(text(row, R.id.txtProgramCurrent).startsWith(current.title));
  }

  static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  @Test
  public void singleWidgetShowsFavouriteAndMovesThroughFavourites() throws Exception {
    List<ChannelData> favourites = loadListingsWithFavourites(2);
    // currentIndex is static, so a value left by an earlier test would carry over; 0 makes the
    // first draw show favourites.get(0).
    AppWidgetProviderSingle.currentIndex = 0;
    ShadowWidgetManager widgets = Shadow.extract(AppWidgetManager.getInstance(app));
    int id = widgets.createWidget(AppWidgetProviderSingle.class, R.layout.view_television_channel_program_row);
    assertShows(widgets.getViewFor(id), favourites.get(0));
    assertTrue(text(widgets.getViewFor(id), R.id.txtProgramNext).length() > 0);

    // Traced with two favourites from index 0: next gives 1, next again wraps to 0, and previous
    // wraps back to 1, which is the shown array.
    int[] taps = {R.id.txtNext, R.id.txtNext, R.id.txtPrevious};
    int[] shown = {1, 0, 1};
    for (int i = 0; i < taps.length; i++) {
      widgets.getViewFor(id).findViewById(taps[i]).performClick();
      // Runs the work queued by the click so the provider redraws before the next getViewFor.
      ShadowLooper.idleMainLooper();
      assertShows(widgets.getViewFor(id), favourites.get(shown[i]));
    }

    widgets.getViewFor(id).findViewById(R.id.txtLaunch).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(ActivityMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void singleWidgetInAScheduleGapShowsTheChannelAndItsNextProgram() throws Exception {
    ChannelData favourite = loadListingsWithFavourites(1).get(0);
    long now = System.currentTimeMillis() / 1000;
    TelevisionProgram later = favourite.programSchedules.stream().filter(p -> p.startTime <= now && p.endTime > now).findFirst().get();
    // Moving the airing program's start 60 s past now leaves now in a gap before it, so the row
    // must show the channel with this program as the next one.
    later.startTime = now + 60;
    AppWidgetProviderSingle.currentIndex = 0;
    ShadowWidgetManager widgets = Shadow.extract(AppWidgetManager.getInstance(app));
    View row = widgets.getViewFor(widgets.createWidget(AppWidgetProviderSingle.class, R.layout.view_television_channel_program_row));
    assertTrue(text(row, R.id.txtChannel).startsWith(favourite.channel.name));
    assertTrue(text(row, R.id.txtProgramNext).startsWith(later.title));
  }

  @Test
  public void singleWidgetWithoutProviderAsksForOne() {
    ShadowWidgetManager widgets = Shadow.extract(AppWidgetManager.getInstance(app));
    View view = widgets.getViewFor(widgets.createWidget(AppWidgetProviderSingle.class, R.layout.view_television_channel_program_row));
    assertEquals(app.getString(R.string.please_choose_provider), text(view, R.id.txtLoadingReason));
    assertEquals(View.VISIBLE, view.findViewById(R.id.containerLoading).getVisibility());
  }

  @Test
  public void stackAndListFactoriesBuildOneViewPerFavourite() throws Exception {
    List<ChannelData> favourites = loadListingsWithFavourites(3);
    for (Class<? extends RemoteViewsService> service : List.of(RemoteViewsServiceStack.class, RemoteViewsServiceList.class)) {
      RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(service).create().get().onGetViewFactory(null);
      assertEquals(favourites.size(), factory.getCount());
      for (int i = 0; i < favourites.size(); i++) {
        // apply() inflates the RemoteViews into real views under a fresh FrameLayout parent, so
        // assertShows can read them by id.
        assertShows(factory.getViewAt(i).apply(app, new FrameLayout(app)), favourites.get(i));
      }
    }
  }
}
