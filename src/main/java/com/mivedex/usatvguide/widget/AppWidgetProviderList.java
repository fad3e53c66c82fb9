/*
 * Drives the list home-screen widget. It builds a RemoteViews whose list is filled by
 * RemoteViewsServiceList, and it routes taps on rows and on the empty view back to itself as a
 * launch broadcast. Each update reschedules a one-shot alarm for 60 seconds later. The alarm, the
 * refresh broadcast and updateWidget therefore form a loop that runs while at least one widget of
 * this kind is placed.
 */
package com.mivedex.usatvguide.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.activity.ActivityMain;

import app.imageload.fragment.DebugLog;

public class AppWidgetProviderList extends AppWidgetProvider
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        DebugLog.logTagOnly("onReceive:" + intent.getAction());

        // The base class first dispatches the standard widget broadcasts, sending update requests
        // to onUpdate; only the custom actions below are handled here.
        super.onReceive(context, intent);

        if ("com.example.usatvguide.widget.list.refresh".equalsIgnoreCase(intent.getAction()))
        {
            updateWidget(context);
        }
        else if("com.example.usatvguide.widget.list.launch".equalsIgnoreCase(intent.getAction()))
        {
            // The widget is refreshed before the app opens; the item index carried in a row's
            // fill-in intent is not read.
            updateWidget(context);

            Intent runIntent  = new Intent(context, ActivityMain.class);
            // Starting an activity from a receiver context rather than from an activity requires a
            // new task.
            runIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(runIntent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        updateWidget(context);

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    public static void scheduleUpdate(Context context, int secondsToUpdate)
    {
        Intent pingIntent = new Intent("com.example.usatvguide.widget.list.refresh").setClass(context, AppWidgetProviderList.class);
        // FLAG_CANCEL_CURRENT replaces any earlier refresh intent, so at most one refresh is
        // pending. The cancel branch still removes it, because cancellation matches by intent
        // equality, not by PendingIntent object.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, pingIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(alarmManager != null)
        {
            if(secondsToUpdate > 0)
            {
                // RTC alarms do not wake the device, so the refresh runs when the device is next
                // awake. The long factor keeps the product from overflowing; for example, 60
                // seconds gives 60000 ms.
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + (secondsToUpdate * 1000L), pendingIntent);
            }
            else
            {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    public void updateWidget(Context context)
    {
        DebugLog.logTagOnly("performUpdate");

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, AppWidgetProviderList.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // With no widgets placed, nothing is rebuilt and no alarm is set, which ends the refresh
        // loop once the last widget is removed.
        if (appWidgetIds.length > 0)
        {
            Intent intent = new Intent(context, RemoteViewsServiceList.class);
            // gives the adapter intent a unique data URI
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_list);
            views.setRemoteAdapter(R.id.list_view, intent);
            views.setEmptyView(R.id.list_view, R.id.empty_view);

            Intent pingIntent = new Intent(context, AppWidgetProviderList.class);
            pingIntent.setAction("com.example.usatvguide.widget.list.launch");

            // The template must be mutable because each row's fill-in intent is merged into it
            // when the row is tapped.
            PendingIntent pingPendingIntent = PendingIntent.getBroadcast(context, 0, pingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            views.setPendingIntentTemplate(R.id.list_view, pingPendingIntent);
            views.setOnClickPendingIntent(R.id.empty_view, pingPendingIntent);

            try
            {
                appWidgetManager.updateAppWidget(componentName, views);
                // Prompts the list's factory to reload, so getCount and getViewAt are called
                // again.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.list_view);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Reached even when the update above throws, so the loop continues after a failed
            // update.
            scheduleUpdate(context, 60);
        }
    }
}
