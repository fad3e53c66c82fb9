/*
 * Checks the startup download under Robolectric: with a provider stored in AppDataStore,
 * ActivityMain shows LoadingFragment, fetches listings for today and the next two days plus the
 * channel icons from GuideServer, then replaces it with MainFragment. A second test, without any
 * server, checks that AppDataStore.reload keeps a saved listing and icons while the provider is
 * unchanged and clears both once a different provider is stored.
 */
package com.mivedex.usatvguide;

import static com.mivedex.usatvguide.StartupRoutingTest.assertScreens;
import static com.mivedex.usatvguide.StartupRoutingTest.recordScreens;
import static com.mivedex.usatvguide.StartupRoutingTest.shown;
import static com.mivedex.usatvguide.SettingsTest.until;
import static org.junit.Assert.*;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.fragments.LoadingFragment;
import app.fragments.MainFragment;
import app.guide.widget.AppDataStore;

import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.domain.ChannelIcon;
import com.mivedex.usatvguide.model.domain.ChannelIcons;
import com.mivedex.usatvguide.model.domain.TelevisionListing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.GuideServer;

/** With a provider stored the app downloads three days of listings and the channel icons, then shows the guide. */
@RunWith(RobolectricTestRunner.class)
public class ListingLoadTest
{
  /**
   * The shared AppDataStore singleton both tests read and write through.
   */
  private final AppDataStore store = AppDataStore.getInstance();

  /** Stores the program's own test setting with one of the stand-in's providers, as a provider change does. */
  private void storeProvider(long id, int legacyId) {
    AppSetting setting = AppSetting.createNew(true);
    setting.televisionProvider.id = id;
    setting.televisionProvider.legacyId = legacyId;
    store.saveAppSetting(setting);
    // reload makes the store re-read what was just saved; this is where a changed provider clears
    // the listings and icons, as the second test checks.
    store.reload();
  }

  @Test
  public void loadsThreeDaysAndIconsWithFullProgressThenShowsMain() throws Exception {
    GuideServer server = new GuideServer();
    // Port 0 lets the system choose a free port; the returned address goes into the
    // usatvguide.server property before the activity is built, so the app sends its requests
    // there.
    System.setProperty("usatvguide.server", server.start(0));
    storeProvider(74989, 123);
    // Only create() runs first, so recordScreens is attached before start and the first screen
    // shown is recorded too.
    ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).create();
    List<Fragment> screens = recordScreens(controller.get());
    controller.start().postCreate(null).resume().visible();
    try {
      until(() -> shown(controller.get()) instanceof MainFragment);
      assertScreens(screens, LoadingFragment.class, MainFragment.class);
      for (int day = 0; day < 3; day++) {
        assertFalse(store.getListing(store.today.plusDays(day)).channelDataList.isEmpty());
      }
      ChannelIcons icons = store.getChannelIcons();
      // The sprite URL ends with the legacy id 123, not the provider id 74989.
      assertTrue(icons.imageUrl.endsWith("/sprites/123.png"));
      assertEquals(6, icons.iconMap.size());
      assertNotNull(icons.iconMap.get(55));
      ProgressBar progress = ((LoadingFragment) screens.get(0)).binding.progressBar;
      // A progress bar at its maximum shows every download step was counted.
      assertEquals(progress.getMax(), progress.getProgress());
    } finally {
      controller.pause().stop().destroy();
      server.stop();
    }
  }

  @Test
  public void reloadKeepsListingsForTheSameProviderAndDropsThemOnChange() {
    storeProvider(74989, 123);
    TelevisionListing listing = new TelevisionListing();
    listing.date = store.today;
    listing.channelDataList = new ArrayList<>();
    store.saveListing(listing);
    // One icon under channel 55 lets the count after reload show the icons were kept.
    store.getChannelIcons().iconMap.put(55, ChannelIcon.create(".listings-channel-icon-55", "-30px", "-20px"));
    store.save();
    store.reload();
    assertNotNull(store.getListing(store.today));
    assertEquals(1, store.getChannelIcons().iconMap.size());

    storeProvider(74990, 124);
    assertNull(store.getListing(store.today));
    // The icons now carry the new legacy id 124, not 74990, and start empty.
    assertEquals(124, store.getChannelIcons().providerId);
    assertTrue(store.getChannelIcons().iconMap.isEmpty());
  }
}
