/*
 * Drives the stack widget the same way the list widget is driven, but with a stack view filled by
 * RemoteViewsServiceStack. Taps on a card or on the empty view come back as a launch broadcast. A
 * one-shot 60-second alarm sends a refresh broadcast, and every update schedules the next one, so
 * refreshing continues while any stack widget is placed.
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

public class AppWidgetProviderStack extends AppWidgetProvider
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        DebugLog.logTagOnly("onReceive:" + intent.getAction());

        // The base class first dispatches the standard widget broadcasts, such as sending update
        // requests to onUpdate.
        super.onReceive(context, intent);

        if ("com.example.usatvguide.widget.stack.refresh".equalsIgnoreCase(intent.getAction()))
        {
            updateWidget(context);
        }
        else if("com.example.usatvguide.widget.stack.launch".equalsIgnoreCase(intent.getAction()))
        {
            // Refreshes the widget, then opens the main screen; the card index in the fill-in
            // extras is not used.
            updateWidget(context);

            Intent runIntent  = new Intent(context, ActivityMain.class);
            // Needed because the activity is started from a receiver context.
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
        Intent pingIntent = new Intent("com.example.usatvguide.widget.stack.refresh").setClass(context, AppWidgetProviderStack.class);
        // Cancel-current keeps at most one refresh pending. The cancel below matches by intent
        // equality, so a newly created PendingIntent still removes the scheduled one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, pingIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(alarmManager != null)
        {
            if(secondsToUpdate > 0)
            {
                // A wall-clock alarm that does not wake the device; multiplying by 1000L in long
                // arithmetic avoids int overflow for large delays.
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
        ComponentName componentName = new ComponentName(context, AppWidgetProviderStack.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // When no widgets are placed, nothing is rebuilt and no new alarm is set, so the loop
        // stops.
        if (appWidgetIds.length > 0)
        {
            Intent intent = new Intent(context, RemoteViewsServiceStack.class);
            // gives the adapter intent a unique data URI
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_stack);
            views.setRemoteAdapter(R.id.stack_view, intent);
            views.setEmptyView(R.id.stack_view, R.id.empty_view);

            Intent pingIntent = new Intent(context, AppWidgetProviderStack.class);
            pingIntent.setAction("com.example.usatvguide.widget.stack.launch");

            // Mutable so that each card's fill-in intent can be merged into it when the card is
            // tapped.
            PendingIntent pingPendingIntent = PendingIntent.getBroadcast(context, 0, pingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            views.setPendingIntentTemplate(R.id.stack_view, pingPendingIntent);
            views.setOnClickPendingIntent(R.id.empty_view, pingPendingIntent);

            try
            {
                appWidgetManager.updateAppWidget(componentName, views);
                // Asks the stack's factory to reload its items.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.stack_view);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Scheduled even if the update above failed.
            scheduleUpdate(context, 60);
        }
    }
}
