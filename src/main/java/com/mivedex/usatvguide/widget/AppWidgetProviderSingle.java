/*
 * Drives the single-channel widget, which shows one favorite channel at a time with previous, next
 * and launch controls. Taps and a 60-second one-shot alarm all arrive as broadcasts in onReceive,
 * which maps each one to an action code for refreshWidget. getRemoteViews then moves and wraps the
 * shared channel index, and the shared controller builds the views from that index. The index and
 * the reset flag are static, so they persist across the separate receiver instances while the
 * process lives.
 */
package com.mivedex.usatvguide.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.mivedex.usatvguide.activity.ActivityMain;
import com.mivedex.usatvguide.model.domain.AppSetting;

import app.imageload.fragment.DebugLog;
import app.guide.widget.AppDataStore;
import app.guide.widget.GuideWidgetController;

import java.util.ArrayList;
import java.util.List;

public class AppWidgetProviderSingle extends AppWidgetProvider
{
    /**
     * Position in the favorite-channel list that the widget shows; every widget of this kind
     * shares it.
     */
    public static int currentIndex = 0;
    /**
     * Set when the first widget is enabled and cleared by any user tap. It is passed to the
     * controller when the views are built, and alarm refreshes leave it unchanged.
     */
    public static boolean pendingReset = false;

    @Override
    public void onEnabled(Context context)
    {
        super.onEnabled(context);
        pendingReset = true;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        DebugLog.logTagOnly("onReceive:" + intent.getAction());

        super.onReceive(context, intent);

        if ("com.example.usatvguide.widget.single.refresh".equalsIgnoreCase(intent.getAction()))
        {
            // Action codes for refreshWidget: 0 keeps the index, 1 steps back and 2 steps forward.
            refreshWidget(context, 0);
        }
        else if ("com.example.usatvguide.widget.single.previous".equalsIgnoreCase(intent.getAction()))
        {
            pendingReset = false;
            refreshWidget(context, 1);
        }
        else if ("com.example.usatvguide.widget.single.next".equalsIgnoreCase(intent.getAction()))
        {
            pendingReset = false;
            refreshWidget(context, 2);
        }
        else if ("com.example.usatvguide.widget.single.launch".equalsIgnoreCase(intent.getAction()))
        {
            pendingReset = false;
            refreshWidget(context, 0);

            Intent runIntent  = new Intent(context, ActivityMain.class);
            runIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(runIntent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        refreshWidget(context, 0);
    }

    public static void scheduleUpdate(Context context, int secondsToUpdate)
    {
        Intent pingIntent = new Intent("com.example.usatvguide.widget.single.refresh").setClass(context, AppWidgetProviderSingle.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, pingIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(alarmManager != null)
        {
            if(secondsToUpdate > 0)
            {
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + (secondsToUpdate * 1000L), pendingIntent);
            }
            else
            {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    public RemoteViews getRemoteViews(Context context, int action)
    {
        // The index only moves and wraps once the controller is ready; until then it stays as it
        // is.
        if(GuideWidgetController.getShared().isReady())
        {
            // action 1 moves to the previous favorite channel, action 2 to the next one
            if (action == 1)
            {
                currentIndex--;
            }
            else if (action == 2)
            {
                currentIndex++;
            }

            AppSetting appSetting = AppDataStore.getInstance().getAppSetting();

            // The copy is used only for its size, which sets the wrap-around bounds.
            List<?> favoriteChannels = new ArrayList<>(appSetting.favoriteChannels);

            if (currentIndex < 0)
            {
                // With three favorites, previous from 0 gives -1 and wraps to 2, and next from 2
                // gives 3 and wraps to 0. With no favorites, previous leaves -1 and any other
                // action leaves 0.
                currentIndex = favoriteChannels.size() - 1;
            }

            if (currentIndex >= favoriteChannels.size())
            {
                currentIndex = 0;
            }
        }

        return GuideWidgetController.getShared().buildRemoteViews(context, currentIndex, pendingReset);
    }

    public void refreshWidget(Context context, int action)
    {
        DebugLog.logTagOnly("performUpdate");

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, AppWidgetProviderSingle.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        // With no widgets placed, no views are built and no alarm is set, which stops the refresh
        // loop.
        if (appWidgetIds.length > 0)
        {
            RemoteViews views = getRemoteViews(context, action);

            try
            {
                appWidgetManager.updateAppWidget(componentName, views);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Runs even after a failed update, which keeps the 60-second refresh going.
            scheduleUpdate(context, 60);
        }
    }
}
