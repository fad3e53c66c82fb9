/*
 * Serves background schedule work in the order requests arrive: each start command turns the
 * intent's action into a request on a static queue and starts a worker thread if none is running.
 * The worker drains the queue, loading day schedules and setting series reminders ahead,
 * cancelling one series' reminders, or stopping the service, and sets AlarmManager alarms that
 * restart this service with an action. sLock guards both the queue and sThreadRunning, so a
 * request added while the worker is finishing is either drained by it or starts a new thread.
 */
package com.mivedex.usatvguide;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedList;
import java.util.Queue;

public class MainService extends Service implements Runnable{
	final String TAG = getClass().getName();
	
	public static final MainApplication mMainApplication=MainApplication.INSTANCE;
	private static Object sLock = new Object();
	/**
	 * True from the moment onStartCommand starts a worker until that worker finds the queue empty.
	 */
	private static boolean sThreadRunning = false;
	private static Queue<LukeRequest> requestList = new LinkedList<LukeRequest>();

	public static void addRequest(LukeRequest lukeRequest) {
		synchronized (sLock) {
			requestList.add(lukeRequest);
		}
	}

	/**
	 * Clearing the flag inside the same lock as the emptiness check means any request added
	 * afterwards sees false in onStartCommand and gets a fresh thread.
	 */
	private static boolean hasMoreRequests() {
		boolean hasMore=false;
		synchronized (sLock) {
			hasMore=!requestList.isEmpty();
			if(!hasMore)
			{
				sThreadRunning=false;
			}
		return hasMore;
		}
	}

	private static LukeRequest getNextRequest() {
		synchronized (sLock) {
			return requestList.poll();
		}
	}


	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	private void init() {
	}
	@Override
	public void onDestroy() {
		Log.d(TAG,"onDestroy");
		super.onDestroy();
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG,"onStartCommand:"+intent);
		if(intent!=null)
		{
			Log.d(TAG,"intent is not null");
			String action=intent.getAction();
			Log.d(TAG,"action:"+action);
			if(action!=null)
			{
				Log.d(TAG,"action is not null");
				LukeRequest lukeRequest=new LukeRequest(action);
				addRequest(lukeRequest);
			}
			else
			{
				Log.d(TAG,"action is null");
			}
		}
		else
		{
			Log.d(TAG,"intent is null");
			// The system restarts a START_STICKY service with a null intent, so a restart queues
			// the series-reminder setup by default.
			LukeRequest requestMsg=new LukeRequest("REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD");
			addRequest(requestMsg);
		}
		synchronized (sLock) {
			if (!sThreadRunning) {
				sThreadRunning = true;
				new Thread(this).start();
			}
		}
		return START_STICKY;
	}

	@Override
	public void run() {
		// Gives the worker thread its own Looper.
		Looper.prepare();
		LukeRequest lukeRequest;
		while (hasMoreRequests()) {
			lukeRequest = getNextRequest();
			if (lukeRequest.requestType.equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)||lukeRequest.requestType.equalsIgnoreCase(
				"REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD"))
			{
				// A false result, meaning failure or loading still in progress, schedules a retry
				// in 14400 seconds.
				if(mMainApplication.loadDaySchedules(false))
				{
					if(mMainApplication.setSeriesReminderAhead())
					{
						Log.d(TAG,"setSeriesReminderAhead OK");
					}
					else
					{
						Log.d(TAG,"setSeriesReminderAhead Fail,will try 4 hours later");
						// 14400 seconds is 4 hours. Retry alarms use their own request code, so
						// the midnight alarm set just after does not replace this retry.
						startServiceAfterTime(14400,"REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD");
					}
				}
				else
				{
					Log.d(TAG,"loadDaySchedules Fail or isLoading,will try 4 hours later");
					startServiceAfterTime(14400,"REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD");
				}			
				// Runs after either branch, so a repeat run is scheduled whether or not this
				// attempt succeeded.
				LukeTime theTime=LukeTime.getBeginingOfDay(1);
				startServiceAtTime(theTime.getTimeInMillis(),"REQUEST_TYPE_SET_SERIES_REMINDERS_AHEAD");
			}
			if (lukeRequest.requestType.equalsIgnoreCase(
					"REQUEST_TYPE_CANCEL_SERIES_REMINDERS_AHEAD"))
			{
				// The series id is read from the request data under REQUEST_DATA_SERIESID.
				if(mMainApplication.cancelSeriesReminderAhead(lukeRequest.requestData.getInt("REQUEST_DATA_SERIESID")))
				{
					Log.d(TAG,"cancelSeriesReminderAhead OK");
				}
				else
				{
					Log.d(TAG,"cancelSeriesReminderAhead Fail");
				}
			}
			if (lukeRequest.requestType.equalsIgnoreCase(
					"REQUEST_TYPE_STOP_SERVICE"))
			{
					stopSelf();
			}
		}
		// With the queue empty, the thread stays in its Looper's message loop, which returns only
		// when that looper quits.
		Looper.loop();
	}

	@Override
    public IBinder onBind(Intent intent)
    {
    	return null;
    }
	/**
	 * time is in seconds from now. Request code 1 with FLAG_CANCEL_CURRENT replaces any earlier
	 * retry for the same action; a time of 0 or less cancels that alarm instead.
	 */
	public void startServiceAfterTime(int time, String action) {
		Intent intentStartService = new Intent(action);
		intentStartService.setClass(this, MainService.class);
		PendingIntent pendingIntentStartService = PendingIntent.getService(this, 1,
				intentStartService, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (time > 0) {
			alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
					+ time * 1000, pendingIntentStartService);
		} else {
			alarmManager.cancel(pendingIntentStartService);
		}
	}
	/**
	 * time is an absolute wall-clock time in milliseconds. Request code 0 keeps this alarm
	 * separate from the retry alarm; a time of 0 or less cancels it.
	 */
	public void startServiceAtTime(long time, String action) {
		Intent intentStartService = new Intent(action);
		intentStartService.setClass(this, MainService.class);
		PendingIntent pendingIntentStartService = PendingIntent.getService(this, 0,
				intentStartService, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (time > 0) 
		{
			alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntentStartService);
		} 
		else 
		{
			alarmManager.cancel(pendingIntentStartService);
		}
	}

}
