/*
 * Tests what ApplicationMain sets up at launch, and the route ActivityMain takes through its
 * container after a provider setting is saved. It also covers orientation events and the widget
 * refresh when the activity stops. shown reads the fragment in the main container. recordScreens
 * logs every fragment attached from that moment on, and assertScreens compares their classes in
 * order, which catches a screen that was shown only between two polls.
 */
package com.mivedex.usatvguide;

import static com.mivedex.usatvguide.SettingsTest.until;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.events.OrientationChangedEvent;
import app.fragments.ChooseProviderFragment;
import app.fragments.LoadingFragment;
import app.fragments.MainFragment;
import app.guide.tv.event.ProviderSettingsSavedEvent;
import app.guide.widget.AppDataStore;
import app.guide.widget.GuideWidgetController;
import app.util.CalendarManager;

import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.application.ApplicationMain;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.widget.AppWidgetProviderList;
import com.mivedex.usatvguide.widget.AppWidgetProviderSingle;
import com.mivedex.usatvguide.widget.AppWidgetProviderStack;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.GuideServer;

/** Start-up, routing and the widget refresh; also the two helpers the other tests use. */
@RunWith(RobolectricTestRunner.class)
public class StartupRoutingTest
{
  static Fragment shown(ActivityMain activity) {
    // Null before any fragment sits in containerActivityMain.
    return activity.getSupportFragmentManager().findFragmentById(R.id.containerActivityMain);
  }

  /** Records the fragments ActivityMain shows in its container from now on (frames may run the clock past a screen). */
  static List<Fragment> recordScreens(ActivityMain activity) {
    List<Fragment> screens = new ArrayList<>();
    // false keeps out fragments of child fragment managers, so nested fragments inside a screen
    // are not recorded.
    activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentAttached(FragmentManager manager, Fragment fragment, Context context) {
        // Attach order is the order screens enter the container, and the list is live: attaches
        // after return still append to it.
        screens.add(fragment);
      }
    }, false);
    return screens;
  }

  static void assertScreens(List<Fragment> screens, Class<?>... expected) {
    // Exact classes in exact order, so an extra, missing or repeated screen fails.
    assertEquals(Arrays.asList(expected), screens.stream().map(Object::getClass).collect(Collectors.toList()));
  }

  @Test
  public void startUpWiresSingletonsAndPersistentStore() {
    // Robolectric creates the application class the manifest declares, so its start-up has run
    // before any test.
    assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationMain);
    // Both singletons must be registered on the default bus at start-up to receive the events
    // posted later.
    assertTrue(EventBus.getDefault().isRegistered(GuideWidgetController.getShared()));
    assertTrue(EventBus.getDefault().isRegistered(CalendarManager.getInstance()));
    // reload() reads the setting back only from an initialised store
    AppDataStore.getInstance().saveAppSetting(AppSetting.createNew(true));
    AppDataStore.getInstance().reload();
    assertEquals("90001", AppDataStore.getInstance().getAppSetting().zipcode);
  }

  @Test
  public void routesFromChooserThroughLoadingToMainAndAppliesOrientation() throws Exception {
    GuideServer server = new GuideServer();
    System.setProperty("usatvguide.server", server.start(0));
    ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
    ActivityMain activity = controller.get();
    try {
      // No setting saved yet, so the activity opens on the chooser.
      assertTrue(shown(activity) instanceof ChooseProviderFragment);
      List<Fragment> screens = recordScreens(activity);
      AppSetting setting = AppSetting.createNew(true);
      // A favourite and a channel 999 are seeded, so the checks below show both lists are cleared.
      setting.televisionProvider.legacyId = 123;
      setting.favoriteChannels.add(new BigDecimal("2.1"));
      setting.displayedChannels.add(new BigDecimal("999"));
      AppDataStore.getInstance().saveAppSetting(setting);
      // Posting the event directly skips the chooser's views.
      EventBus.getDefault().post(ProviderSettingsSavedEvent.create());
      // One idle is enough for favourites to be cleared, before loading has finished.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(AppDataStore.getInstance().getAppSetting().favoriteChannels.isEmpty());
      // Waits for loading to reach the main screen; the displayed list is then checked only for
      // 999, because it is refilled.
      until(() -> shown(activity) instanceof MainFragment);
      assertScreens(screens, LoadingFragment.class, MainFragment.class);
      // cleared, then seeded again from the new provider's listing
      assertFalse(AppDataStore.getInstance().getAppSetting().displayedChannels.contains(new BigDecimal("999")));

      // Changed in memory without saving; the event alone makes the activity reapply it, and the
      // check right after shows this happens during the post. 1 maps to portrait.
      AppDataStore.getInstance().getAppSetting().orientation = 1;
      EventBus.getDefault().post(new OrientationChangedEvent());
      assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
      // 0 removes the lock and maps to UNSPECIFIED.
      AppDataStore.getInstance().getAppSetting().orientation = 0;
      EventBus.getDefault().post(new OrientationChangedEvent());
      assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    } finally {
      // Runs even when an assertion fails, so no activity or server port leaks into later tests.
      controller.pause().stop().destroy();
      server.stop();
    }
  }

  @Test
  public void stopRefreshesTheThreeWidgetsAndAPlacedOneRearmsItsAlarm() {
    Application app = RuntimeEnvironment.getApplication();
    // Only the single-cell widget gets a placed instance, id 1; the other two have none.
    shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1, new ComponentName(app, AppWidgetProviderSingle.class));
    ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
    // Stopping the activity sends the refresh.
    controller.pause().stop();
    shadowOf(Looper.getMainLooper()).idle();
    // Broadcasts without an explicit component are left out. The three widget providers must each
    // be targeted once, in the order Single, Stack, List, even though two of them have no
    // instances.
    assertEquals(Arrays.asList(AppWidgetProviderSingle.class.getName(), AppWidgetProviderStack.class.getName(),
        AppWidgetProviderList.class.getName()), shadowOf(app).getBroadcastIntents().stream()
        .filter(intent -> intent.getComponent() != null).map(intent -> intent.getComponent().getClassName())
        .collect(Collectors.toList()));

    // Reads the earliest alarm scheduled.
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    assertEquals(AlarmManager.RTC, alarm.getType());
    // RTC uses wall time, and the trigger must be more than 50 seconds ahead, so the next refresh
    // is not immediate.
    assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 50_000);
    // The alarm's pending intent targets AppWidgetProviderSingle, the only provider with a bound
    // id.
    assertEquals(AppWidgetProviderSingle.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    // Destroyed last, after the alarm checks, to end the lifecycle.
    controller.destroy();
  }
}
