/*
 * Keeps the app's state in memory on one singleton and mirrors each change into a KryoStore once
 * init has run. Before init the getters serve in-memory defaults and the writes only update memory
 * or are dropped, so early callers never reach the store. Listings are cached per day in a map
 * filled lazily from the store. reload ties the icons to the current provider id and, when they
 * disagree, wipes the icons and every stored listing; commit prunes days before today.
 */
package app.guide.widget;

import android.content.Context;

import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.domain.ChannelIcons;
import com.mivedex.usatvguide.model.domain.ProgramReminder;
import com.mivedex.usatvguide.model.domain.TelevisionListing;

import org.threeten.bp.LocalDate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import f.c.a.d.KryoStore;

/**
 * The app's persistent state over one KryoStore: the setting, the channel icons, one listing per
 * day and the program reminders. Called from the UI, OkHttp callbacks, loader threads and widget
 * binder threads, so every member that touches state is synchronized.
 */
public class AppDataStore
{
  /**
   * Built when the class loads; the defaults below hold until init.
   */
  private static final AppDataStore INSTANCE = new AppDataStore();

  private final KryoStore store = new KryoStore();
  /**
   * Read-through cache of listings keyed by date: filled by getListing and saveListing, emptied by
   * reload on a provider mismatch and pruned by commit.
   */
  private final Map<LocalDate, TelevisionListing> listings = new HashMap<>();
  private AppSetting appSetting = AppSetting.createNew(false);
  private ChannelIcons channelIcons = ChannelIcons.createNew(0);
  /**
   * False until init; every store access checks it, so a call before init never reaches the
   * KryoStore.
   */
  private boolean initialized;

  /**
   * The first day of the listing window; GuideWidgetController.updateToday moves it.
   */
  public LocalDate today = LocalDate.now();

  public static AppDataStore getInstance() {
    return INSTANCE;
  }

  public synchronized void init(Context context) {
    // The application context outlives any activity that calls init.
    store.initialize(context.getApplicationContext());
    // Must be set before reload, which otherwise skips the store and keeps the defaults.
    initialized = true;
    reload();
  }

  /**
   * Reads the setting again and drops the stored listings and icons: they are keyed by day only,
   * so after a provider change they would be taken for the new provider's.
   */
  public synchronized void reload() {
    AppSetting stored = initialized ? store.get(AppSetting.generatePersistentKey(), AppSetting.class) : null;
    appSetting = stored != null ? stored : AppSetting.createNew(false);
    ChannelIcons storedIcons = initialized ? store.get(ChannelIcons.generatePersistentKey(), ChannelIcons.class) : null;
    // No provider counts as id 0, which matches the default icons made with 0. Example: stored
    // icons for provider 5 and a setting naming provider 7 fail the test, so the icons and every
    // listing are dropped.
    int providerId = appSetting.televisionProvider != null ? appSetting.televisionProvider.legacyId : 0;
    if (storedIcons != null && storedIcons.providerId == providerId) {
      channelIcons = storedIcons;
    } else {
      channelIcons = ChannelIcons.createNew(providerId);
      listings.clear();
      if (initialized) {
        // Old icons and every stored listing are removed before the new empty icons are saved, so
        // no day from the previous provider survives.
        store.delete(ChannelIcons.generatePersistentKey(), ChannelIcons.class);
        for (String key : store.listKeys(TelevisionListing.getFindableKey(), TelevisionListing.class)) {
          store.delete(key, TelevisionListing.class);
        }
        store.save(channelIcons, ChannelIcons.class);
      }
    }
  }

  /**
   * Writes the in-memory setting and icons, which callers may have changed in place.
   */
  public synchronized void save() {
    // Before init nothing is written; in-place changes then live only in memory.
    if (initialized) {
      store.save(appSetting, AppSetting.class);
      store.save(channelIcons, ChannelIcons.class);
    }
  }

  /**
   * Drops the listings of days before today, which no screen shows again.
   */
  public synchronized void commit() {
    if (!initialized) {
      return;
    }
    // Scans the stored listings, not the map, so days never loaded into memory are pruned too.
    // Example: with today set to a Monday, Sunday's listing is removed from memory and store while
    // Monday's stays.
    for (TelevisionListing listing : store.listValues(TelevisionListing.getFindableKey(), TelevisionListing.class)) {
      if (listing != null && listing.date.isBefore(today)) {
        listings.remove(listing.date);
        store.delete(TelevisionListing.generatePersistentKey(listing.date), TelevisionListing.class);
      }
    }
  }

  public synchronized AppSetting getAppSetting() {
    return appSetting;
  }

  public synchronized void saveAppSetting(AppSetting setting) {
    // The reference is kept as given, so a caller that later changes the object changes the
    // in-memory setting too; save() writes such changes.
    appSetting = setting;
    if (initialized) {
      store.save(setting, AppSetting.class);
    }
  }

  public synchronized ChannelIcons getChannelIcons() {
    return channelIcons;
  }

  public synchronized void saveChannelIcons(ChannelIcons icons) {
    channelIcons = icons;
    if (initialized) {
      store.save(icons, ChannelIcons.class);
    }
  }

  public synchronized TelevisionListing getListing(LocalDate date) {
    // A memory miss falls back to the store and caches what it finds; a date with nothing stored
    // returns null and is looked up in the store again on the next call.
    TelevisionListing listing = listings.get(date);
    if (listing == null && initialized) {
      listing = store.get(TelevisionListing.generatePersistentKey(date), TelevisionListing.class);
      if (listing != null) {
        listings.put(date, listing);
      }
    }
    return listing;
  }

  public synchronized void saveListing(TelevisionListing listing) {
    // A later listing for the same date replaces the earlier one in memory.
    listings.put(listing.date, listing);
    if (initialized) {
      store.save(listing, TelevisionListing.class);
    }
  }

  public synchronized boolean isDisplayedChannel(BigDecimal channelNumber) {
    // Delegates to whichever setting is current at call time, which reload or saveAppSetting may
    // have swapped.
    return appSetting.shiDisplayedChannel(channelNumber);
  }

  public synchronized boolean isFavoriteChannel(BigDecimal channelNumber) {
    return appSetting.shiFavoriteChannel(channelNumber);
  }

  public synchronized boolean hasReminder(long programId) {
    return getReminder(programId) != null;
  }

  public synchronized ProgramReminder getReminder(long programId) {
    // Reminders bypass the in-memory caches, so each check reads the store; before init every
    // lookup gives null and hasReminder gives false.
    return initialized ? store.get(ProgramReminder.generatePersistentKey(programId), ProgramReminder.class) : null;
  }

  public synchronized void saveReminder(ProgramReminder reminder) {
    // Before init a reminder is dropped, not queued for later.
    if (initialized) {
      store.save(reminder, ProgramReminder.class);
    }
  }

  public synchronized void removeReminder(long programId) {
    if (initialized) {
      store.delete(ProgramReminder.generatePersistentKey(programId), ProgramReminder.class);
    }
  }
}
