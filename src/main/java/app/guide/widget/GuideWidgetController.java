/*
 * Holds one shared controller that formats program and channel text, decides whether the widgets
 * have what they need (a provider, a listing for each day, favorite channels), loads the provider
 * stylesheet and the daily listings, and builds the single-channel widget's RemoteViews.
 * startLoading sets loadState and listingStates and sends the requests. The EventBus subscribers
 * for stylesheet and listing responses update those states, and each response then calls
 * onLoadingFinished, which acts only once no state is INITIALIZED or ONGOING. Settings, listings,
 * channel icons and the current date are read fresh from AppDataStore on each call. init must run
 * first, because it supplies context and resources and registers the instance for the response
 * events.
 */
package app.guide.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.domain.ChannelData;
import com.mivedex.usatvguide.model.domain.ChannelIcon;
import com.mivedex.usatvguide.model.domain.ChannelIcons;
import com.mivedex.usatvguide.model.domain.ProgramDetails;
import com.mivedex.usatvguide.model.domain.ProviderDevice;
import com.mivedex.usatvguide.model.domain.SearchResult;
import com.mivedex.usatvguide.model.domain.TelevisionChannel;
import com.mivedex.usatvguide.model.domain.TelevisionListing;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;
import com.mivedex.usatvguide.model.domain.TelevisionProvider;
import com.mivedex.usatvguide.model.exchange.RequestGetListing;
import com.mivedex.usatvguide.model.exchange.RequestGetProviderCSS;
import com.mivedex.usatvguide.model.exchange.ResponseGetListing;
import com.mivedex.usatvguide.model.exchange.ResponseGetProviderCSS;
import com.mivedex.usatvguide.model.view.DateInListItem;
import com.mivedex.usatvguide.model.view.VMTelevisionChannelItem;
import com.mivedex.usatvguide.model.view.VMTelevisionProgram;
import com.mivedex.usatvguide.widget.AppWidgetProviderList;
import com.mivedex.usatvguide.widget.AppWidgetProviderSingle;
import com.mivedex.usatvguide.widget.AppWidgetProviderStack;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.imageload.fragment.FragmentRequests;
import app.imageload.fragment.FragmentRequestBuilder;
import app.imageload.fragment.AppConstants;
import app.imageload.fragment.DebugLog;
import app.util.CalendarManager;
import app.util.DateFormatter;
import app.util.LooperUtils;
import app.util.PermissionManager;
import f.c.a.model.TaskStatus;
import app.common.list.GuideItem;
import com.helger.css.ECSSVersion;
import com.helger.css.ICSSWriteable;
import com.helger.css.decl.CSSDeclaration;
import com.helger.css.decl.CSSExpressionMemberTermURI;
import com.helger.css.decl.CSSStyleRule;
import com.helger.css.decl.CSSURI;
import com.helger.css.decl.CascadingStyleSheet;
import com.helger.css.decl.ICSSTopLevelRule;
import com.helger.css.decl.visit.CSSVisitor;
import com.helger.css.decl.visit.DefaultCSSUrlVisitor;
import com.helger.css.reader.CSSReader;
import com.helger.css.writer.CSSWriterSettings;
import app.guide.core.event.FavoritesChangedEvent;
import lib.app.core.event.GetListingEvent;
import lib.app.core.event.GetProviderCssEvent;
import app.events.ProviderLoadedEvent;
import app.events.ScheduleRequestEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Callers reach the single instance through getShared, so the EventBus registration made in init
 * and the load states set by startLoading belong to that one object.
 */
public class GuideWidgetController {

  /**
   * Set only by init and null until then, so every method that formats strings or loads images
   * needs init to have run.
   */
  public Context context;
  public Resources resources;
  /**
   * Holds the most recently cropped channel icon; setChannelIcon and bindChannelIcon overwrite it
   * on every successful crop.
   */
  public Bitmap iconBitmap;
  /**
   * Tracks the provider stylesheet request. It is null until startLoading runs, set to ONGOING
   * there, and then to DONE or FAILED by the stylesheet callbacks. isLoadingComplete calls equals
   * on it, so onLoadingFinished must not run before startLoading has set it.
   */
  public TaskStatus loadState;
  /**
   * Holds one entry per listing day, keyed by date. startLoading replaces it, and each listing
   * response overwrites the entry for its request's start date.
   */
  public Map<LocalDate, TaskStatus> listingStates;

  /**
   * Returns the same instance on every call; SingletonHolder creates it.
   */
  public static GuideWidgetController getShared() {
    return GuideWidgetController.SingletonHolder.get();
  }

  /**
   * Call this once. greenrobot EventBus rejects registering the same subscriber twice, and the
   * registration is what lets the two onEvent methods receive responses.
   */
  public void init(Context context) {
    this.context = context;
    this.resources = context.getResources();

    EventBus.getDefault().register(this);
  }

  /**
   * The year is added only when it is positive and youEpisodeInfo() is false. For example,
   * releaseYear 0 returns the bare title.
   */
  public String getTitleWithYear(ProgramDetails programDetails) {
    if (programDetails.releaseYear > 0 && !programDetails.youEpisodeInfo()) {
      return context.getString(R.string.title_with_release_year,
          programDetails.getTitleString(),
          programDetails.releaseYear);
    }
    return programDetails.getTitleString();
  }

  /**
   * The title is built in two layers. First it is joined with the episode title when that is
   * non-empty, then wrapped with the year when the year is positive. Unlike getTitleWithYear, the
   * year is added here whatever youEpisodeInfo returns.
   */
  public String getFullTitle(ProgramDetails programDetails) {
    String title;
    if (programDetails.episodeTitle == null || programDetails.episodeTitle.isEmpty()) {
      title = programDetails.getTitleString();
    } else {
      title = context.getString(R.string.full_tile,
          programDetails.getTitleString(),
          programDetails.episodeTitle);
    }

    if (programDetails.releaseYear > 0) {
      title = context.getString(R.string.title_with_release_year, title, programDetails.releaseYear);
    }
    return title;
  }

  /**
   * Any exception from formatting season and episode into the string resource is printed and
   * turned into an empty string, so callers never receive null.
   */
  public String getSeasonAndEpisode(ProgramDetails programDetails) {
    try {
      return context.getString(R.string.season_and_episode,
          programDetails.season, programDetails.episode);
    } catch (Exception ex) {
      ex.printStackTrace();
      return "";
    }
  }

  /**
   * Season and episode each pass through a BigDecimal and DateFormatter.formatNumber before being
   * placed in the abbreviated pattern. Any failure, such as the BigDecimal constructor rejecting a
   * value, yields an empty string.
   */
  public String getSeasonAndEpisodeAbbr(ProgramDetails programDetails) {
    try {
      String season = DateFormatter.getInstance().formatNumber(new BigDecimal(programDetails.season), 2, 0, 0, false, false);
      String episode = DateFormatter.getInstance().formatNumber(new BigDecimal(programDetails.episode), 2, 0, 0, false, false);
      return context.getString(R.string.season_and_episode_abbr, season, episode);
    } catch (Exception ex) {
      ex.printStackTrace();
      return "";
    }
  }

  /**
   * The text is layered in three steps: the abbreviated season and episode, which can be empty
   * when formatting failed, then the episode title when non-empty, then the year when positive.
   */
  public String getSeasonEpisodeTitle(ProgramDetails programDetails) {
    String title = getSeasonAndEpisodeAbbr(programDetails);
    if (programDetails.episodeTitle != null && !programDetails.episodeTitle.isEmpty()) {
      title = context.getString(
          R.string.season_and_episode_abbr_with_episode_title,
          title,
          programDetails.episodeTitle);
    }

    if (programDetails.releaseYear > 0) {
      title = context.getString(R.string.title_with_release_year, title, programDetails.releaseYear);
    }

    return title;
  }

  /**
   * The channel number goes through formatNumber with the arguments shown and is combined with the
   * name in a single-line resource; getChannelNameTwoLines differs only in the resource used.
   */
  public String getChannelName(TelevisionChannel televisionChannel) {
    return context.getString(
        R.string.channel_name_with_number,
        televisionChannel.name,
        DateFormatter.getInstance().formatNumber(televisionChannel.number, 0, 0, 9, false, false));
  }

  public String getChannelNameTwoLines(TelevisionChannel televisionChannel) {
    return context.getString(
        R.string.channel_name_with_number_2_line,
        televisionChannel.name,
        DateFormatter.getInstance().formatNumber(televisionChannel.number, 0, 0, 9, false, false));
  }

  /**
   * Only fills in a calendar when none is chosen, which is marked by a negative id. When
   * CalendarManager reports no default, the id stays negative and nothing is saved, so a later
   * call tries again.
   */
  public void ensureTargetCalendar() {
    AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
    if (appSetting.targetCalendarId < 0) {
      CalendarManager.CalendarInfo calendarInfo = CalendarManager.getInstance().getDefaultCalendar();
      if (calendarInfo != null) {
        appSetting.targetCalendarId = calendarInfo.id;
        AppDataStore.getInstance().saveAppSetting(appSetting);
      }
    }
  }

  public int getOrientation() {
    return AppDataStore.getInstance().getAppSetting().orientation;
  }

  /**
   * Every channel icon sits inside one shared sprite image; the ChannelIcon for the channel's id
   * gives the offset. Once the bitmap arrives, a 30 by 20 pixel region starting at x, y is cut out
   * and set as the left compound drawable. If the crop throws, for example because the region
   * falls outside the bitmap, the exception is printed and the TextView keeps its old drawable.
   */
  public void setChannelIcon(int legacyChannelSourceId, final TextView textView) {
    final ChannelIcons channelIcons = AppDataStore.getInstance().getChannelIcons();
    final ChannelIcon channelIcon = channelIcons.iconMap.get(legacyChannelSourceId);
    // Both the sprite URL and an entry for this id are needed; without either, the generic TV
    // drawable is shown at once and no load starts.
    if (channelIcons.imageUrl != null && channelIcon != null) {
      SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> cvt) {
          try {
            iconBitmap = Bitmap.createBitmap(bitmap, channelIcon.x, channelIcon.y, 30, 20);
            textView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(resources, iconBitmap), null, null, null);
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      };
      FragmentRequestBuilder<Bitmap> requestBuilderBitmapLoader =
          FragmentRequests.getRequestManager(context)
              .asBitmap()
              .load(channelIcons.imageUrl);
      // DiskCacheStrategy.ALL keeps both the source and the decoded data on disk, so later lookups
      // for the same sprite URL can be served from cache.
      requestBuilderBitmapLoader.diskCacheStrategy(DiskCacheStrategy.ALL);
      requestBuilderBitmapLoader.into(target);
    } else {
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tv_black_24dp, 0, 0, 0);
    }
  }

  /**
   * Asks the single, stack and list widget providers to refresh their views.
   */
  public void sendWidgetRefreshBroadcasts() {
    // Each provider gets its own explicit Intent with the action it listens for. A fresh Intent is
    // built for each one so each broadcast carries only its own component and action.
    Intent intent = new Intent(context, AppWidgetProviderSingle.class);
    intent.setAction("com.example.usatvguide.widget.single.refresh");
    context.sendBroadcast(intent);
    intent = new Intent(context, AppWidgetProviderStack.class);
    intent.setAction("com.example.usatvguide.widget.stack.refresh");
    context.sendBroadcast(intent);
    intent = new Intent(context, AppWidgetProviderList.class);
    intent.setAction("com.example.usatvguide.widget.list.refresh");
    context.sendBroadcast(intent);
  }

  /**
   * Both values are required because startLoading reads the provider's id and legacyId and the
   * device's deviceFlag.
   */
  public boolean hasProviderSelected() {
    AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
    return appSetting.televisionProvider != null && appSetting.providerDevice != null;
  }

  /**
   * updateToday runs first, so after the date changes the check covers the new range. For example,
   * listingDays 3 checks today, today plus 1 and today plus 2, and listingDays 0 returns true.
   */
  public boolean hasListings() {
    AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
    updateToday();
    for (int i = 0; i < appSetting.listingDays; i++) {
      if (!hasListingFor(AppDataStore.getInstance().today.plusDays(i))) {
        return false;
      }
    }

    return true;
  }

  public boolean hasFavoriteChannels() {
    return !AppDataStore.getInstance().getAppSetting().favoriteChannels.isEmpty();
  }

  /**
   * Returns true only when both read and write calendar permissions are granted and the stored id
   * still resolves to a calendar. A removed calendar or a negative id gives false.
   */
  public boolean hasTargetCalendar() {
    boolean hasAllPermissions = PermissionManager.getInstance().hasWriteCalendarPermission()
        && PermissionManager.getInstance().hasReadCalendarPermission();
    if (hasAllPermissions) {
      AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
      if (appSetting.targetCalendarId >= 0) {
        CalendarManager.CalendarInfo calendarInfo =
            CalendarManager.getInstance().findCalendarById(appSetting.targetCalendarId);
        return calendarInfo != null;
      }
    }
    return false;
  }

  public boolean hasListingFor(LocalDate localDate) {
    // Any stored listing for the date counts, whatever it contains.
    return AppDataStore.getInstance().getListing(localDate) != null;
  }

  public boolean isReady() {
    // Evaluation stops at the first missing condition. hasListings runs only once a provider is
    // selected, and when it runs it also refreshes the current date.
    return hasProviderSelected() && hasListings() && hasFavoriteChannels();
  }

  /**
   * Starts the stylesheet request and one listing request per missing day. The states are reset
   * before the first request goes out, so an early response neither meets the previous load's
   * states nor has its DONE or FAILED overwritten.
   */
  public void startLoading() {
    if (hasProviderSelected()) {
      AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
      TelevisionProvider televisionProvider = AppDataStore.getInstance().getAppSetting().televisionProvider;
      ProviderDevice providerDevice = AppDataStore.getInstance().getAppSetting().providerDevice;
      // loadState is set to ONGOING before any request goes out, so a stylesheet response arriving
      // during this method finds a state it can move to DONE or FAILED.
      loadState = TaskStatus.ONGOING;

      // The keys start from AppDataStore's current date, which this method does not refresh. When
      // called from buildRemoteViews, hasListings has already refreshed it.
      listingStates = new HashMap<>(appSetting.listingDays);
      for (int i = 0; i < appSetting.listingDays; i++) {
        listingStates.put(AppDataStore.getInstance().today.plusDays(i), TaskStatus.INITIALIZED);
      }
      // The stylesheet is requested on every load, even when every day is already stored, so
      // loadState leaves ONGOING only after its response is handled.
      ListingLoader.getInstance().requestProviderCss(televisionProvider.legacyId);

      for (Map.Entry<LocalDate, TaskStatus> stringTaskStatusEntry : listingStates.entrySet()) {
        LocalDate localDate = stringTaskStatusEntry.getKey();
        // A missing day is marked ONGOING and gets one request keyed by its date. A stored day is
        // marked DONE at once and announces ProviderLoadedEvent, once per stored day.
        if (!hasListingFor(localDate)) {
          stringTaskStatusEntry.setValue(TaskStatus.ONGOING);
          ListingLoader.getInstance().requestListing(televisionProvider.id, providerDevice.deviceFlag, localDate);
        } else {
          stringTaskStatusEntry.setValue(TaskStatus.DONE);
          EventBus.getDefault().post(ProviderLoadedEvent.create());
        }
      }

      // This call completes the load only if the stylesheet response and every listing response
      // have already been handled; otherwise the last onEvent call does it.
      onLoadingFinished();
    }
  }

  /**
   * Runs after every response. The displayed channels are seeded before FavoritesChangedEvent and
   * the widget refresh, so receivers of both see the seeded set.
   */
  public final void onLoadingFinished() {
    if (isLoadingComplete()) {
      syncDisplayedChannels();
      EventBus.getDefault().post(FavoritesChangedEvent.create());
      sendWidgetRefreshBroadcasts();
    }
  }

  /**
   * Only an empty displayed set is seeded, with the number of every channel in today's listing, so
   * an existing selection is kept. The setting is saved even when today has no listing, in which
   * case the set stays empty.
   */
  public final void syncDisplayedChannels() {
    AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
    if (appSetting.displayedChannels.isEmpty()) {
      TelevisionListing televisionListing = AppDataStore.getInstance().getListing(AppDataStore.getInstance().today);
      if (televisionListing != null) {
        for (ChannelData channelData : televisionListing.channelDataList) {
          appSetting.displayedChannels.add(channelData.channel.number);
        }
      }
      AppDataStore.getInstance().saveAppSetting(appSetting);
    }
  }

  @Subscribe
  public void onEvent(GetProviderCssEvent event) {
    // Casts the event's request and response into their stylesheet types. A null response is
    // treated the same as an unsuccessful one.
    ResponseGetProviderCSS response = (ResponseGetProviderCSS) event.response;
    RequestGetProviderCSS request = (RequestGetProviderCSS)event.request;
    // Success and failure both move loadState away from ONGOING, so a failed stylesheet still lets
    // the load complete.
    if (response != null && response.isSuccessful()) {
      onProviderCssLoaded(response, request);
    } else {
      onProviderCssFailed(response, request);
    }
    // ScheduleRequestEvent is posted after every stylesheet response, successful or not.
    EventBus.getDefault().post(ScheduleRequestEvent.create());

    onLoadingFinished();
  }

  public final void onProviderCssLoaded(ResponseGetProviderCSS response,
                                   RequestGetProviderCSS request) {
    // applyProviderCss catches its own exceptions and Errors, so loadState reaches DONE even when
    // the stylesheet cannot be parsed.
    applyProviderCss(response, request);
    loadState = TaskStatus.DONE;
  }

  public final void onProviderCssFailed(ResponseGetProviderCSS response,
                                   RequestGetProviderCSS request) {
    loadState = TaskStatus.FAILED;
  }

  /**
   * The stylesheet is read in two passes over the CSS 3.0 parse. The first pass takes the sprite
   * URL from the base icon rule, and the second collects per-channel offsets. Any exception or
   * Error is printed and stops the work; when it happens before saveChannelIcons, nothing is
   * saved.
   */
  public final void applyProviderCss(ResponseGetProviderCSS response, RequestGetProviderCSS request) {
    final ChannelIcons channelIcons = AppDataStore.getInstance().getChannelIcons();
    try {
      final ECSSVersion cssVersion = ECSSVersion.CSS30;
      final CSSWriterSettings cssOptions = new CSSWriterSettings(cssVersion);
      final CascadingStyleSheet styleSheet = CSSReader.readFromString(response.providerCSS, cssVersion);
      // When parsing returns null, both passes are skipped, but the icon set is still saved and
      // logged.
      if (styleSheet != null) {
        // The base icon rule carries the sprite image URL
        CSSVisitor.visitCSSUrl(styleSheet, new DefaultCSSUrlVisitor() {
          @Override
          public void onUrlDeclaration(ICSSTopLevelRule node, CSSDeclaration property, CSSExpressionMemberTermURI value) {
            // Only the first selector of each style rule is compared, as a case-insensitive exact
            // match. The background-image URL is passed with the request to shezhiImageUrl.
            if (node instanceof CSSStyleRule) {
              CSSStyleRule ruleSet = (CSSStyleRule) node;
              if (ruleSet.hasSelectors()) {
                ICSSWriteable selector = ruleSet.getSelectorAtIndex(0);
                if (selector != null) {
                  String selectorString = selector.getAsCSSString(cssOptions);
                  if (".listings-channel-icon".equalsIgnoreCase(selectorString)) {
                    if ("background-image".equalsIgnoreCase(property.getProperty())) {
                      CSSURI valueTerm = value.getURI();
                      String imageUrl = valueTerm.getURI();
                      channelIcons.shezhiImageUrl(request, imageUrl);
                    }
                  }
                }
              }
            }
          }
        });

        // Per-channel rules give the icon's offset inside the sprite
        for (ICSSTopLevelRule node : styleSheet.getAllRules()) {
          if (node instanceof CSSStyleRule) {
            CSSStyleRule ruleSet = (CSSStyleRule) node;
            if (ruleSet.hasSelectors()) {
              ICSSWriteable selector = ruleSet.getSelectorAtIndex(0);
              if (selector != null) {
                String selectorString = selector.getAsCSSString(cssOptions);
                // This picks selectors that begin with the base class but are not equal to it. The
                // equality test ignores case, while startsWith does not, so a variant in different
                // case is skipped.
                if (!".listings-channel-icon".equalsIgnoreCase(selectorString)) {
                  if (selectorString.startsWith(".listings-channel-icon")) {
                    // The first two members of background-position are passed as strings to
                    // ChannelIcon.create together with the selector. Rules without that property
                    // add nothing.
                    CSSDeclaration property = ruleSet.getDeclarationOfPropertyName("background-position");
                    if (property != null) {
                      ChannelIcon channelIcon = ChannelIcon.create(
                          selectorString,
                          property.getExpression().getMemberAtIndex(0).getAsCSSString(cssOptions),
                          property.getExpression().getMemberAtIndex(1).getAsCSSString(cssOptions));
                      // A sourceId of 0 is treated as no id and dropped. A later rule with the
                      // same sourceId replaces the earlier entry in iconMap.
                      if (channelIcon.sourceId != 0) {
                        channelIcons.iconMap.put(channelIcon.sourceId, channelIcon);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // The icon set is saved even when no rule matched, so an earlier URL and icon entries that
      // this sheet did not replace are kept.
      AppDataStore.getInstance().saveChannelIcons(channelIcons);
      DebugLog.logTagOnly(channelIcons.toString());
    } catch (Exception ex) {
      ex.printStackTrace();
    } catch (Error ex) {
      ex.printStackTrace();
    }
  }

  @Subscribe
  public void onEvent(GetListingEvent event) {
    // Casts the event's request and response into their listing types. A null response counts as a
    // failure.
    ResponseGetListing response = (ResponseGetListing) event.response;
    RequestGetListing request = (RequestGetListing)event.request;
    // Success and failure both settle the day's state, so one failed day does not stop completion.
    // ProviderLoadedEvent and the completion check follow in either case.
    if (response != null && response.isSuccessful()) {
      storeListing(response, request);
    } else {
      markListingFailed(response, request);
    }
    EventBus.getDefault().post(ProviderLoadedEvent.create());

    onLoadingFinished();
  }

  public final void storeListing(ResponseGetListing response, RequestGetListing request) {
    // The listing is stored under the request's start date, the same LocalDate used as the key in
    // listingStates. A date that is not yet in the map is added as a new entry.
    AppDataStore.getInstance().saveListing(TelevisionListing.create(request.requestPaths.startTime, response));
    listingStates.put(request.requestPaths.startTime, TaskStatus.DONE);
  }

  public final void markListingFailed(ResponseGetListing response, RequestGetListing request) {
    // Only the state changes; any listing already stored for that date is left as it is.
    listingStates.put(request.requestPaths.startTime, TaskStatus.FAILED);
  }

  /**
   * FAILED counts as finished here. For example, loadState FAILED with day states DONE, FAILED and
   * DONE returns true, while any INITIALIZED or ONGOING value returns false.
   */
  public final boolean isLoadingComplete() {
    if (loadState.equals(TaskStatus.INITIALIZED) || loadState.equals(TaskStatus.ONGOING)) {
      return false;
    }

    for (Map.Entry<LocalDate, TaskStatus> stringTaskStatusEntry : listingStates.entrySet()) {
      if (stringTaskStatusEntry.getValue().equals(TaskStatus.INITIALIZED) ||
          stringTaskStatusEntry.getValue().equals(TaskStatus.ONGOING)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Counts favorite channel entries as stored in the setting.
   */
  public int getFavoriteChannelCount() {
    return AppDataStore.getInstance().getAppSetting().favoriteChannels.size();
  }

  public int getDisplayedChannelCount() {
    return AppDataStore.getInstance().getAppSetting().displayedChannels.size();
  }

  /**
   * The cleared set is saved right away. buildRemoteViews then shows the no-favorite reason,
   * because hasFavoriteChannels becomes false.
   */
  public void clearFavoriteChannels() {
    AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
    appSetting.favoriteChannels.clear();
    AppDataStore.getInstance().saveAppSetting(appSetting);
  }

  /**
   * After this, the next completed load seeds the set again from today's channels through
   * syncDisplayedChannels.
   */
  public void clearDisplayedChannels() {
    AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
    appSetting.displayedChannels.clear();
    AppDataStore.getInstance().saveAppSetting(appSetting);
  }

  /**
   * Builds one checkable row per channel of today's listing, in list order. When today has no
   * stored listing, the list is empty.
   */
  public List<GuideItem> getChannelItems() {
    List<GuideItem> guideItems = new ArrayList<>();

    TelevisionListing televisionListing = AppDataStore.getInstance().getListing(AppDataStore.getInstance().today);
    if (televisionListing != null) {
      for (ChannelData channelData : televisionListing.channelDataList) {
        guideItems.add(
            VMTelevisionChannelItem.create(
                channelData.channel,
                R.layout.view_checkable_television_channel_row));
      }
    }

    return guideItems;
  }

  /**
   * Walks the listing days in order to find the program airing now on the channel, then the first
   * one starting after now, possibly on the next day; when nothing airs now, the first element is
   * null. Times compare in seconds against epoch seconds from the clock. A missing listing for any
   * scanned day throws.
   */
  public List<SearchResult> getCurrentAndNextPrograms(BigDecimal channelNumber) {
    long now = Instant.now().getEpochSecond();
    List<SearchResult> searchResults = new ArrayList<>();

    AppSetting appSetting = AppDataStore.getInstance().getAppSetting();

    boolean foundCurrent = false;
    for (int i = 0; i < appSetting.listingDays; i++) {
      LocalDate localDate = AppDataStore.getInstance().today.plusDays(i);
      // getListing is dereferenced directly, so every day from today up to listingDays must have a
      // stored listing before this runs; buildRemoteViews checks that through isReady.
      for (ChannelData channelData : AppDataStore.getInstance().getListing(localDate).channelDataList) {
        if (channelData.channel.number.equals(channelNumber)) {
          for (TelevisionProgram televisionProgram : channelData.programSchedules) {
            if (!foundCurrent) {
              // A program is current when start is at or before now and end is after now. For
              // example, start 100, end 200 and now 150 is current, while now 200 is not.
              if (televisionProgram.startTime <= now && televisionProgram.endTime > now) {
                searchResults.add(
                    SearchResult.create(channelData.channel, televisionProgram));
                foundCurrent = true;
              } else if (televisionProgram.startTime > now) {
                // Nothing airs now, so the current slot stays empty and the next program follows.
                searchResults.add(null);
                searchResults.add(
                    SearchResult.create(channelData.channel, televisionProgram));
                return searchResults;
              }
            } else if (televisionProgram.startTime > now) {
              searchResults.add(
                  SearchResult.create(channelData.channel, televisionProgram));
              return searchResults;
            }
          }
          // Once the matching channel is handled, the other channels of that day are skipped. The
          // loop then moves to the next day, so a current program that ends a day gets its
          // successor from the following day. If no later program exists on any day, the list
          // holds only the current one; a channel absent everywhere gives an empty list.
          break;
        }
      }
    }

    return searchResults;
  }

  /**
   * Each day contributes a date header, followed by every program of the channel found with
   * equals. A day with no listing, or without the channel, contributes only its header.
   */
  public List<GuideItem> getChannelRows(TelevisionChannel televisionChannel) {
    List<GuideItem> guideItems = new ArrayList<>();
    AppSetting appSetting = AppDataStore.getInstance().getAppSetting();

    ChannelData channelData;
    for (int i = 0; i < appSetting.listingDays; i++) {
      LocalDate localDate = AppDataStore.getInstance().today.plusDays(i);
      DateInListItem dateInListItem = DateInListItem.create(localDate);
      guideItems.add(dateInListItem);
      TelevisionListing televisionListing = AppDataStore.getInstance().getListing(localDate);
      if (televisionListing != null) {
        channelData = null;
        for (ChannelData channelData1 : televisionListing.channelDataList) {
          if (channelData1.channel.equals(televisionChannel)) {
            channelData = channelData1;
            break;
          }
        }

        if (channelData != null) {
          for (TelevisionProgram programSchedule : channelData.programSchedules) {
            VMTelevisionProgram vmTelevisionProgram =
                VMTelevisionProgram.create(
                    channelData.channel,
                    programSchedule,
                    true,
                    R.layout.view_television_program_row);

            guideItems.add(vmTelevisionProgram);
          }
        }
      }
    }

    return guideItems;
  }

  public List<GuideItem> getGuideItems(LocalDateTime fromDate) {
    List<GuideItem> guideItems = new ArrayList<>();

    // The window covers 120 minutes from fromDate, and both ends are converted with
    // AppConstants.defaultDateTime. Only the listing stored for fromDate's own date is used, so a
    // window crossing midnight shows nothing from the next day.
    long fromTime = fromDate.toEpochSecond(AppConstants.defaultDateTime);
    long toTime = fromDate.plusMinutes(120L).toEpochSecond(AppConstants.defaultDateTime);

    TelevisionListing televisionListing =
        AppDataStore.getInstance().getListing(fromDate.toLocalDate());

    if (televisionListing != null) {
      // The stored channel list is sorted in place, so other readers of the same listing see it in
      // the new order.
      Collections.sort(televisionListing.channelDataList);
      for (final ChannelData channelData : televisionListing.channelDataList) {
        // Channels for which shiDisplayed() is false, and channels with no programs, get no row at
        // all, not even a channel cell.
        if (!channelData.channel.shiDisplayed()) continue;
        if (channelData.programSchedules.isEmpty()) continue;
        VMTelevisionChannelItem vmTelevisionChannelItem =
            VMTelevisionChannelItem.create(
                channelData.channel,
                R.layout.view_television_channel_cell);
        guideItems.add(vmTelevisionChannelItem);
        boolean hadFirstProgram = false;
        long lastProgramEndTime = 0;

        // Gaps inside the time window are filled with dummy programs
        for (TelevisionProgram programSchedule : channelData.programSchedules) {
          // A program whose end equals the previous kept program's end is skipped, such as a
          // repeated entry. Because the value starts at 0, a program ending at 0 is skipped too.
          if (lastProgramEndTime != programSchedule.endTime) {
            long scheduleStartTime = programSchedule.startTime;
            long scheduleEndTime = programSchedule.endTime;
            // A program starting before the window and running into it is kept whole. One that
            // starts exactly at fromTime falls to the next branch, and one that ends exactly at
            // fromTime is dropped.
            if ((scheduleStartTime < fromTime) && (scheduleEndTime > fromTime)) {
              VMTelevisionProgram vmTelevisionProgram =
                  VMTelevisionProgram.create(
                      channelData.channel,
                      programSchedule,
                      false,
                      R.layout.view_television_program_cell);
              guideItems.add(vmTelevisionProgram);

              lastProgramEndTime = programSchedule.endTime;
              hadFirstProgram = true;
            } else if ((scheduleStartTime >= fromTime) && (scheduleStartTime < toTime)) {
              // For the first program found inside the window, any gap before it is filled from
              // the window start. For example, with fromTime 1000 and a program starting at 1600,
              // a dummy 1000 to 1600 comes first.
              if (scheduleStartTime > fromTime && !hadFirstProgram) {
                VMTelevisionProgram dummyTvProgram =
                    VMTelevisionProgram.create(
                        null,
                        TelevisionProgram.createDummy(fromTime, scheduleStartTime),
                        false,
                        R.layout.view_television_program_cell);

                guideItems.add(dummyTvProgram);
              } else if ((scheduleStartTime > lastProgramEndTime) && hadFirstProgram) {
                VMTelevisionProgram dummyTvProgram =
                    VMTelevisionProgram.create(
                        null,
                        TelevisionProgram.createDummy(lastProgramEndTime, scheduleStartTime),
                        false,
                        R.layout.view_television_program_cell);

                guideItems.add(dummyTvProgram);
              }

              VMTelevisionProgram vmTelevisionProgram =
                  VMTelevisionProgram.create(
                      channelData.channel,
                      programSchedule,
                      false,
                      R.layout.view_television_program_cell);
              guideItems.add(vmTelevisionProgram);
              lastProgramEndTime = programSchedule.endTime;
              hadFirstProgram = true;
            } else if (scheduleStartTime >= toTime) {
              break;
            }
          }
        }
        // A channel with nothing overlapping the window gets one dummy spanning the whole window,
        // so every shown channel has at least one cell.
        if (!hadFirstProgram) {
          VMTelevisionProgram dummyTvProgram =
              VMTelevisionProgram.create(
                  null,
                  TelevisionProgram.createDummy(fromTime, toTime),
                  false,
                  R.layout.view_television_program_cell);

          guideItems.add(dummyTvProgram);
        } else {
          // The tail gap up to toTime is filled only when the last kept program ends before it; a
          // program running past the window leaves no tail.
          if (lastProgramEndTime < toTime) {
            VMTelevisionProgram dummyTvProgram =
                VMTelevisionProgram.create(
                    null,
                    TelevisionProgram.createDummy(lastProgramEndTime, toTime),
                    false,
                    R.layout.view_television_program_cell);

            guideItems.add(dummyTvProgram);
          }
        }
      }
    }

    return guideItems;
  }

  /**
   * Compares against the system default zone's date and returns true only when the stored date
   * changed. For example, the first call after midnight returns true and the next returns false.
   */
  public boolean updateToday() {
    LocalDate now = LocalDate.now();
    if (!now.equals(AppDataStore.getInstance().today)) {
      AppDataStore.getInstance().today = now;
      return true;
    }
    return false;
  }

  /**
   * Static accessors that read or write the instance's iconBitmap and resources fields directly;
   * setIconBitmap returns the bitmap it stored.
   */
  public static Bitmap getIconBitmap(GuideWidgetController instance) {
    return instance.iconBitmap;
  }

  public static Bitmap setIconBitmap(GuideWidgetController instance, Bitmap iconBitmap) {
    instance.iconBitmap = iconBitmap;
    return iconBitmap;
  }
  public static Resources getResources(GuideWidgetController instance) {
    return instance.resources;
  }


  /**
   * With navigationLock on, the hint container gets the shown background color and the three
   * labels get their texts. With it off, the background is 0, which is fully transparent in ARGB,
   * and the labels are emptied; their click targets stay bound either way.
   */
  public final void setNavigationTexts(Context context, RemoteViews remoteViews, boolean navigationLock) {
    if (navigationLock) {
      remoteViews.setInt(
          R.id.hintContainer,
          "setBackgroundColor",
          0x8f000000);
      remoteViews.setTextViewText(
          R.id.txtLaunch,
          context.getText(R.string.launch_app));
      remoteViews.setTextViewText(
          R.id.txtPrevious,
          context.getText(R.string.previous));
      remoteViews.setTextViewText(
          R.id.txtNext,
          context.getText(R.string.next));
    } else {
      remoteViews.setInt(
          R.id.hintContainer,
          "setBackgroundColor",
          0);
      remoteViews.setTextViewText(
          R.id.txtLaunch,
          "");
      remoteViews.setTextViewText(
          R.id.txtPrevious,
          "");
      remoteViews.setTextViewText(
          R.id.txtNext,
          "");
    }
  }

  /**
   * Builds the single-channel row. Ready widgets show the current and next program of one favorite
   * channel; otherwise the loading container shows the first missing requirement.
   */
  public RemoteViews buildRemoteViews(Context context, int channelIndex, boolean navigationLock) {
    RemoteViews remoteViews = new RemoteViews(
        context.getPackageName(),
        R.layout.view_television_channel_program_row);

    if (isReady()) {
      remoteViews.setViewVisibility(R.id.containerLoading, View.GONE);
      AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
      // The favorites are copied into a list so they can be indexed by position, in the set's
      // iteration order.
      List<BigDecimal> favoriteChannels = new ArrayList<>(appSetting.favoriteChannels);

      // The index wraps around. With 5 favorites, -1 becomes 4 and 5 becomes 0; any negative value
      // goes to the last entry and any value at or above the size goes to 0. isReady guarantees
      // the list is not empty.
      int programIndex = channelIndex < 0 ? favoriteChannels.size() - 1 : channelIndex;
      programIndex = programIndex >= favoriteChannels.size() ? 0 : programIndex;

      BigDecimal favoriteChannel = favoriteChannels.get(programIndex);

      List<SearchResult> searchResults =
          getCurrentAndNextPrograms(favoriteChannel);

      SearchResult currentProgram =
          searchResults.size() >= 1 ? searchResults.get(0): null;

      SearchResult nextProgram =
          searchResults.size() >= 2 ? searchResults.get(1) : null;

      // The channel icon comes from the current program, or from the next one when nothing airs
      // now. When both are null, the channel text and icon views are left as the layout has them.
      if (currentProgram != null) {
        bindChannelIcon(
            context,
            remoteViews,
            currentProgram.televisionChannel);

        bindProgram(context,
            remoteViews,
            currentProgram.televisionProgram,
            R.id.txtProgramCurrent,
            true);
      }

      if (nextProgram != null) {
        if (currentProgram == null) {
          bindChannelIcon(
              context,
              remoteViews,
              nextProgram.televisionChannel);
        }

        bindProgram(context,
            remoteViews,
            nextProgram.televisionProgram,
            R.id.txtProgramNext,
            false);
      }
      setNavigationTexts(context, remoteViews, navigationLock);
      bindNavigationClicks(context, remoteViews);
    } else {
      // The reasons are checked in the same order as in isReady, so only the first missing
      // requirement is shown. The loading case binds no click and starts a fresh load on every
      // rebuild, which replaces the current listingStates.
      if (!hasProviderSelected()) {
        remoteViews.setTextViewText(
            R.id.txtLoadingReason,
            context.getText(R.string.please_choose_provider));
        bindLoadingClick(context, remoteViews);
      } else if (!hasListings()) {
        remoteViews.setTextViewText(
            R.id.txtLoadingReason,
            context.getText(R.string.loading));
        startLoading();
      } else if (!hasFavoriteChannels()) {
        remoteViews.setTextViewText(
            R.id.txtLoadingReason,
            context.getText(R.string.you_have_no_favorite_channel));
        bindLoadingClick(context, remoteViews);
      }
      remoteViews.setViewVisibility(R.id.containerLoading, View.VISIBLE);
    }

    return remoteViews;
  }

  /**
   * Tapping the loading container sends the launch action to the single-channel provider. Because
   * that provider's onClick pending intents are matched by action, the launch, previous and next
   * intents stay distinct even though they share request code 0.
   */
  public final void bindLoadingClick(Context context, RemoteViews remoteViews) {
    Intent intentLaunch = new Intent(context, AppWidgetProviderSingle.class);
    intentLaunch.setAction("com.example.usatvguide.widget.single.launch");
    PendingIntent pendingIntentLaunch =
        PendingIntent.getBroadcast(
            context,
            0,
            intentLaunch,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setOnClickPendingIntent(
        R.id.containerLoading,
        pendingIntentLaunch);
  }

  /**
   * Binds the launch, previous and next labels to three broadcasts to the single-channel provider.
   * FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent instead of
   * creating a new one.
   */
  public final void bindNavigationClicks(Context context, RemoteViews remoteViews) {
    Intent intentLaunch = new Intent(context, AppWidgetProviderSingle.class);
    intentLaunch.setAction("com.example.usatvguide.widget.single.launch");
    PendingIntent pendingIntentLaunch =
        PendingIntent.getBroadcast(
            context,
            0,
            intentLaunch,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setOnClickPendingIntent(
        R.id.txtLaunch,
        pendingIntentLaunch);

    Intent intentPrevious = new Intent(context, AppWidgetProviderSingle.class);
    intentPrevious.setAction("com.example.usatvguide.widget.single.previous");
    PendingIntent pendingIntentPrevious =
        PendingIntent.getBroadcast(
            context,
            0,
            intentPrevious,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setOnClickPendingIntent(
        R.id.txtPrevious,
        pendingIntentPrevious);

    Intent intentNext = new Intent(context, AppWidgetProviderSingle.class);
    intentNext.setAction("com.example.usatvguide.widget.single.next");
    PendingIntent pendingIntentNext =
        PendingIntent.getBroadcast(
            context,
            0,
            intentNext,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    remoteViews.setOnClickPendingIntent(
        R.id.txtNext,
        pendingIntentNext);
  }

  /**
   * Dummy programs clear the text and use the other background, and the progress bar is left
   * untouched. Real programs show their title, a subtitle line with start and end times, and a NEW
   * or LIVE tag, with NEW taking precedence over LIVE. The background then follows catId 1 to 4,
   * with any other value using the other background.
   */
  public final void bindProgram(Context context,
                           RemoteViews remoteViews,
                           TelevisionProgram televisionProgram,
                           int txtId,
                           boolean showProgress) {
    String indicatorNew = context.getString(R.string.shiNew).toUpperCase(AppConstants.defaultLocale);
    String indicatorLive = context.getString(R.string.shiLive).toUpperCase(AppConstants.defaultLocale);
    int colorIndicatorNew = ContextCompat.getColor(context, R.color.shiNew);
    int colorIndicatorLive = ContextCompat.getColor(context, R.color.shiLive);
    int colorSubtitle = ContextCompat.getColor(context, R.color.grey_500);
    int colorTransparent = ContextCompat.getColor(context, R.color.transparent);
    int backgroundRes;

    if (televisionProgram.shiDummy()) {
      remoteViews.setTextViewText(txtId, "");
      backgroundRes = R.drawable.program_bg_other;
      remoteViews.setInt(txtId, "setBackgroundResource", backgroundRes);
    } else {
      String indicator = "";
      int colorIndicator = colorTransparent;

      if (televisionProgram.shiNew()) {
        indicator = indicatorNew;
        colorIndicator = colorIndicatorNew;
      } else if (televisionProgram.shiLive()) {
        indicator = indicatorLive;
        colorIndicator = colorIndicatorLive;
      }

      String subtitle =
          context.getString(
              R.string.start_time_end_time,
              DateFormatter.getInstance().formatTime(televisionProgram.startTime * 1000L),
              DateFormatter.getInstance().formatTime(televisionProgram.endTime * 1000L));

      String programTitle = televisionProgram.title + "\n" + subtitle + " " + indicator;

      SpannableString spanTitleProgramAndTime = new SpannableString(programTitle);
      // The subtitle color covers everything from the end of the title, including the newline, to
      // the end of the subtitle. For example, title "News" (4 characters) and an 11-character
      // subtitle give the range 4 to 16.
      spanTitleProgramAndTime.setSpan(
          new ForegroundColorSpan(colorSubtitle),
          televisionProgram.title.length(),
          (televisionProgram.title + "\n" + subtitle).length(),
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      );
      // The tag color covers the last indicator.length() characters. When there is no tag, this is
      // an empty range at the end of the text.
      spanTitleProgramAndTime.setSpan(
          new ForegroundColorSpan(colorIndicator),
          programTitle.length() - indicator.length(),
          programTitle.length(),
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      );

      remoteViews.setTextViewText(txtId, spanTitleProgramAndTime);
      if (showProgress) {
        // The bar's maximum is 10000, and getProgress is read against that scale; it is set only
        // for the current-program slot.
        remoteViews.setProgressBar(R.id.pgbTime, 10000, televisionProgram.getProgress(), false);
      }

      switch (televisionProgram.catId) {
        case 1:
          backgroundRes = R.drawable.program_bg_movies;
          remoteViews.setInt(txtId, "setBackgroundResource", backgroundRes);
          break;

        case 2:
          backgroundRes = R.drawable.program_bg_sports;
          remoteViews.setInt(txtId, "setBackgroundResource", backgroundRes);
          break;

        case 3:
          backgroundRes = R.drawable.program_bg_family;
          remoteViews.setInt(txtId, "setBackgroundResource", backgroundRes);
          break;

        case 4:
          backgroundRes = R.drawable.program_bg_news;
          remoteViews.setInt(txtId, "setBackgroundResource", backgroundRes);
          break;

        default:
          backgroundRes = R.drawable.program_bg_other;
          remoteViews.setInt(txtId, "setBackgroundResource", backgroundRes);
          break;
      }
    }
  }

  /**
   * Writes the two-line channel name, then the channel's 30 by 20 pixel crop of the sprite image,
   * or the small TV drawable when the URL or the icon entry is missing. Off the main thread,
   * submit().get() blocks until the bitmap arrives, so the icon is already set when the method
   * returns. On the main thread the load runs asynchronously, so the icon is written into
   * remoteViews only when it arrives, which can be after the caller has used the object.
   */
  public final void bindChannelIcon(final Context context, final RemoteViews remoteViews, TelevisionChannel televisionChannel) {
    remoteViews.setTextViewText(R.id.txtChannel, televisionChannel.getChannelNameAndNumber2Line());

    final ChannelIcons channelIcons = AppDataStore.getInstance().getChannelIcons();
    final ChannelIcon channelIcon = channelIcons.iconMap.get(televisionChannel.legacySourceId);

    if (channelIcons.imageUrl != null && channelIcon != null) {
      try {
        if (!LooperUtils.isMainThread()) {
          FragmentRequestBuilder<Bitmap> requestBuilderBitmapLoader =
              FragmentRequests.getRequestManager(context.getApplicationContext())
                  .asBitmap()
                  .load(channelIcons.imageUrl);
          requestBuilderBitmapLoader.diskCacheStrategy(DiskCacheStrategy.ALL);
          Bitmap bitmap = requestBuilderBitmapLoader.submit().get();
          try {
            iconBitmap = Bitmap.createBitmap(bitmap, channelIcon.x, channelIcon.y, 30, 20);
            remoteViews.setImageViewBitmap(R.id.imgChannelIcon, iconBitmap);
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        } else {
          SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> cvt) {
              try {
                iconBitmap = Bitmap.createBitmap(bitmap, channelIcon.x, channelIcon.y, 30, 20);
                remoteViews.setImageViewBitmap(R.id.imgChannelIcon, iconBitmap);
              } catch (Exception ex) {
                ex.printStackTrace();
              }
            }
          };
          FragmentRequestBuilder<Bitmap> requestBuilderBitmapLoader =
              FragmentRequests.getRequestManager(context.getApplicationContext())
                  .asBitmap()
                  .load(channelIcons.imageUrl);
          requestBuilderBitmapLoader.diskCacheStrategy(DiskCacheStrategy.ALL);
          requestBuilderBitmapLoader.into(target);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } else {
      remoteViews.setImageViewResource(R.id.imgChannelIcon,
          R.drawable.ic_tv_black_16dp);
    }
  }

  /**
   * The instance is created when this holder class is first initialized, which happens on the
   * first getShared call. JVM class initialization makes that creation happen once, even when
   * several threads call at the same time.
   */
  public static class SingletonHolder {
    public static final GuideWidgetController instance = new GuideWidgetController();

    public static GuideWidgetController get() {
      return instance;
    }
  }
}
