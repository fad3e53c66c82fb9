/*
 * Drives a collection widget whose rows come from StackWidgetService. The lifecycle callbacks
 * clear a static flag, which makes the next performUpdate push the full layout: the remote
 * adapter, the empty view and a click template that broadcasts a launch action. Later calls only
 * notify that the data changed. A launch broadcast refreshes the widget and opens MainActivity, a
 * refresh broadcast re-runs performUpdate, and every performUpdate schedules another refresh five
 * minutes later, so updates keep repeating.
 */
package com.mivedex.usatvguide;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

public class StackWidgetProvider extends AppWidgetProvider {
	/**
	 * This is the key under which each row's fill-in intent carries its position.
	 */
	public static final String EXTRA_ITEM = "com.mivedex.usatvguide.widget.EXTRA_ITEM";
	public final String TAG = this.getClass().getName();
    /**
     * While false, the next performUpdate rebuilds and pushes the whole layout; while true, it
     * only signals a data change. The flag is static, so it is shared by every provider instance
     * in the process.
     */
    public static boolean isInitialized;

	
	@Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        
            Log.d(TAG, "onUpdate");     
            // The flag is cleared before updating, so every system-driven update reassigns the
            // adapter and click template.
            StackWidgetProvider.isInitialized = false;
            StackWidgetProvider.performUpdate(context);
    }
	
	 @Override  
    public void onDeleted(Context context, int[] appWidgetIds) { 
    	super.onDeleted(context, appWidgetIds);
    	
    	StackWidgetProvider.isInitialized = false;
    }
  
    @Override  
    public void onEnabled(Context context) {  
        super.onEnabled(context);
        
        Log.d(TAG, "onEnabled");  
        StackWidgetProvider.isInitialized = false;
    }
    @Override  
    public void onDisabled(Context context) {  
        super.onDisabled(context);
        
        Log.d(TAG, "onDisabled");  
        StackWidgetProvider.isInitialized = false;
    }
    @Override  
    public void onReceive(Context context, Intent intent) {  
        super.onReceive(context, intent);
        
        Log.d(TAG, "onReceive:" + intent.getAction());

        // The launch action comes from row taps and the empty view. FLAG_ACTIVITY_NEW_TASK is
        // needed because a receiver context is not an activity.
        if (intent.getAction().equals("com.mivedex.usatvguide.widget.stack.launch")) {
        	StackWidgetProvider.performUpdate(context);
        	Intent intentLaunch = new Intent(context, MainActivity.class);
        	intentLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.startActivity(intentLaunch);
        }
        // The refresh action is the one sent by the alarm set in refreshAfterTime.
        if (intent.getAction().equals("com.mivedex.usatvguide.widget.stack.refresh")) {    
        	StackWidgetProvider.performUpdate(context);
        }
    }
  
    public static void performUpdate(Context context) {  
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);  
        ComponentName thisAppWidget = new ComponentName(context.getPackageName(),  
        		StackWidgetProvider.class.getName());  
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidget);
        // With no widgets placed, nothing is built, but a refresh is still scheduled at the end.
        if(appWidgetIds.length > 0){
        	if(MainApplication.isLoaded()){
                RemoteViews updateViews = null;

                if(!StackWidgetProvider.isInitialized){        	
                	
                	// Here we setup the intent which points to the StackWidgetService which will
                    // provide the views for this collection.
                    Intent intent = new Intent(context, StackWidgetService.class);
                    // When intents are compared, the extras are ignored, so we need to embed the extras
                    // into the data so that the extras will not be ignored.
                    intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
                    updateViews = new RemoteViews(context.getPackageName(),R.layout.stack_widget);  
                    // One RemoteViews object receives the adapter binding for every widget id,
                    // then is pushed once for the component.
                    for(int i=0; i<appWidgetIds.length; i++){
                    	updateViews.setRemoteAdapter(appWidgetIds[i], R.id.stack_view, intent);                   	
                    }

                    updateViews.setEmptyView(R.id.stack_view, R.id.empty_view);

                    Intent launchIntent = new Intent("com.mivedex.usatvguide.widget.stack.launch");
                    // FLAG_UPDATE_CURRENT keeps a single pending intent for this action. Row
                    // fill-in intents add EXTRA_ITEM to it when it fires.
                    PendingIntent launchPendingIntent = PendingIntent.getBroadcast(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    updateViews.setPendingIntentTemplate(R.id.stack_view, launchPendingIntent);
                    updateViews.setOnClickPendingIntent(R.id.empty_view, launchPendingIntent);
                }
                try{
	                // This makes the factory rebuild its rows through getCount and getViewAt.
	                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.stack_view);            

                    // updateViews is non-null only on this uninitialized path, so the layout is
                    // pushed once per reset.
                    if(!StackWidgetProvider.isInitialized)
                        appWidgetManager.updateAppWidget(thisAppWidget, updateViews);
                    
	                // The flag is set only if no exception was thrown; after a failure it stays
	                // false and the next call rebuilds again.
	                StackWidgetProvider.isInitialized = true;
                }catch(Exception ex){
                	ex.printStackTrace();
                }
        	}else if(!MainApplication.isLoading()){
        		// When data is neither loaded nor loading, a request is queued and MainService is
        		// started; the rows are filled on a later update.
        		MainService.addRequest(new LukeRequest("REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD"));
        		context.startService(new Intent(context, MainService.class));
        	}
        }
        // 5*60 schedules the next refresh 300 seconds from now.
        StackWidgetProvider.refreshAfterTime(context, 5*60);
    }  
    
    
    private static void refreshAfterTime(Context context, int seconds){
    	Intent intentRefresh = new Intent("com.mivedex.usatvguide.widget.stack.refresh");    	
    	// FLAG_CANCEL_CURRENT drops the previous refresh pending intent, so repeated calls leave
    	// one upcoming refresh.
    	PendingIntent pendingIntentRefresh = PendingIntent.getBroadcast(context, 0, intentRefresh, PendingIntent.FLAG_CANCEL_CURRENT );

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        
        // An RTC alarm does not wake the device; seconds of zero or less cancel the pending
        // refresh instead.
        if(seconds > 0)
        	am.set(AlarmManager.RTC, System.currentTimeMillis() + seconds * 1000, pendingIntentRefresh); 
        else
        	am.cancel(pendingIntentRefresh);
    }
}
