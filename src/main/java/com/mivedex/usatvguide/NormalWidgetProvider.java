/*
 * Drives a home-screen widget that shows the current and next show on one channel, with previous
 * and next tap zones to step through channels. Taps and a timed alarm send custom broadcast
 * actions back to this provider, and onReceive turns each into performUpdate with REFRESH,
 * PREVIOUS or NEXT. performUpdate builds the views only once MainApplication data is loaded;
 * otherwise it queues a request to MainService and starts that service. Either way it re-arms a
 * refresh alarm 300 seconds ahead, so the widget keeps refreshing itself. The selected channel
 * index and the hint flag are static, so they are shared by every call in the process.
 */
package com.mivedex.usatvguide;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.util.GregorianCalendar;
import java.util.Locale;

public class NormalWidgetProvider extends AppWidgetProvider {
    public final String TAG = this.getClass().getName();
    /**
     * Event codes for buildRemoteViews; any value other than PREVIOUS or NEXT redraws without
     * moving.
     */
    private static final int REFRESH = 0;
    private static final int PREVIOUS = 1;
    private static final int NEXT = 2;
    /**
     * Index into the favourite index list or into the first day's channel schedules, depending on
     * the widget setting; it is wrapped around in buildRemoteViews.
     */
    private static int currentChannelIndex = 0;
    /**
     * Set when the first widget is enabled and cleared by any launch, previous or next tap; while
     * true, the tap zones show text labels.
     */
    private static boolean showHint = false;

    public static void performUpdate(Context context, int event) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // If no widget of this provider is placed, nothing is built, but the refresh alarm below
        // is still set.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, NormalWidgetProvider.class));
        if (appWidgetIds.length > 0) {
            if (MainApplication.isLoaded()) {
                RemoteViews remoteViews = buildRemoteViews(context, event);
                try {
                    // Updating by ComponentName pushes the same views to every instance of this
                    // provider; an exception is only printed, and the alarm is still re-armed.
                    appWidgetManager.updateAppWidget(new ComponentName(context, NormalWidgetProvider.class), remoteViews);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Avoids queuing a second load request while a load is already running.
                if (!MainApplication.isLoading()) {
                    MainService.addRequest(new LukeRequest("REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD"));
                    context.startService(new Intent(context, MainService.class));
                }
            }
        }
        // refreshAfterTime cancels the previous PendingIntent, so each call moves the next refresh
        // to 300 s from now instead of adding another.
        refreshAfterTime(context, 300);
    }

    public static RemoteViews buildRemoteViews(Context context, int event) {

        // Choose event
        switch (event) {
            // The index moves before normalization, so stepping past either end wraps around
            // below.
            case PREVIOUS:
                currentChannelIndex--;
                break;
            case NEXT:
                currentChannelIndex++;
                break;
            default:
                break;
        }

        // Normalize
        if (MainApplication.mMainSettings.showOnlyFavouriteOnWidget) {
            if (currentChannelIndex < 0) {
                currentChannelIndex = MainApplication.mFavouriteChannelsIndexArray.size() - 1;
            }
            if (currentChannelIndex >= MainApplication.mFavouriteChannelsIndexArray.size()) {
                currentChannelIndex = 0;
            }
        } else {
            if (currentChannelIndex < 0) {
                // Bounds come from the channel count of the first day's schedule, so at least one
                // day schedule must be loaded.
                currentChannelIndex = MainApplication.mDaySchedules.get(0).channelSchedules.size() - 1;
            }
            if (currentChannelIndex >= MainApplication.mDaySchedules.get(0).channelSchedules.size()) {
                currentChannelIndex = 0;
            }
        }

        // Update interface
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.normal_widget);
        // Stays null in favourites-only mode with an empty list, or when the lookup finds nothing;
        // the else branch then shows the loading state.
        Event[] currentAndNextShow = null;

        // Find current and next show
        if (MainApplication.mMainSettings.showOnlyFavouriteOnWidget) {
            if (MainApplication.mFavouriteChannelsIndexArray.size() > 0) {
                // The favourites list holds channel indexes, and the wrapped position selects
                // which one is shown.
                currentAndNextShow = MainApplication.getCurrentAndNextShowInChannel(MainApplication.mFavouriteChannelsIndexArray.get(currentChannelIndex));
            }
        } else {
            currentAndNextShow = MainApplication.getCurrentAndNextShowInChannel(currentChannelIndex);
        }
        if (currentAndNextShow != null) {
            if (currentAndNextShow[1] != null) {
                // Appends a suffix by attr: 1 gives " [Repeat]", 2 gives " [Live]", 0 gives "
                // [New]", anything else a single space. For example, "News" with attr 2 becomes
                // "News [Live]".
                SpannableStringBuilder strBuilder = new SpannableStringBuilder(currentAndNextShow[1].title + (currentAndNextShow[1].attr == 1 ? " [Repeat]" : (currentAndNextShow[1].attr == 2 ? " [Live]" : (currentAndNextShow[1].attr == 0 ? " [New]" : " "))));
                ForegroundColorSpan fcsBlack = new ForegroundColorSpan(Color.BLACK);
                // The span starts at the end of the title, so only the suffix is coloured black.
                strBuilder.setSpan(fcsBlack, currentAndNextShow[1].title.length(), strBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                remoteViews.setTextViewText(R.id.programNameNext, strBuilder);
                // category indexes both HIGHLIGHT_ENABLED and HIGHLIGHT_COLORS, so it must be
                // within their bounds.
                if (CategoryColors.HIGHLIGHT_ENABLED[currentAndNextShow[1].category]) {
                    remoteViews.setViewVisibility(R.id.categoryIndicatorNext, View.VISIBLE);
                    remoteViews.setInt(R.id.categoryIndicatorNext, "setBackgroundColor", CategoryColors.HIGHLIGHT_COLORS[currentAndNextShow[1].category]);
                } else {
                    remoteViews.setViewVisibility(R.id.categoryIndicatorNext, View.GONE);
                }
            }
            if (currentAndNextShow[0] != null) {
                SpannableStringBuilder strBuilder = new SpannableStringBuilder(currentAndNextShow[0].title + (currentAndNextShow[0].attr == 1 ? " [Repeat]" : (currentAndNextShow[0].attr == 2 ? " [Live]" : (currentAndNextShow[0].attr == 0 ? " [New]" : " "))));
                ForegroundColorSpan fcsBlack = new ForegroundColorSpan(Color.BLACK);
                strBuilder.setSpan(fcsBlack, currentAndNextShow[0].title.length(), strBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                remoteViews.setTextViewText(R.id.programName, strBuilder);
                // Start and end are twelve-digit strings parsed with the pattern yyyyMMddHHmm in
                // the US locale.
                GregorianCalendar startTime = DateFormatUtil.parse(currentAndNextShow[0].timeStartString, null, null, "yyyyMMddHHmm", Locale.US);
                GregorianCalendar endTime = DateFormatUtil.parse(currentAndNextShow[0].timeEndString, null, null, "yyyyMMddHHmm", Locale.US);
                // totalTime is the show's length and timeAsOf is the minutes elapsed since it
                // started. For a 60-minute show viewed 15 minutes in, these are 60 and 15, and the
                // bar is a quarter full.
                int totalTime = LukeTime.getDiffMins(startTime, endTime);
                int timeAsOf = LukeTime.getDiffMins(startTime, new GregorianCalendar());
                // Prints 12-hour times with an AM/PM marker plus the duration, for example
                // "07:00PM - 08:00PM (60 mins)".
                remoteViews.setTextViewText(R.id.programTime, DateFormatUtil.format(startTime, null, "hh:mmaa") + " - " + DateFormatUtil.format(endTime, null, "hh:mmaa") + " (" + String.valueOf(LukeTime.getDiffMins(startTime, endTime)) + " mins)");
                // A customNumber of "999999" shows the name alone; any other value puts the number
                // on a second line.
                if ("999999".equals(currentAndNextShow[0].channel.customNumber)) {
                    remoteViews.setTextViewText(R.id.channelName, currentAndNextShow[0].channel.name);
                } else {
                    // Strips trailing zeros and then a trailing dot, so "5.10" becomes "5.1" and
                    // "7.0" becomes "7".
                    SpannableStringBuilder strBuilderShortname = new SpannableStringBuilder(currentAndNextShow[0].channel.name + "\n" + String.valueOf(currentAndNextShow[0].channel.customNumber).replaceAll("0+$", "").replaceAll("[.]$", ""));
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(0xFFFF4400);
                    // The span starts right after the name, so only the newline and the number
                    // take the colour 0xFFFF4400.
                    strBuilderShortname.setSpan(fcsRed, currentAndNextShow[0].channel.name.length(), strBuilderShortname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    remoteViews.setTextViewText(R.id.channelName, strBuilderShortname);
                }
                remoteViews.setImageViewBitmap(R.id.channelLogo, currentAndNextShow[0].channel.iconBitmap.getBitmap());
                if (currentAndNextShow[0].channel.isFavorite) {
                    remoteViews.setImageViewResource(R.id.channelIndicator, R.drawable.favouriteon24);
                } else {
                    // Resource id 0 clears the indicator image for channels that are not
                    // favourites.
                    remoteViews.setImageViewResource(R.id.channelIndicator, 0);
                }
                // timeAsOf is the progress and totalTime the maximum of a determinate bar.
                remoteViews.setProgressBar(R.id.pgbTime, totalTime, timeAsOf, false);
                if (CategoryColors.HIGHLIGHT_ENABLED[currentAndNextShow[0].category]) {
                    remoteViews.setViewVisibility(R.id.categoryIndicator, View.VISIBLE);
                    remoteViews.setInt(R.id.categoryIndicator, "setBackgroundColor", CategoryColors.HIGHLIGHT_COLORS[currentAndNextShow[0].category]);
                } else {
                    remoteViews.setViewVisibility(R.id.categoryIndicator, View.GONE);
                }
            }
            // These sections are shown only when show data exists; the else branch hides them.
            remoteViews.setViewVisibility(R.id.flyChannel, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.txtDivider, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.llyEvents, View.VISIBLE);

            // Attach actions
            Intent launchMain = new Intent("com.mivedex.usatvguide.widget.normal.launch");
            PendingIntent launchPending = PendingIntent.getBroadcast(context, 0, launchMain, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.txtLaunch, launchPending);
            Intent launchPrevious = new Intent("com.mivedex.usatvguide.widget.normal.previous");
            PendingIntent previousPending = PendingIntent.getBroadcast(context, 0, launchPrevious, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.txtPrevious, previousPending);
            Intent launchNext = new Intent("com.mivedex.usatvguide.widget.normal.next");
            PendingIntent nextPending = PendingIntent.getBroadcast(context, 0, launchNext, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.txtNext, nextPending);

            // Hint
            showHint(remoteViews);
        } else {
            // Without data, the channel and event areas are hidden and the launch zone shows the
            // loading text. The tap actions are still attached, so taps still trigger updates.
            remoteViews.setViewVisibility(R.id.flyChannel, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.txtDivider, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.llyEvents, View.INVISIBLE);
            remoteViews.setTextViewText(R.id.txtLaunch, context.getString(R.string.widgetLoading));
            // Attach actions
            Intent launchMain = new Intent("com.mivedex.usatvguide.widget.normal.launch");
            PendingIntent launchPending = PendingIntent.getBroadcast(context, 0, launchMain, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.txtLaunch, launchPending);
            Intent launchPrevious = new Intent("com.mivedex.usatvguide.widget.normal.previous");
            PendingIntent previousPending = PendingIntent.getBroadcast(context, 0, launchPrevious, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.txtPrevious, previousPending);
            Intent launchNext = new Intent("com.mivedex.usatvguide.widget.normal.next");
            PendingIntent nextPending = PendingIntent.getBroadcast(context, 0, launchNext, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.txtNext, nextPending);
        }

        return remoteViews;
    }

    /**
     * A positive value sets an RTC alarm, which does not wake the device, at now + second × 1000
     * ms (300 gives 300000 ms). Zero or a negative value cancels the pending refresh.
     */
    private static void refreshAfterTime(Context context, int second) {
        // Schedule refresh
        Intent launchRefresh = new Intent("com.mivedex.usatvguide.widget.normal.refresh");
        // FLAG_CANCEL_CURRENT drops any earlier refresh PendingIntent, so only the newest
        // scheduled refresh remains.
        PendingIntent refreshPending = PendingIntent.getBroadcast(context, 0, launchRefresh, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (second > 0) {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + second * 1000, refreshPending);
        } else {
            alarmManager.cancel(refreshPending);
        }
    }

    // Show Hint
    private static void showHint(RemoteViews remoteViews) {
        // When the hint is on, each tap zone gets a semi-transparent black background and a label.
        // When it is off, the zones are transparent with empty text, so only the widget content
        // shows.
        if (showHint) {
            remoteViews.setInt(R.id.txtLaunch, "setBackgroundColor", 0x7F000000);
            remoteViews.setInt(R.id.txtPrevious, "setBackgroundColor", 0x7F000000);
            remoteViews.setInt(R.id.txtNext, "setBackgroundColor", 0x7F000000);

            remoteViews.setTextViewText(R.id.txtLaunch, "Launch app");
            remoteViews.setTextViewText(R.id.txtPrevious, "Previous");
            remoteViews.setTextViewText(R.id.txtNext, "Next");
        } else {
            remoteViews.setInt(R.id.txtLaunch, "setBackgroundColor", Color.TRANSPARENT);
            remoteViews.setInt(R.id.txtPrevious, "setBackgroundColor", Color.TRANSPARENT);
            remoteViews.setInt(R.id.txtNext, "setBackgroundColor", Color.TRANSPARENT);

            remoteViews.setTextViewText(R.id.txtLaunch, "");
            remoteViews.setTextViewText(R.id.txtPrevious, "");
            remoteViews.setTextViewText(R.id.txtNext, "");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.d(TAG, "onUpdate");
        // A system update just redraws the current channel without moving the index.
        performUpdate(context, REFRESH);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // The hint is turned on when the first instance of this widget is added.
        showHint = true;
        Log.d(TAG, "onEnabled");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d(TAG, "onDisabled");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget broadcasts to onUpdate, onEnabled and the
        // others. The custom actions are matched by exact string below.
        super.onReceive(context, intent);
        Log.d(TAG, "onReceive:" + intent.getAction());
        if (intent.getAction().equals("com.mivedex.usatvguide.widget.normal.refresh")) {
            performUpdate(context, REFRESH);
        }
        if (intent.getAction().equals("com.mivedex.usatvguide.widget.normal.launch")) {
            // The hint is cleared and the widget redrawn before MainActivity starts.
            // FLAG_ACTIVITY_NEW_TASK is needed because a broadcast receiver's context is not an
            // activity.
            showHint = false;
            NormalWidgetProvider.performUpdate(context, NormalWidgetProvider.REFRESH);
            Intent launchIntent = new Intent(context, MainActivity.class);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
        if (intent.getAction().equals("com.mivedex.usatvguide.widget.normal.previous")) {
            showHint = false;
            NormalWidgetProvider.performUpdate(context, NormalWidgetProvider.PREVIOUS);
        }
        if (intent.getAction().equals("com.mivedex.usatvguide.widget.normal.next")) {
            showHint = false;
            NormalWidgetProvider.performUpdate(context, NormalWidgetProvider.NEXT);
        }
    }
}
