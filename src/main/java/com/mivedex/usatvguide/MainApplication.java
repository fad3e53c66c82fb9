/*
 * Keeps the TV guide's shared state for the whole process in static fields: up to three days of
 * schedules starting today, a separate fourth day, reminders, search results, navigation state and
 * cached view instances. onCreate loads settings, stored channels, logos and reminders;
 * initActivity then binds a new activity and resets per-activity state. loadDaySchedules fills the
 * three days from the local database or the network, makes the days carry the same channels,
 * applies the user's channel settings, hides channels, sorts them and attaches reminders. The
 * search, category and channel queries then read those schedules into shared result lists. Only
 * the loading and activity flags are guarded by a lock; the other statics are read and written
 * without one, including from the icon download thread.
 */
package com.mivedex.usatvguide;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivedex.framework.BitmapDiskCache;
import com.mivedex.framework.BitmapMemoryCache;
import com.mivedex.usatvguide.model.ChannelScheduleResponse;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.apache.http.message.BasicNameValuePair;

public class MainApplication extends Application {
	/**
	 * Log tag built from the runtime class name.
	 */
	public final String TAG = getClass().getName();
	/**
	 * Set in onCreate, so it is null until the platform has created the application object.
	 */
	public static MainApplication INSTANCE;
	public static final MainSettings mMainSettings = MainSettings.INSTANCE;
	public static final Logos mLogos = Logos.INSTANCE;
	public static MainDatabase mMainDatabase;
	/**
	 * These three flags are read and written only under sLock, through the accessors below.
	 */
	private static boolean isMainActivityAvailable = false;
	private static boolean isLoading = false;
	private static boolean isLoaded = false;

	public static Reminders mReminders;
	
	/**
	 * Positions of favourite channels in day 0's channel list, rebuilt by
	 * refreshFavouriteChannelsIndex after sorting; they go stale if that list is reordered or
	 * changed again.
	 */
	public static final ArrayList<Integer> mFavouriteChannelsIndexArray = new ArrayList<Integer>();

	/**
	 * Channels as stored in the database, with the user's custom number, favourite and hidden
	 * settings; applyChannelsCustomization copies those settings onto the loaded schedules.
	 */
	public static ArrayList<Channel> mChannelsInDB;

	/**
	 * Index 0 is today; loadDaySchedules keeps at most three days here and drops days before
	 * today.
	 */
	public static ArrayList<DaySchedule> mDaySchedules;
	/**
	 * Three slots made in onCreate, one for each of mDaySchedules' positions, holding the channel
	 * schedules that removeHiddenChannels took out of that day.
	 */
	public static ArrayList<DaySchedule> mHiddenDaySchedules;
	/**
	 * The day after the three main days (today plus three), loaded separately for series
	 * reminders; its hidden channels are dropped, not kept.
	 */
	public static DaySchedule mDayScheduleAhead;

	public static Channel selectedChannel;
	public static Event selectedEvent;

	public static SplashView mSplashView;
	public static MatrixPager mMatrixPager;
	public static ErrorView mErrorView;
	public static SettingsView mSettingsView;
	public static MainView mMainView;
	public static SidebarView mSidebarView;
	public static MainActivity mMainActivity;
	public static FindView mFindView;
	public static SearchView mSearchView;
	public static EventsListView mEventsListView;
	public static ChannelsListView mChannelsListView;
	public static ProgramInfoView mProgramInfoView;
	public static HourPickView mHourPickView;
	public static WhatIsOnView mWhatIsOnView;
	public static EventsInChannelView mEventsInChannelView;

	public static BitmapMemoryCache mNewsPicturesMemory;
	public static BitmapDiskCache mNewsPicturesDisk;

	public static String mLastSearch;
	public static ArrayList<Event> mLastSearchResults;
	public static ArrayList<Event> mEventsInChannel;

	/**
	 * Id of the view now shown, using the same numbers as getView.
	 */
	public static int mCurrentShown = 0;
	public Stack<Integer> mShownStack;
	public Stack<Integer> mAnimationStack;

	public static NewsDisplayView mNewsDisplayView;
	public static NewsGridViewNew mStoryView;

	public static RSSFeed mRSSFeed;
	public static int mNewsQuantity;
	public static int mSelectedNewsIndex;

	public static int mCategoryIndicatorWidth;

	public ProgressDialog mProgressDialog;

	public static boolean isCalendarAvailable;

	public static ArrayList<String> mSearchHistory;

	public static ArrayAdapter<String> mSearchHistoryAdapter;

	public static int currentViewDay = 0;
	/**
	 * Kept as a multiple of hoursPerPage by updateHoursPerPage.
	 */
	public static int currentViewHour;
	public static int currentViewScroll = 0;
	public static int currentViewOffset = 0;
	/**
	 * Pixel size of the CellBorderWidth dimension, read in onCreate.
	 */
	public static int m1dptopx;
	public static int mDividerColor;
	public static boolean isChannelChanged = false;

	public static boolean isActivityGuideShown = false;
	/**
	 * Hours on one guide page, set by updateHoursPerPage from the screen width; 0 until that first
	 * runs.
	 */
	public static int hoursPerPage;

	/**
	 * Lock for the three status flags only.
	 */
	private static final Object sLock = new Object();
	/**
	 * One counter shared by every failure while loading a day, both failed downloads and failed
	 * parses, so a single load gives up after the sixth failure in total.
	 */
	public static int retryCount;
	/**
	 * Category used by applyCategory; the value 1 means events with a reminder, not a schedule
	 * category.
	 */
	public static int currentFindCategory;
	
	public static BitmapDrawable dummyIcon;
	public static Bitmap dummyBitmap;

	public static boolean isMainActivityAvailable() {
		synchronized (sLock) {
			return isMainActivityAvailable;
		}
	}

	public static void setMainActivityAvailable(boolean value) {
		synchronized (sLock) {
			isMainActivityAvailable = value;
		}
	}

	public static boolean isLoading() {
		synchronized (sLock) {
			return isLoading;
		}
	}

	public static void setLoading(boolean value) {
		synchronized (sLock) {
			isLoading = value;
		}
	}

	public static boolean isLoaded() {
		synchronized (sLock) {
			return isLoaded;
		}
	}

	public static void setLoaded(boolean value) {
		synchronized (sLock) {
			isLoaded = value;
		}
	}

	/**
	 * Maps a view id to its view. Id 1 builds a new splash view every call; the other known ids
	 * create their view once and reuse it until release or initActivity clears the field. Ids 7
	 * and 8 share one events list view. Every known id refreshes the view before returning it;
	 * unknown ids return null. mMainActivity must already be set by initActivity.
	 */
	public static View getView(int eventId) {
		switch (eventId) {
		case 1:
			mSplashView = new SplashView(mMainActivity);
			mSplashView.updateInterface();
			return mSplashView;
		case 2:
			if (mMatrixPager == null) {
				mMatrixPager = new MatrixPager(mMainActivity);
			}
			mMatrixPager.updateInterface();
			return mMatrixPager;
		case 3:
			if (mErrorView == null) {
				mErrorView = new ErrorView(mMainActivity);
			}
			mErrorView.updateInterface();
			return mErrorView;
		case 4:
			if (mSettingsView == null) {
				mSettingsView = new SettingsView(mMainActivity);
			}
			mSettingsView.updateInterface();
			return mSettingsView;
		case 5:
			if (mFindView == null) {
				mFindView = new FindView(mMainActivity);
			}
			mFindView.updateInterface();
			return mFindView;
		case 6:
			// The search is reset only when the view is first built, so a reused search view keeps
			// its last query.
			if (mSearchView == null) {
				mSearchView = new SearchView(mMainActivity);
				mSearchView.resetSearch();
			}
			mSearchView.updateInterface();
			return mSearchView;
		case 7:
		case 8:
			if (mEventsListView == null) {
				mEventsListView = new EventsListView(mMainActivity);
			}
			mEventsListView.updateInterface();
			return mEventsListView;
		case 9:
			if (mChannelsListView == null) {
				mChannelsListView = new ChannelsListView(mMainActivity);
			}
			mChannelsListView.updateInterface();
			return mChannelsListView;
		case 10:
			if (mProgramInfoView == null) {
				mProgramInfoView = new ProgramInfoView(mMainActivity);
			}
			mProgramInfoView.updateInterface();
			return mProgramInfoView;
		case 11:
			if (mHourPickView == null) {
				mHourPickView = new HourPickView(mMainActivity);
			}
			mHourPickView.updateInterface();
			return mHourPickView;
		case 12:
			if (mWhatIsOnView == null) {
				mWhatIsOnView = new WhatIsOnView(mMainActivity);
			}
			mWhatIsOnView.updateInterface();
			return mWhatIsOnView;
		case 13:
			if (mEventsInChannelView == null) {
				mEventsInChannelView = new EventsInChannelView(mMainActivity);
			}
			mEventsInChannelView.updateInterface();
			return mEventsInChannelView;
		case 14:
			if (mStoryView == null) {
				mStoryView = new NewsGridViewNew(mMainActivity);
			}
			mStoryView.onUpdateInterface();
			return mStoryView;
		case 15:
			if (mNewsDisplayView == null) {
				mNewsDisplayView = new NewsDisplayView(mMainActivity);
			}
			mNewsDisplayView.onUpdateInterface();
			return mNewsDisplayView;
		default:
			return null;
		}
	}

	/**
	 * Rebuilds the list from one stored string. saveSearchHistory writes the entries last to
	 * first, each followed by the separator, so reading the split pieces from the end restores the
	 * original order. For example, [a, b] is stored as b, separator, a, separator; split gives [b,
	 * a] (String.split drops the trailing empty piece), and the reverse loop adds a then b. A
	 * search term that contains the separator text comes back as several entries.
	 */
	public static void loadSearchHistory() {
		mSearchHistory.clear();
		String temp = mMainDatabase.loadSearch();
		if (temp != null) {
			String[] searchHistory = temp.split(";;;MAYDAY;;;");
			for (int j = searchHistory.length - 1; j >= 0; j--) {
				mSearchHistory.add(searchHistory[j]);
			}
		}
	}

	/**
	 * Writes the entries in reverse list order so loadSearchHistory can restore them by reading in
	 * reverse.
	 */
	public static void saveSearchHistory() {
		StringBuilder searchHistoryString = new StringBuilder();
		for (int j = mSearchHistory.size() - 1; j >= 0; j--) {
			String searchString = mSearchHistory.get(j);
			searchHistoryString.append(searchString).append(";;;MAYDAY;;;");
		}
		mMainDatabase.saveSearch(searchHistoryString.toString());
	}

	/**
	 * Moves each hidden channel's schedule from a main day into that day's slot in
	 * mHiddenDaySchedules, for the first three days only. The size checks skip days that are not
	 * loaded.
	 */
	public static void removeHiddenChannels() {
		for (int i = 0; i < 3; i++) {
			if (mDaySchedules.size() > i && mHiddenDaySchedules.size() > i) {
				for (Iterator<ChannelSchedule> iter = mDaySchedules.get(i).channelSchedules
						.iterator(); iter.hasNext();) {
					ChannelSchedule cs = iter.next();
					if (cs.channel.isHide) {
						mHiddenDaySchedules.get(i).channelSchedules.add(cs);
						iter.remove();
					}
				}
			}
		}
	}

	/**
	 * Hidden channels of the fourth day are simply dropped; there is no slot to recover them from.
	 */
	public static void removeHiddenChannelsAhead() {
		if (mDayScheduleAhead != null) {
			for (Iterator<ChannelSchedule> iter = mDayScheduleAhead.channelSchedules
					.iterator(); iter.hasNext();) {
				ChannelSchedule cs = iter.next();
				if (cs.channel.isHide) {
					iter.remove();
				}
			}
		}
	}

	/**
	 * Puts every hidden schedule back at the end of its day's list, emptying the hidden slots; the
	 * day's order is then lost until sortChannels runs again.
	 */
	public static void recoverHiddenChannels() {
		for (int i = 0; i < 3; i++) {
			if (mDaySchedules.size() > i && mHiddenDaySchedules.size() > i) {
				for (Iterator<ChannelSchedule> iter = mHiddenDaySchedules
						.get(i).channelSchedules.iterator(); iter.hasNext();) {
					ChannelSchedule hidecs = iter.next();
					mDaySchedules.get(i).channelSchedules.add(hidecs);
					iter.remove();
				}
			}
		}
	}

	/**
	 * Relies on ChannelSchedule's natural ordering; day 0's order then fixes the indexes used by
	 * the favourites list and getCurrentAndNextShowInChannel.
	 */
	public static void sortChannels() {
		for (DaySchedule ds : mDaySchedules) {
			Collections.sort(ds.channelSchedules);
		}
	}

	/**
	 * Get whole channel object by channel id
	 * 
	 * @param channelId
	 * @return channel
	 */
	public static Channel getChannelInGlobalById(final int channelId) {
		// Returns the first match in day order, so when a channel appears in several days the
		// earliest day's Channel object is the one returned; null when no day has the id.
		for (DaySchedule ds : mDaySchedules) {
			ChannelSchedule cs = ds.getChannelScheduleById(channelId);
			if (cs != null) {
				return cs.channel;
			}
		}
		return null;
	}

	/**
	 * Jumps the guide to today at the current hour rounded down to an even hour, for example 15
	 * becomes 14.
	 */
	public static void gotoNow() {
		currentViewDay = 0;
		currentViewHour = new GregorianCalendar().get(GregorianCalendar.HOUR_OF_DAY);
		if ((currentViewHour & 1) != 0) {
			currentViewHour--;
		}
		mMatrixPager.setCurrentMatrix(currentViewDay, currentViewHour);
	}

	/**
	 * Keeps mLastSearchResults holding future or still-running events whose title contains the
	 * query, case-insensitively. Queries shorter than three characters clear the results.
	 * Repeating the same query recomputes nothing beyond the dedup.
	 */
	public static void applySearch(final String name) {
		long currentTime = System.currentTimeMillis();
		// Trimming and lower-casing here means queries that differ only in case or outer spaces
		// count as the same search.
		String newSearch = name.trim().toLowerCase(Locale.US);
		if (newSearch.length() >= 3) {
			// new search keyword
			if (!newSearch.equals(mLastSearch)) {
				// A query that contains the last one can only match a subset of its results, so
				// those results are filtered instead of rescanning every event: "new" then "news"
				// filters, while "news" then "new" rescans, since "new" does not contain "news".
				if (mLastSearch != null && newSearch.contains(mLastSearch)) {
					// fast search from last search result
					Log.d("", "fast search");
					mLastSearch = newSearch;
					// iterate last search result
					for (Iterator<Event> iter = mLastSearchResults.iterator(); iter
							.hasNext();) {
						Event e = iter.next();
						// Also drops events that have ended since the last search, so the narrowed
						// list matches what a fresh scan would give.
						if ((e.timeEnd <= currentTime)
								|| !e.title.toLowerCase(Locale.US).contains(
										newSearch)) {
							iter.remove();
						}
					}
				} else {
					// search from scratch
					Log.d("", "normal search");
					mLastSearch = newSearch;
					mLastSearchResults.clear();
					for (DaySchedule ds : mDaySchedules) {
						for (ChannelSchedule cs : ds.channelSchedules) {
							for (Event e : cs.events) {
								if ((e.timeEnd > currentTime)
										&& e.title.toLowerCase(Locale.US)
												.contains(newSearch)) {
									mLastSearchResults.add(e);
								}
							}
						}
					}
				}
			}
		} else {
			// search keyword is too short, clear last search result
			mLastSearch = null;
			mLastSearchResults.clear();
		}
		// The same airing can be listed under more than one day, which is why the results are
		// deduplicated after both kinds of search.
		dedupSearchResult();
		Log.d("", "" + mLastSearchResults.size());
	}

	/**
	 * Rebuilds mLastSearchResults from scratch for currentFindCategory, skipping events that have
	 * already ended.
	 */
	public static void applyCategory() {
		long currentTime = System.currentTimeMillis();

		mLastSearchResults.clear();
		// category 1 lists events that have a reminder
		if (currentFindCategory == 1) {
			for (DaySchedule ds : mDaySchedules) {
				for (ChannelSchedule cs : ds.channelSchedules) {
					for (Event e : cs.events) {
						if ((e.timeEnd > currentTime) && e.reminderId > 0) {
							mLastSearchResults.add(e);
						}
					}
				}
			}
		} else {
			// Any other value is compared to the category code that analysisDayScheduleFromNet
			// stored on each event.
			for (DaySchedule ds : mDaySchedules) {
				for (ChannelSchedule cs : ds.channelSchedules) {
					for (Event e : cs.events) {
						if ((e.timeEnd > currentTime)
								&& e.category == currentFindCategory) {
							mLastSearchResults.add(e);
						}
					}
				}
			}
		}
		dedupSearchResult();
		Log.d("", "" + mLastSearchResults.size());
	}

	// make sure day schedule channels are all same
	private static void balanceChannels() {
		// Drops from each day any channel schedule that another day lacks, using
		// ChannelSchedule.equals; this lets the other methods use the same index for the same
		// channel in every day. Days are checked in turn against the current contents of the
		// others, so a removal on an early day affects the checks for later days.
		int dayLength = mDaySchedules.size();
		for (int i = 0; i < dayLength; i++) {
			DaySchedule ds = mDaySchedules.get(i);
			for (Iterator<ChannelSchedule> iter = ds.channelSchedules
					.iterator(); iter.hasNext();) {
				ChannelSchedule cs = iter.next();

				boolean isMissing = false;

				for (int j = 0; j < dayLength; j++) {
					if ((j != i)
							&& !mDaySchedules.get(j).channelSchedules
									.contains(cs)) {
						isMissing = true;
						break;
					}
				}

				if (isMissing) {
					iter.remove();
				}
			}
		}
	}

	/**
	 * Sorting by Event's natural order puts equal events next to each other, so comparing each
	 * event only with the one before it is enough to remove repeats; equal events that do not sort
	 * next to each other would stay.
	 */
	private static void dedupSearchResult() {
		Collections.sort(mLastSearchResults);
		Event lastEvent = null;
		for (Iterator<Event> iter = mLastSearchResults.iterator(); iter
				.hasNext();) {
			Event currentEvent = iter.next();
			if (currentEvent.equals(lastEvent)) {
				lastEvent = currentEvent;
				iter.remove();
			} else {
				lastEvent = currentEvent;
			}
		}
	}

	/**
	 * Needs at least one loaded day, and gives positions in day 0 after hiding and sorting, which
	 * is the order loadDaySchedules calls it in.
	 */
	public static void refreshFavouriteChannelsIndex() {
		mFavouriteChannelsIndexArray.clear();
		int tempIndex = 0;
		for (ChannelSchedule channelSchedule : mDaySchedules.get(0).channelSchedules) {
			if (channelSchedule.channel.isFavorite) {
				mFavouriteChannelsIndexArray.add(tempIndex);
			}
			tempIndex++;
		}
	}

	/**
	 * Collects every event of selectedChannel from all loaded days into mEventsInChannel, sorted,
	 * with adjacent equal events removed in the same way as dedupSearchResult.
	 */
	public static void applyChannel() {
		mEventsInChannel.clear();

		for (DaySchedule ds : mDaySchedules) {
			for (ChannelSchedule cs : ds.channelSchedules) {
				if (cs.channel.equals(selectedChannel)) {
					for (Event e : cs.events) {
						mEventsInChannel.add(e);
					}
				}
			}
		}

		Collections.sort(mEventsInChannel);
		Event lastEvent = null;
		for (Iterator<Event> iter = mEventsInChannel.iterator(); iter.hasNext();) {
			Event currentEvent = iter.next();
			if (currentEvent.equals(lastEvent)) {
				lastEvent = currentEvent;
				iter.remove();
			} else {
				lastEvent = currentEvent;
			}
		}
	}

	/**
	 * Returns the position in the channel's day-0 event list of the event running now, with both
	 * ends inclusive. It also returns 0 when no event is running or the channel is not found,
	 * which cannot be told apart from the first event.
	 */
	public static int getCurrentShowIndexInChannel(Channel channel) {
		Long currentTime = System.currentTimeMillis();
		for (ChannelSchedule cs : mDaySchedules.get(0).channelSchedules) {
			if (cs.channel.equals(channel)) {
				int index = -1;
				for (Event e : cs.events) {
					index++;
					if (e.timeStart <= currentTime && e.timeEnd >= currentTime) {
						return index;
					}
				}
			}
		}

		return 0;
	}

	/**
	 * index is a position in day 0's channel list; the same index is used for day 1, which relies
	 * on balanceChannels and sortChannels giving both days the same channels in the same order.
	 * Returns null when no days are loaded.
	 */
	public static Event[] getCurrentAndNextShowInChannel(int index) {
		Event[] eventArray = new Event[2];
		boolean find = false;

		Long currentTime = System.currentTimeMillis();
		if (mDaySchedules.size() > 0) {
			ChannelSchedule cs = mDaySchedules.get(0).channelSchedules.get(index);

			for (Event e : cs.events) {
				if (!find) {
					// The first event containing the current time wins, so when one show ends
					// exactly as the next starts, the ending show is taken as current and the
					// starting one as next.
					if (e.timeStart <= currentTime && e.timeEnd >= currentTime) {
						eventArray[0] = e;
						find = true;
					}
				} else {
					eventArray[1] = e;
					break;
				}
			}
			// When the current show is last in today's list, or no current show was found, the
			// next show comes from day 1. Its first event is skipped if it is the current airing
			// also listed under the next day.
			if (eventArray[1] == null) {
				// look for the next show in the next day
				if (mDaySchedules.size() > 1) {
					cs = mDaySchedules.get(1).channelSchedules.get(index);
					for (Event e : cs.events) {
						if (!e.equals(eventArray[0])) {
							eventArray[1] = e;
							break;
						}
					}
				}
			}
		} else {
			return null;
		}

		return eventArray;
	}

	/**
	 * The zip code is appended to the path as given, without encoding; the answer is the raw
	 * response body from LukeNet.
	 */
	public static String fetchProvidersByZip(String zip) {
		String url = "http://mobilelistings.tvguide.com/Listingsweb/ws/rest/serviceproviders/zipcode/"
				+ zip + "?formattype=json";
		return LukeNet.getHTMLGet(url, null, null);
	}

	/**
	 * Parses the provider list with Gson and keeps every broadcast provider, plus cable providers
	 * that have at least one device with flag 1; providers of any other type are left out. Null
	 * input from Gson gives an empty list.
	 */
	public static ArrayList<Provider> analyseProvidersLimit(String htmlString) {
		ArrayList<Provider> _provider = new ArrayList<Provider>();
		List<com.mivedex.usatvguide.model.Provider> providers = null;
		Type tokenType = new TypeToken<List<com.mivedex.usatvguide.model.Provider>>() {
		}.getType();
		providers = new Gson().fromJson(htmlString, tokenType);
		if (providers != null) {
			Log.d("provider count limited", "" + providers.size());
			for (com.mivedex.usatvguide.model.Provider provider : providers) {
				if (provider.type == com.mivedex.usatvguide.model.Provider.ProviderType.broadcast) {
					Provider oldProvider = convertFromNewProviderToOldProvider(provider);
					_provider.add(oldProvider);
				} else if (provider.type == com.mivedex.usatvguide.model.Provider.ProviderType.cable) {
					for (com.mivedex.usatvguide.model.Provider.Device d : provider.devices) {
						Log.d("cable deviceFlag", "" + d.deviceFlag);
						if (d.deviceFlag == 1) {
							Provider oldProvider = convertFromNewProviderToOldProvider(provider);
							_provider.add(oldProvider);
							break;
						}
					}
				}
			}
		}
		return _provider;
	}

	/**
	 * Copies a parsed provider into the Provider type used by the rest of the app, with type codes
	 * 0 for broadcast, 1 for cable and 2 for satellite; any other type keeps the default type.
	 */
	private static Provider convertFromNewProviderToOldProvider(
			com.mivedex.usatvguide.model.Provider p) {
		Provider provider = new Provider();
		provider.id = String.valueOf(p.id);
		switch (p.type) {
		case broadcast:
			provider.type = 0;
			break;
		case cable:
			provider.type = 1;
			break;
		case satellite:
			provider.type = 2;
			break;
		default:
			break;
		}
		provider.name = p.name;
		// For non-broadcast providers the first device with flag 1 supplies subId and
		// additionalInfo, so subId is then always "1"; with no such device both fields keep their
		// defaults.
		if (p.type != com.mivedex.usatvguide.model.Provider.ProviderType.broadcast) {
			for (com.mivedex.usatvguide.model.Provider.Device d : p.devices) {
				if (d.deviceFlag == 1) {
					provider.subId = String.valueOf(d.deviceFlag);
					provider.additionalInfo = d.deviceName;
					break;
				}
			}
		} else {
			// Broadcast providers take their first device, so they need at least one device in the
			// list.
			provider.subId = String.valueOf(p.devices.get(0).deviceFlag);
			provider.additionalInfo = p.devices.get(0).deviceName;
		}
		return provider;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "onCreate");
		// Published before anything else so other code can reach the application through INSTANCE.
		INSTANCE = this;

		// Load in-memory data and static info from local database.
		mMainSettings.load(this);
		// The database has to exist before the channels, logos and reminders below are read from
		// it.
		mMainDatabase = new MainDatabase(this);
		mCurrentShown = 0;
		mShownStack = new Stack<Integer>();
		mAnimationStack = new Stack<Integer>();
		mDaySchedules = new ArrayList<DaySchedule>();
		mHiddenDaySchedules = new ArrayList<DaySchedule>();
		// Exactly three hidden slots, one for each of the days loadDaySchedules keeps.
		for (int i = 0; i < 3; i++) {
			mHiddenDaySchedules.add(new DaySchedule());
		}
				
		mRSSFeed = new RSSFeed();
		mNewsQuantity = 0;
		mSelectedNewsIndex = 0;
		mNewsPicturesMemory = new BitmapMemoryCache(8);

		mChannelsInDB = new ArrayList<Channel>();
		// Stored channels carry the user's channel settings, applied to each freshly loaded guide.
		mChannelsInDB.addAll(mMainDatabase.loadChannels());
		mMainDatabase.loadIcons(mLogos);

		mDayScheduleAhead = null;

		mReminders = new Reminders();
		// Old reminders are deleted from the database before they are loaded, so the in-memory set
		// starts without them.
		mMainDatabase.clearOldReminders(System.currentTimeMillis());
		mReminders.setReminders(mMainDatabase.loadReminders());
		mReminders.setSeriesReminders(mMainDatabase.loadSeriesReminders());

		// Pixel values are read once here and shared as statics by the views.
		m1dptopx = getResources().getDimensionPixelSize(
				R.dimen.CellBorderWidth);
		mCategoryIndicatorWidth = getResources().getDimensionPixelSize(
				R.dimen.CategoryIndicatorWidth);
		mDividerColor = getResources().getColor(R.color.NormalDivider);

		// Fallback logo for channels whose icon is missing or too small, used by
		// analysisDayScheduleFromNet and getAllIcons.
		dummyIcon = new BitmapDrawable(
				getResources(),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.logo_dummy));
		dummyBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.loading);
	}

	/**
	 * Tears down what initActivity set up: marks the activity unavailable, closes the database and
	 * disk cache, releases and clears the cached views and drops the activity reference. When no
	 * load is running, it then queues a request to the service to set series reminders for the day
	 * ahead.
	 */
	public void release() {
		isActivityGuideShown = false;
		// Cleared first, so code that checks isMainActivityAvailable stops using the activity
		// before its views are released.
		setMainActivityAvailable(false);
		mMainDatabase.closeDB();
		if (mMainView != null) {
			mMainView.destroyAd();
			mMainView.release();
			mMainView = null;
		}
		if (mSplashView != null) {
			mSplashView.release();
			mSplashView = null;
		}
		if (mSettingsView != null) {
			mSettingsView.release();
			mSettingsView = null;
		}
		if (mErrorView != null) {
			mErrorView.release();
			mErrorView = null;
		}
		if (mFindView != null) {
			mFindView.release();
			mFindView = null;
		}
		if (mNewsDisplayView != null) {
			mNewsDisplayView = null;
		}
		if (mStoryView != null) {
			mStoryView = null;
		}
		if (mSearchView != null) {
			mSearchView.release();
			mSearchView = null;
		}
		if (mEventsListView != null) {
			mEventsListView.release();
			mEventsListView = null;
		}
		if (mChannelsListView != null) {
			mChannelsListView.release();
			mChannelsListView = null;
		}
		if (mProgramInfoView != null) {
			mProgramInfoView.release();
			mProgramInfoView = null;
		}
		if (mHourPickView != null) {
			mHourPickView.release();
			mHourPickView = null;
		}
		if (mWhatIsOnView != null) {
			mWhatIsOnView.release();
			mWhatIsOnView = null;
		}
		if (mEventsInChannelView != null) {
			mEventsInChannelView.release();
			mEventsInChannelView = null;
		}
		if (mMatrixPager != null) {
			mMatrixPager.release();
			mMatrixPager = null;
		}
		if (mMainActivity != null) {
			mMainActivity = null;
		}
		mNewsPicturesDisk.close();
		// The request is skipped while a load is running.
		if (!MainApplication.isLoading()) {
			MainService.addRequest(new LukeRequest(
					"REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD"));
			startService(new Intent(this, MainService.class));
		}
	}

	/**
	 * Binds a new activity after onCreate has run. It opens the disk picture cache, resets
	 * navigation, builds the main and sidebar views, clears the listed cached views so getView
	 * builds new ones for this activity, resets news and search state, and finally marks the
	 * activity available.
	 */
	public void initActivity(MainActivity activity) {
		mMainActivity = activity;
		mNewsPicturesDisk = new BitmapDiskCache(this,
				1, 1024 * 1024 * 16);

		CategoryColors.loadHighlightEnabled();

		mCurrentShown = 0;
		mShownStack.clear();
		mAnimationStack.clear();
		mMainView = new MainView(mMainActivity);
		mSidebarView = new SidebarView(mMainActivity);
		mMainView.showSidebarView(mSidebarView, -1);

		mSplashView = null;
		mSettingsView = null;
		mErrorView = null;
		mFindView = null;
		mSearchView = null;
		mMatrixPager = null;
		mWhatIsOnView = null;
		mEventsListView = null;
		mEventsInChannelView = null;

		mRSSFeed = new RSSFeed();
		mNewsQuantity = 0;
		mSelectedNewsIndex = 0;

		// Whether a calendar is available is checked again for each activity.
		isCalendarAvailable = new LukeCalendar(this).isGoogleCalendarAvailable();

		mLastSearch = null;
		mLastSearchResults = new ArrayList<Event>();
		mEventsInChannel = new ArrayList<Event>();

		mSearchHistory = new ArrayList<String>();
		// mSearchHistory has to be created just before this, because loadSearchHistory clears and
		// fills that list.
		loadSearchHistory();
		mSearchHistoryAdapter = new ArrayAdapter<String>(mMainActivity,
				android.R.layout.select_dialog_item);

		// Realigns the page size and current view hour for the new activity's screen width.
		updateHoursPerPage();
		setMainActivityAvailable(true);
	}

	/**
	 * Loads today and the next two days into mDaySchedules, reusing days already held and reading
	 * each missing day from the database, or from the network when it is not stored. It returns
	 * false without loading when a load is already running, when no zip code or provider is set,
	 * or after the sixth failure, and sends a broadcast for the last two cases. On success it
	 * applies the channel settings, hides, sorts and sets reminders, starts the icon download and
	 * broadcasts completion. isVisible only controls the splash progress messages.
	 */
	public boolean loadDaySchedules(boolean isVisible) {
		Log.d(TAG, "loadDaySchedules1");
		// The check and the set below are two separate locked steps, not one atomic test-and-set.
		if (MainApplication.isLoading()) {
			return false;
		}
		MainApplication.setLoading(true);
		MainApplication.setLoaded(false);
		retryCount = 0;

		// Keys are the day's date as yyyyMMdd, so deleteOldGuides gets today's key.
		GregorianCalendar gc = LukeTime.getBeginingOfDay();
		String key = DateFormatUtil.format(gc, null, "yyyyMMdd");
		mMainDatabase.deleteOldGuides(key);
		 
		// drop cached days that are before today
		if (mDaySchedules.size() > 0) {
			// Hidden channels go back into their days before any days are dropped, because the
			// hidden slots are matched by index and would line up with the wrong day once the list
			// shifts.
			recoverHiddenChannels();
			while (mDaySchedules.size() > 0 && !mDaySchedules.get(0).date.equals(key)) {
				mDaySchedules.remove(0);
			}
		}
		
		// Each day already held sends two splash messages, the same number a loaded day sends
		// below, so the splash gets the same number of messages however many days were cached.
		int existedDay = mDaySchedules.size();
		for (int i = 0; i < existedDay; i++) {
			if (isVisible) {
				notifySplash();
				notifySplash();
			}
		}

		Log.d(TAG, "loadDaySchedules2");

		if (mMainSettings.zipcode == null
				|| mMainSettings.providerId == null) {
			setLoaded(false);
			setLoading(false);
			sendBroadcast(new Intent("com.mivedex.usatvguide.activity.notinitialized"));
			return false;
		}

		// Loading starts with the first day not held, for example at day 2 when two days were
		// kept.
		gc = LukeTime.getBeginingOfDay(existedDay);
		key = DateFormatUtil.format(gc, null, "yyyyMMdd");
		for (int i = existedDay; i < 3; i++) {
			Log.d(TAG, "loadDaySchedules3:" + i);
			String message = mMainDatabase.loadGuide(key);
			boolean isFromDB = true;
			// Retries the download until it returns text; each null answer counts toward the
			// shared retry limit.
			while (message == null) {
				Log.d(TAG, "loadDaySchedules4");
				isFromDB = false;
				String url = "http://mobilelistings.tvguide.com/Listingsweb/ws/rest/schedules/%1$s/start/%2$d/duration/1440";
				String tempurl = String.format(url, mMainSettings.providerId,
						gc.getTimeInMillis() / 1000);
				ArrayList<BasicNameValuePair> queries = new ArrayList<BasicNameValuePair>();
				queries.add(new BasicNameValuePair("ChannelFields",
						"Name,FullName,Number,SourceId"));
				queries.add(new BasicNameValuePair("ScheduleFields",
						"ProgramId,EndTime,StartTime,Title,AiringAttrib,CatId"));
				queries.add(new BasicNameValuePair("formattype", "json"));
				queries.add(new BasicNameValuePair("disableChannels", "music,ppv,24hr"));
				message = LukeNet.getHTMLGet(tempurl, null, queries);
				if (message == null) {
					if (++retryCount > 5) {
						setLoaded(false);
						setLoading(false);
						sendBroadcast(new Intent("com.mivedex.usatvguide.activity.loadingfailed"));
						return false;
					}
				}
			}
			Log.d(TAG, message);

			if (isVisible) {
				notifySplash();
			}

			DaySchedule ds = null;
			// Stored guides are read with DaySchedule.valueOf, and network answers with the JSON
			// parser; only network results are saved back.
			if (isFromDB) {
				ds = DaySchedule.valueOf(message);
			} else {
				ds = analysisDayScheduleFromNet(key, message);
			}

			if (ds != null) {
				mDaySchedules.add(ds);
				if (!isFromDB) {
					mMainDatabase.saveGuide(key, ds.toString());
				}
			} else {
				if (++retryCount > 5) {
					setLoaded(false);
					setLoading(false);
					sendBroadcast(new Intent("com.mivedex.usatvguide.activity.loadingfailed"));
					return false;
				} else {
					// A parse failure drops the stored guide for this key and repeats the same
					// day; continue skips the date step below, so gc and key still point at that
					// day.
					i--;
					mMainDatabase.deleteOneGuide(key);
					continue;// Retry the same day.
				}
			}

			if (isVisible) {
				notifySplash();
			}
			// Moves to the next day's date and key for the next pass.
			gc.add(GregorianCalendar.DATE, 1);
			key = DateFormatUtil.format(gc, null, "yyyyMMdd");
		}
		
		// force all days having same channels
		balanceChannels();

		// Channel settings are applied before hiding, because removeHiddenChannels reads isHide.
		applyChannelsCustomization();
		removeHiddenChannels();
 
		// Sorting comes after hiding, and the favourite positions after sorting, so they index the
		// visible, ordered list of day 0.
		sortChannels();
		refreshFavouriteChannelsIndex();
		if (isVisible) {
			notifySplash();
		}

		// Clear outdated reminders.
		mMainDatabase.clearOldReminders(System.currentTimeMillis());
		mReminders.clearOldReminders();
		if (isVisible) {
			notifySplash();
		}

		// Add reminders for upcoming events of the reminded series.
		LukeCalendar lc = new LukeCalendar(this);
		long currentTime = System.currentTimeMillis();
		// For each reminded series, every upcoming event gets a calendar reminder unless one is
		// already recorded; a positive id from the calendar is stored in memory and in the
		// database. Each matching event is also marked as a series reminder.
		for (int seriesId : mReminders.getSeriesReminders()) {
			for (DaySchedule ds : mDaySchedules) {
				for (ChannelSchedule cs : ds.channelSchedules) {
					Channel c = cs.channel;
					for (Event e : cs.events) {
						if ((e.seriesId == seriesId)
								&& e.timeStart > currentTime) {
							e.reminderId = mReminders.getReminderIdByEvent(e);
							if (e.reminderId == 0) {
								e.reminderId = lc.addReminder(e.title, "",
										c.name, e.timeStart, e.timeEnd,
										mMainSettings.reminderAdvanceMinutes);
								if (e.reminderId > 0) {
									Reminder r = new Reminder();
									r.eventId = e.id;
									r.id = e.reminderId;
									r.startTime = e.timeStart;
									mReminders.addReminder(r);
									mMainDatabase.saveReminder(r);
								}
							}
							e.isSeriesReminder = true;
						}
					}
				}
			}
		}

		// Set reminder id for events
		for (DaySchedule ds : mDaySchedules) {
			// Sets reminder ids on every event, including the series events handled above, from
			// the reminders now in memory.
			for (ChannelSchedule cs : ds.channelSchedules) {
				for (Event e : cs.events) {
					e.reminderId = mReminders.getReminderIdByEvent(e);
				}
			}
		}

		if (isVisible) {
			notifySplash();
		}
		
		// Logos are downloaded on a separate thread so the load can finish without waiting for the
		// network.
		new Thread() {
			@Override
			public void run() {
				getAllIcons();
			}
		}.start();
		
		// Loaded is set before loading is cleared, so no moment shows both flags false after
		// success.
		setLoaded(true);
		setLoading(false);
		sendBroadcast(new Intent("com.mivedex.usatvguide.widget.normal.refresh"));
		// The stack and list widget refreshes are sent only on API level 11 and above.
		if(Build.VERSION.SDK_INT >= 11) {
			sendBroadcast(new Intent("com.mivedex.usatvguide.widget.stack.refresh"));
			sendBroadcast(new Intent("com.mivedex.usatvguide.widget.list.refresh"));
		}
		sendBroadcast(new Intent("com.mivedex.usatvguide.activity.loadingcomplete"));	
		return true;
	}

	/**
	 * To apply channel customization from DB(number, favourite, hidden)
	 */
	private void applyChannelsCustomization() {
		// Only day 0's Channel objects are updated; other days see the change only where they hold
		// the same Channel instance, as they do when analysisDayScheduleFromNet reused a channel
		// through getChannelInGlobalById.
		if (mDaySchedules.size() > 0) {
			for (Channel c : mChannelsInDB) {
				for (ChannelSchedule cs : mDaySchedules.get(0).channelSchedules) {
					if (c.equals(cs.channel)) {
						cs.channel.customNumber = c.customNumber;
						cs.channel.isFavorite = c.isFavorite;
						cs.channel.isHide = c.isHide;
					}
				}
			}
		}
	}

	/**
	 * To apply channel customization from DB(number, favourite, hidden)
	 */
	private void applyChannelsCustomizationAhead() {
		// Same copy as applyChannelsCustomization, applied to the fourth day's channels.
		if (mDayScheduleAhead != null) {
			for (Channel c : mChannelsInDB) {
				for (ChannelSchedule cs : mDayScheduleAhead.channelSchedules) {
					if (c.equals(cs.channel)) {
						cs.channel.customNumber = c.customNumber;
						cs.channel.isFavorite = c.isFavorite;
						cs.channel.isHide = c.isHide;
					}
				}
			}
		}
	}

	/**
	 * Makes sure mDayScheduleAhead holds the day three days after today, keeping it if it is
	 * already that day. It reads the day from the database or the network with the same retry
	 * limit as loadDaySchedules, then applies the channel settings and drops hidden channels. It
	 * returns false without a zip code or provider, or after the sixth failure.
	 */
	public boolean loadDayScheduleAhead() {
		retryCount = 0;

		GregorianCalendar gc = LukeTime.getBeginingOfDay();
		String key = DateFormatUtil.format(gc, null, "yyyyMMdd");
		mMainDatabase.deleteOldGuides(key);

		// Offset 3 is the day right after the three days in mDaySchedules.
		gc = LukeTime.getBeginingOfDay(3);
		key = DateFormatUtil.format(gc, null, "yyyyMMdd");
		if (mDayScheduleAhead != null) {
			if (mDayScheduleAhead.date.equals(key)) {
				return true;
			} else {
				mDayScheduleAhead = null;
			}
		}

		if (mMainSettings.zipcode == null
				|| mMainSettings.providerId == null) {
			return false;
		}

		// Runs again after a parse failure, which deletes the stored guide for the key before the
		// next pass.
		while (mDayScheduleAhead == null) {
			String message = mMainDatabase.loadGuide(key);
			boolean isFromDB = true;
			while (message == null) {
				isFromDB = false;
				String url = "http://mobilelistings.tvguide.com/Listingsweb/ws/rest/schedules/%1$s/start/%2$d/duration/1440";
				String tempurl = String
						.format(url, mMainSettings.providerId, gc
								.getTimeInMillis() / 1000);
				ArrayList<BasicNameValuePair> queries = new ArrayList<BasicNameValuePair>();
				queries.add(new BasicNameValuePair("ChannelFields",
						"Name,FullName,Number,SourceId"));
				queries.add(new BasicNameValuePair("ScheduleFields",
						"ProgramId,EndTime,StartTime,Title,AiringAttrib,CatId"));
				queries.add(new BasicNameValuePair("formattype", "json"));
				queries.add(new BasicNameValuePair("disableChannels", "music,ppv,24hr"));
				message = LukeNet.getHTMLGet(tempurl, null, queries);
				if (message == null) {
					if (++retryCount > 5) {
						return false;
					}
				}
			}
			Log.d(TAG, message);

			if (isFromDB) {
				mDayScheduleAhead = DaySchedule.valueOf(message);
			} else {
				mDayScheduleAhead = analysisDayScheduleFromNet(key, message);
			}
			
			if (mDayScheduleAhead != null) {
				if (!isFromDB) {
					mMainDatabase.saveGuide(key, mDayScheduleAhead.toString());
				}
				// Settings are applied before the hidden channels are removed, because removal
				// reads isHide.
				applyChannelsCustomizationAhead();
				removeHiddenChannelsAhead();
				return true;
			} else {
				retryCount++;
				mMainDatabase.deleteOneGuide(key);
				if (retryCount > 5) {
					return false;
				}
			}
		}

		return false;
	}

	/**
	 * Adds series reminders for the fourth day in the same way loadDaySchedules does for the first
	 * three, but without the future-start check and also recording the channel id on each new
	 * reminder. Returns false when that day cannot be loaded.
	 */
	public boolean setSeriesReminderAhead() {
		Log.d(TAG, "setSeriesReminderAhead");
		if (loadDayScheduleAhead()) {
			mMainDatabase.clearOldReminders(System.currentTimeMillis());
			mReminders.clearOldReminders();

			LukeCalendar lc = new LukeCalendar(this);

			for (int seriesId : mReminders.getSeriesReminders()) {
				for (ChannelSchedule cs : mDayScheduleAhead.channelSchedules) {
					Channel c = cs.channel;
					for (Event e : cs.events) {
						if (e.seriesId == seriesId) {
							e.reminderId = mReminders.getReminderIdByEvent(e);
							if (e.reminderId == 0) {
								e.reminderId = lc.addReminder(e.title, "",
										c.name, e.timeStart, e.timeEnd,
										mMainSettings.reminderAdvanceMinutes);
								if (e.reminderId > 0) {
									Reminder r = new Reminder();
									r.channelId = e.channel.id;
									r.eventId = e.id;
									r.id = e.reminderId;
									r.startTime = e.timeStart;
									mReminders.addReminder(r);
									mMainDatabase.saveReminder(r);
								}
							}
							e.isSeriesReminder = true;
						}
					}
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Loads the fourth day and, for each event of the given series there, cancels its calendar
	 * reminder, removes it from memory and the database, and clears the event's reminder marks.
	 * Returns false when that day cannot be loaded.
	 */
	public boolean cancelSeriesReminderAhead(int seriesId) {
		Log.d(TAG, "cancelSeriesReminderAhead" + seriesId);
		if (loadDayScheduleAhead()) {
			LukeCalendar lc = new LukeCalendar(this);
			
			for (ChannelSchedule cs : mDayScheduleAhead.channelSchedules) {
				for (Event e : cs.events) {
					if (e.seriesId == seriesId) {
						// The reminder id is looked up again rather than trusted from the event,
						// since the day may have just been reloaded.
						e.reminderId = mReminders.getReminderIdByEvent(e);
						if (e.reminderId > 0) {
							Reminder r = mReminders.getReminderByEvent(e);
							lc.cancelReminder(e.reminderId);
							mReminders.removeReminder(r);
							mMainDatabase.deleteOneReminder(e.channel.id, e.id,
									e.timeStart);
							e.reminderId = 0;
						}
						e.isSeriesReminder = false;
					}
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Analyse json string to daySchedule object
	 * 
	 * @param key
	 *            date as the key
	 * @param htmlString
	 *            json string
	 * @return DaySchedule object, or null if parsing fails
	 */
	public DaySchedule analysisDayScheduleFromNet(String key, String htmlString) {
		// Formats event times as yyyyMMddHHmm in the device's default time zone.
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
		DaySchedule daySchedule = new DaySchedule();

		daySchedule.date = key;
		ChannelSchedule cs = null;
		
		// With null input the result is a day with no channels, not null.
		if (htmlString != null) {
			try {
				List<ChannelScheduleResponse> channelSchedules = null;
				Type tokenType = new TypeToken<List<ChannelScheduleResponse>>() {}.getType();
				channelSchedules = new Gson().fromJson(htmlString, tokenType);

				// temp holds the last channel id handled, so consecutive entries for the same
				// channel reuse cs without searching again.
				int temp = 0;
				for (ChannelScheduleResponse channelSchedule : channelSchedules) {

					// Find this channel if it is new, add it to day
					// schedule.
					int channelId = channelSchedule.mChannelResponse.mSourceId;
					if (channelId != temp) {
						cs = daySchedule.getChannelScheduleById(channelId);
						if (cs == null) {
							cs = new ChannelSchedule();
							daySchedule.channelSchedules.add(cs);
						}

						// A channel already known in a loaded day is shared as the same object;
						// otherwise the schedule's own channel is filled in from the response.
						Channel c = getChannelInGlobalById(channelId);
						if (c != null) {
							cs.channel = c;
						} else {
							cs.channel.id = channelId;
							cs.channel.customNumber = channelSchedule.mChannelResponse.mNumber;
							BitmapDrawable icon = mLogos.get(cs.channel.id);
							if (icon == null) {
								cs.channel.iconBitmap = dummyIcon;
							} else {
								// Logos no wider than 5 pixels are replaced with the dummy icon.
								if (icon.getIntrinsicWidth() > 5) {
									cs.channel.iconBitmap = icon;
								} else {
									cs.channel.iconBitmap = dummyIcon;
								}
							}
							cs.channel.name = channelSchedule.mChannelResponse.mName;
						}
						temp = channelId;
					}

					for (com.mivedex.usatvguide.model.ChannelScheduleResponse.ProgramResponse schedule : channelSchedule.mProgramResponseList) {
						Event event = new Event();
						event.id = schedule.mProgramId;// Use programId as
														// real id.
						event.title = schedule.mTitle;
						// The response gives times in seconds; events store milliseconds.
						event.timeStart = schedule.mStartTime * 1000L;
						event.timeStartString = df.format(new Date(
								event.timeStart));
						event.timeEnd = schedule.mEndTime * 1000L;
						event.timeEndString = df.format(new Date(event.timeEnd));
						event.seriesId = 0;// All zero.

						// Maps the response's category ids to the app's category codes: 1 to 5, 2
						// to 4, 3 to 2 and 4 to 3; any other id leaves the event's default
						// category.
						switch (schedule.mCatId) {
						case 1:
							event.category = 5;
							break;
						case 2:
							event.category = 4;
							break;
						case 3:
							event.category = 2;
							break;
						case 4:
							event.category = 3;
							break;
						default:
							break;
						}

						// The lowest set bit of the first three wins: attribute 6 has bits 2 and 4
						// set and gives attr 1, attribute 5 gives 2, and a value with none of them
						// leaves attr at its default.
						int tempValue = schedule.mAiringAttrib;
						if ((tempValue & 1) == 1) {
							event.attr = 2;
						} else if ((tempValue & 2) == 2) {
							event.attr = 1;
						} else if ((tempValue & 4) == 4) {
							event.attr = 0;
						}

						// Events point to the channel object stored on the schedule, shared or
						// new.
						event.channel = cs.channel;

						cs.events.add(event);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while parsing turns the whole day into null, which the loaders count
				// as a retry.
				daySchedule = null;
			}
		}
		return daySchedule;
	}

	/**
	 * Posts empty message 0 to the splash view's handler, and does nothing when no splash view
	 * exists.
	 */
	private void notifySplash() {
		if (mSplashView != null) {
			mSplashView.handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Downloads a logo for each day-0 channel that has none in mLogos, saves it to the database
	 * and sets it on the channel, using the dummy icon when the download fails or the image is 5
	 * pixels wide or less. It then reloads every stored logo into mLogos. It runs on the thread
	 * started by loadDaySchedules.
	 */
	public void getAllIcons() {
		if (mDaySchedules.size() > 0) {
			Resources resources = getResources();
			String url = "http://static.tvguide.com/icon/src_CHANNEL_ID.gif";
			for (ChannelSchedule cs : mDaySchedules.get(0).channelSchedules) {
				if (mLogos.get(cs.channel.id) == null) {
					Log.d(TAG, url.replace("CHANNEL_ID",
							cs.channel.id + ""));
					Bitmap b = LukeNet.getBitmap(url.replace("CHANNEL_ID",
							cs.channel.id + ""));
					if (b != null) {
						mMainDatabase.saveIcon(cs.channel.id, b);
						BitmapDrawable bd = new BitmapDrawable(resources, b);

						if (bd.getIntrinsicWidth() > 5) {
							cs.channel.iconBitmap = bd;
						} else {
							cs.channel.iconBitmap = dummyIcon;
						}
					} else {
						cs.channel.iconBitmap = dummyIcon;
					}
				}
			}
			// Reloading from the database puts the newly saved logos into mLogos.
			mMainDatabase.loadIcons(mLogos);
		}
	}

	/**
	 * Works out how many hours fit on one guide page from the screen width in dp, and realigns
	 * currentViewHour to the new page size.
	 */
	public void updateHoursPerPage() {
		// The page start that holds the current hour under the old page size; 0 on the first call,
		// when hoursPerPage is still 0.
		int oldBlock = 0;
		if (hoursPerPage > 0) {
			oldBlock = new GregorianCalendar().get(GregorianCalendar.HOUR_OF_DAY);
			oldBlock = oldBlock / hoursPerPage * hoursPerPage;
		}

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float scale = metrics.density;
		// Screen width in dp; for example 800 dp gives (800 - 56) / 66 = 11, lowered to the even
		// 10, changed to 8 below, so 4 hours per page.
		int thirds = (int) (metrics.widthPixels / scale);
		int results = (thirds - 56) / 66;
		// The count is made even and capped at 12 half-hour columns; 360 dp gives 4 columns and 2
		// hours, and 1280 dp gives 18, capped to 12 and 6 hours.
		if ((results & 1) != 0) {
			results--;
		}
		if (results > 12) {
			results = 12;
		}
		if (results == 10) {
			results = 8;
		}

		hoursPerPage = results / 2;

		Log.d(TAG, "currentViewHour:" + currentViewHour);
		// If the guide was showing the page of the current hour, it follows the current hour under
		// the new size: at 15:00 with an old size of 2, page 14 becomes 15, then 12 with a size of
		// 4.
		if (oldBlock == currentViewHour) {
			currentViewHour = new GregorianCalendar().get(GregorianCalendar.HOUR_OF_DAY);
		}
		// Aligns the view hour down to a page boundary of the new size.
		currentViewHour = currentViewHour / hoursPerPage * hoursPerPage;
		Log.d(TAG, "currentViewHour:" + currentViewHour);
		Log.d(TAG, "hoursPerPage:" + hoursPerPage);
	}

	/**
	 * The show methods do nothing when their view is already shown; the numbers passed to showView
	 * are read by MainActivity.
	 */
	public void showWhatIsOn() {
		if (mCurrentShown != 12) {
			mMainActivity.showView(12, 6, 5);
		}

	}

	public void showFind() {
		if (mCurrentShown != 5) {
			mMainActivity.showView(5, 5, 5);
		}
	}

	public void showSettings() {
		if (mCurrentShown != 4) {
			mMainActivity.showView(4, 4, 5);
		}
	}

	public void showStory() {
		if (mCurrentShown != 14) {
			mMainActivity.showView(14, 7, 5);
		}
	}

	/**
	 * Always calls showView, even when the news display is already shown, so selecting another
	 * story reopens it with the new index.
	 */
	public void showNewsDisplay(int newsIndex) {
		mSelectedNewsIndex = newsIndex;
		mMainActivity.showView(15, 9, 5);
	}

	public void switchSideBar(boolean isSelected) {
		mMainView.switchSideBar(isSelected);
	}

	public void showHelp() {
		mMainActivity.showDialog(1);
	}

	public void showAbout() {
		mMainActivity.showDialog(0);
	}

	/**
	 * False when the main view has not been built yet.
	 */
	public boolean isSidebarShown() {
		if (mMainView == null || !mMainView.isSidebarShown()) {
			return false;
		} else {
			return true;
		}
	}
}
