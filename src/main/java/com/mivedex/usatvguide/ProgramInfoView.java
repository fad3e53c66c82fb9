/*
 * Shows the details of MainApplication.selectedEvent in a WebView and lets the user set its
 * reminder to off, single or whole series. updateInterface sets the radio buttons from the event's
 * reminder state and fills the HTML template's placeholder tags with channel, title, rating,
 * repeat flag and times. It loads that page, then starts a background thread that fetches program
 * details and posts a completed copy back through the handler. A request counter lets the handler
 * drop pages from earlier fetches. Radio changes go through the listener, which compares the new
 * choice with lastChecked to cancel the previous reminder kind before adding the new one, updating
 * the calendar, the in-memory reminder list and the database together.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mivedex.usatvguide.model.ProgramDetails;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;

/**
 * Program details view
 */
public class ProgramInfoView extends RelativeLayout {

	/**
	 * Tag for Log output, holding the class's full name.
	 */
	public final String TAG = this.getClass().getName();
	private WebView programDescription;
	private RadioButton reminderOff, reminderOn, reminderSeries;
	private TextView txtNoCalendar;
	private RadioGroup reminderMode;
	/**
	 * Id of the radio button checked before the current change; the listener uses it to decide
	 * which reminder kind to cancel.
	 */
	private int lastChecked;
	
	/**
	 * Template page; tags such as <channel> or <timeStart> are placeholders that String.replace
	 * swaps for values, replacing every occurrence, and any tag left unreplaced stays in the
	 * markup.
	 */
	private static final String htmlFrame = "<html><head><style type='text/css'>body{background-image:url(window_bg.png);"
			+ "font-size:smaller;}span.channel{color:black;}span.channelNumber{color:#FF4500;}span.title{color:#458902;}span.subTitle{color:#458902;padding:0px 0px 0px 15px;}table td,table th{"
			+ "border:2px solid #000000;" + "border-collapse:collapse;" + "}" + "table.cgr{" + "float:right;"
			+ "font-size:smaller;" + "font-weight:normal;" + "empty-cells:hide;" + "}" + "td.classified{"
			+ "color:<color_classified>;" + "background-color:<bgcolor_classified>;" + "}" + "</style></head><body><table class=\"cgr\"><tbody><tr><td class=\"classified\"><classified>"
			+ "</td><td><isRepeat></td></tbody></table><h3><span class=\"channelNumber\"><channelNumber></span><span class=\"channel\"><channel></span></h3><h3><span class=\"title\"><title></span></h3><h3><span class=\"subTitle\"><subTitle></span></h3><h4><timeStart> - <timeEnd> (<program_long> mins)</h4><asset_image><p><description></p><h4><originalAirdate></h4></body></html>";

	/**
	 * Page being built in updateInterface, and later the fetched page the handler loads.
	 */
	private String finalHTML;
	/**
	 * Copy of the first page handed to the fetch thread; guarded by this object's lock together
	 * with descriptionRequest.
	 */
	private String basePage;
	/**
	 * Counts fetches started by init; a fetched page is shown only if it carries the current
	 * count, so a slower earlier fetch can't overwrite a newer one.
	 */
	private int descriptionRequest;

	/**
	 * Application instance used as the Context for calendar calls and for starting MainService.
	 */
	public final static MainApplication mMainApplication = MainApplication.INSTANCE;

	/**
	 * Created with no Looper argument, so it runs on the thread that built the view and page loads
	 * from the fetch thread happen there.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			// Example: fetches 1 and 2 were started and fetch 1 finishes last; its arg1 of 1 no
			// longer matches the counter of 2, so its page is dropped.
			if (message.arg1 != descriptionRequest)
				return;
			finalHTML = (String) message.obj;
			programDescription.loadDataWithBaseURL("file:///android_asset/", finalHTML, "text/html", "utf-8", null);
		}
	};
	/**
	 * Static lock, so all instances share it when reading or writing ignoreChange.
	 */
	private static Object sObj = new Object();
	/**
	 * Starts true so check events fired before the first updateInterface neither add nor cancel
	 * reminders.
	 */
	private boolean ignoreChange = true;

	private boolean isIgnoreChange() {
		synchronized (sObj) {
			return ignoreChange;
		}
	}

	private void setIgnoreChange(boolean pIgnore) {
		synchronized (sObj) {
			ignoreChange = pIgnore;
		}
	}

	public ProgramInfoView(Context pContext) {
		super(pContext);
		LayoutInflater layoutInflater = (LayoutInflater) pContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.program_info, this);
		txtNoCalendar = (TextView) findViewById(R.id.txtNoCalendar);
		programDescription = (WebView) findViewById(R.id.programDescription);
		programDescription.setBackgroundColor(Color.TRANSPARENT);

		reminderOff = (RadioButton) findViewById(R.id.reminderOff);
		reminderOn = (RadioButton) findViewById(R.id.reminderOn);
		reminderSeries = (RadioButton) findViewById(R.id.reminderSeries);
		reminderMode = (RadioGroup) findViewById(R.id.reminderMode);
		reminderMode
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup pParent,
							int pChecked) {
						// Set while updateInterface checks buttons itself, so only user choices
						// reach the calendar.
						if (isIgnoreChange())
							return;
						// Example: moving from series to single runs cancelSeriesReminder then
						// setReminder, while moving from off only adds.
						switch (pChecked) {
						case R.id.reminderOn:
							if (lastChecked == R.id.reminderOff)
								setReminder();
							else {
								cancelSeriesReminder();
								setReminder();
							}
							break;
						case R.id.reminderSeries:
							if (lastChecked == R.id.reminderOff)
								setSeriesReminder();
							else {
								cancelReminder();
								setSeriesReminder();
							}
							break;
						// The previous choice was either single or series, so only that kind is
						// cancelled.
						case R.id.reminderOff:
							if (lastChecked == R.id.reminderOn)
								cancelReminder();
							else
								cancelSeriesReminder();
							break;
						}
						// Updated only for user changes; updateInterface sets it itself after its
						// own checks.
						lastChecked = pChecked;
					}

				});
	}

	/**
	 * Needs MainApplication.selectedEvent to be set; any exception is printed and the rest of the
	 * update is skipped.
	 */
	public void updateInterface() {
		try {
			// Suppresses the listener while the buttons are set to match the stored reminder.
			setIgnoreChange(true);
			if (MainApplication.selectedEvent.reminderId > 0) {
				if(MainApplication.selectedEvent.isSeriesReminder)
					reminderMode.check(R.id.reminderSeries);
				else
					reminderMode.check(R.id.reminderOn);
			} else {
				reminderMode.check(R.id.reminderOff);
			}
			// Read back from the group so the next user change compares against what is really
			// checked.
			lastChecked = reminderMode.getCheckedRadioButtonId();
			if (MainApplication.isCalendarAvailable) {
				txtNoCalendar.setVisibility(View.GONE);
				reminderMode.setEnabled(true);
				reminderOff.setEnabled(true);
				reminderOn.setEnabled(true);
				reminderSeries.setEnabled(true);
			} else {
				txtNoCalendar.setVisibility(View.VISIBLE);
				reminderMode.setEnabled(false);
				reminderOff.setEnabled(false);
				reminderOn.setEnabled(false);
				reminderSeries.setEnabled(false);
			}
			// The series option stays disabled for a seriesId of 0 even when a calendar is
			// available.
			if (MainApplication.selectedEvent.seriesId == 0)
				reminderSeries.setEnabled(false);
			else
				reminderSeries.setEnabled(MainApplication.isCalendarAvailable);
			
			finalHTML = htmlFrame;

			// Trailing zeros and then a trailing dot are stripped, so "7.0" becomes "7 " and
			// "12.50" becomes "12.5 "; for "999999" the tag stays in the page.
			if (!"999999".equals(MainApplication.selectedEvent.channel.customNumber))
				finalHTML = finalHTML.replace("<channelNumber>",
						TextUtils.htmlEncode(String.valueOf(MainApplication.selectedEvent.channel.customNumber)
								.replaceAll("0+$", "").replaceAll("[.]$", "")
								+ " "));
			// Event values are HTML-encoded before insertion so their characters render as text.
			finalHTML = finalHTML.replace("<channel>",
					TextUtils.htmlEncode(MainApplication.selectedEvent.channel.name));

			finalHTML = finalHTML
					.replace("<title>", TextUtils.htmlEncode(MainApplication.selectedEvent.title));

			finalHTML = finalHTML
					.replace("<classified>", TextUtils.htmlEncode(MainApplication.selectedEvent.rating));

			// Each listed rating picks a text and background colour for the rating cell; AV and
			// MAV share purple.
			if (MainApplication.selectedEvent.rating.equals("G")) {
				finalHTML = finalHTML.replace("<color_classified>", "white");
				finalHTML = finalHTML.replace("<bgcolor_classified>", "green");
			} else if (MainApplication.selectedEvent.rating.equals("PG")) {
				finalHTML = finalHTML.replace("<color_classified>", "black");
				finalHTML = finalHTML.replace("<bgcolor_classified>", "yellow");
			} else if (MainApplication.selectedEvent.rating.equals("M")) {
				finalHTML = finalHTML.replace("<color_classified>", "white");
				finalHTML = finalHTML.replace("<bgcolor_classified>", "blue");
			} else if (MainApplication.selectedEvent.rating.equals("MA")) {
				finalHTML = finalHTML.replace("<color_classified>", "white");
				finalHTML = finalHTML.replace("<bgcolor_classified>", "red");
			} else if (MainApplication.selectedEvent.rating.equals("AV")) {
				finalHTML = finalHTML.replace("<color_classified>", "white");
				finalHTML = finalHTML.replace("<bgcolor_classified>", "purple");
			} else if (MainApplication.selectedEvent.rating.equals("MAV")) {
				finalHTML = finalHTML.replace("<color_classified>", "white");
				finalHTML = finalHTML.replace("<bgcolor_classified>", "purple");
			} else if (MainApplication.selectedEvent.rating.equals("P")) {
				finalHTML = finalHTML.replace("<color_classified>", "white");
				finalHTML = finalHTML.replace("<bgcolor_classified>", "pink");
			} else if (MainApplication.selectedEvent.rating.equals("C")) {
				finalHTML = finalHTML.replace("<color_classified>", "white");
				finalHTML = finalHTML.replace("<bgcolor_classified>", "orange");
			}

			// attr 1 shows Repeat, 2 Live and 0 New; any other value leaves the cell empty.
			finalHTML = finalHTML
					.replace(
							"<isRepeat>",
							MainApplication.selectedEvent.attr == 1 ? "Repeat"
									: (MainApplication.selectedEvent.attr == 2 ? "Live"
											: (MainApplication.selectedEvent.attr == 0 ? "New"
													: "")));

			// Both times are parsed from yyyyMMddHHmm strings with Locale.US.
			GregorianCalendar startGc = DateFormatUtil
					.parse(MainApplication.selectedEvent.timeStartString, null, null,
							"yyyyMMddHHmm", Locale.US),
					endGc = DateFormatUtil.parse(MainApplication.selectedEvent.timeEndString,
							null, null, "yyyyMMddHHmm", Locale.US);

			// Shows starting today get only the clock time after "Today, "; others also get month,
			// day and weekday.
			if (LukeTime.isToday(startGc)) {
				finalHTML = finalHTML.replace(
						"<timeStart>",
						"Today, "
								+ DateFormatUtil.format(startGc, null,
										"hh:mmaa"));
			} else {
				finalHTML = finalHTML.replace(
						"<timeStart>",
						DateFormatUtil
								.format(startGc, null, "MM/dd EEE, hh:mmaa"));
			}

			finalHTML = finalHTML.replace("<timeEnd>",
					DateFormatUtil.format(endGc, null, "hh:mmaa"));

			// Duration in minutes as LukeTime.getDiffMins computes it from the two parsed times.
			finalHTML = finalHTML.replace("<program_long>",
					String.valueOf(LukeTime.getDiffMins(startGc, endGc)));

			Log.d(TAG, finalHTML);
			// Shown at once with <asset_image>, <description> and <originalAirdate> still
			// unreplaced until the fetched copy arrives; the asset base URL lets the stylesheet
			// find window_bg.png.
			programDescription.loadDataWithBaseURL("file:///android_asset/",
					finalHTML, "text/html", "utf-8", null);

			// Started only after finalHTML is built, since the fetch thread starts from a copy
			// of it.
			init();
			// Re-enabled only after the buttons and lastChecked agree.
			setIgnoreChange(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void release() {

	}

	/**
	 * The snapshot and counter bump share the lock with getDescription's reads, so the thread sees
	 * a matching page and number.
	 */
	private void init() {
		synchronized (this) {
			basePage = finalHTML;
			descriptionRequest++;
		}
		// Network work runs off the calling thread; its result comes back only through the
		// handler.
		new Thread() {
			@Override
			public void run() {
				getDescription();
			}
		}.start();

	}

	/**
	 * Runs on the fetch thread, works on its own copy of the page and touches no views.
	 */
	private void getDescription() {
		int request;
		String page;
		synchronized (this) {
			request = descriptionRequest;
			page = basePage;
		}
		String url = "http://mapi.tvguide.com/listings/details";
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The program parameter is the selected event's id as read when the thread runs.
		params.add(new BasicNameValuePair("program", ""
				+ MainApplication.selectedEvent.id));

		String originalHTML = LukeNet.getHTMLGet(url, null, params);
		// When this is null nothing is posted and the first page stays shown.
		if (originalHTML != null) {
			ProgramDetails programDetails;
			// Unparseable JSON is handled like a reply with no details.
			try {
				programDetails = new Gson().fromJson(originalHTML,
						ProgramDetails.class);
			} catch (JsonParseException e) {
				programDetails = null;
			}
			if (programDetails != null) {
				if (programDetails.program != null)
					Log.d("Program Details", programDetails.program.title);
				if (programDetails.tvObject != null) {
					if (programDetails.tvObject.photos != null && !programDetails.tvObject.photos.isEmpty()) {
						// Picks the fourth photo when there are at least four, else the last: with
						// 6 photos index 3, with 2 photos index 1.
						page = page.replace("<asset_image>",
								"<p><img src=\""
										+ TextUtils.htmlEncode(String.valueOf(programDetails.tvObject.photos.get(
												Math.min(3,
														programDetails.tvObject.photos
																.size() - 1)).url))
										+ "\"/></p>");
					} else {
						page = page.replace("<asset_image>", "");
					}
				} else {
					page = page.replace("<asset_image>", "");
					
				}
				if (programDetails.program != null) {
					// A release year of 0 or less leaves the airdate tag in the page.
					if (programDetails.program.releaseYear > 0)
						page = page.replace("<originalAirdate>",
								"Original Airdate: "
										+ programDetails.program.releaseYear);
					if (programDetails.program.description != null)
						page = page.replace("<description>",
								TextUtils.htmlEncode(programDetails.program.description));

				}

			} else {
				page = page.replace("<asset_image>", "");
			}

			// arg1 carries the request number the handler checks against the current counter.
			handler.obtainMessage(0, request, 0, page).sendToTarget();
		}

	}

	/**
	 * Creates one calendar entry for the selected event, passing the channel number (omitted when
	 * it is "999999") joined to the channel name, and the advance minutes from settings; the
	 * returned id is stored on the event, but only a positive id is recorded in mReminders and the
	 * database.
	 */
	public void setReminder() {
		MainApplication.selectedEvent.reminderId = new LukeCalendar(mMainApplication)
				.addReminder(
						MainApplication.selectedEvent.title,
						"",
						(MainApplication.selectedEvent.channel.customNumber
								.equalsIgnoreCase("999999") ? ""
								: MainApplication.selectedEvent.channel.customNumber)
								+ MainApplication.selectedEvent.channel.name,
						(MainApplication.selectedEvent.timeStart),
						(MainApplication.selectedEvent.timeEnd),
						MainApplication.mMainSettings.reminderAdvanceMinutes);
		if(MainApplication.selectedEvent.reminderId > 0)
		{
			Reminder reminder = new Reminder();
			reminder.channelId = MainApplication.selectedEvent.channel.id;
			reminder.eventId = MainApplication.selectedEvent.id;
			reminder.startTime = MainApplication.selectedEvent.timeStart;
			reminder.id = MainApplication.selectedEvent.reminderId;
			
			MainApplication.mReminders.addReminder(reminder);
			MainApplication.mMainDatabase.saveReminder(reminder);
		}
		
	}

	public void cancelReminder() {
		// Does nothing unless mReminders holds a reminder for this event; otherwise the calendar
		// entry, list entry and database row keyed by channel id, event id and start time are
		// removed and reminderId resets to 0.
		Reminder reminder = MainApplication.mReminders.getReminderByEvent(MainApplication.selectedEvent);
		
		if(reminder != null)
		{
			(new LukeCalendar(mMainApplication))
				.cancelReminder(MainApplication.selectedEvent.reminderId);
			MainApplication.mReminders.removeReminder(reminder);
			MainApplication.mMainDatabase.deleteOneReminder(MainApplication.selectedEvent.channel.id, MainApplication.selectedEvent.id, MainApplication.selectedEvent.timeStart);
			MainApplication.selectedEvent.reminderId = 0;
		}
	}
	
	/**
	 * Walks every loaded day and channel for airings of the selected series; each either reuses a
	 * reminder already in mReminders or gets a new calendar entry recorded as in setReminder, each
	 * with a positive id is flagged as a series reminder, and the series id itself is saved.
	 */
	public void setSeriesReminder() {
		LukeCalendar lc = new LukeCalendar(mMainApplication);
		long currentTime = System.currentTimeMillis();
		for(DaySchedule daySchedule: MainApplication.mDaySchedules)
		{
			for(ChannelSchedule cs: daySchedule.channelSchedules)
			{
				Channel channel = cs.channel;
				for(Event event: cs.events)
				{
					// timeStart is compared with System.currentTimeMillis, so airings that already
					// started get no reminder.
					if(event.seriesId == MainApplication.selectedEvent.seriesId && event.timeStart > currentTime)
					{
						
						// Reusing the stored id keeps a second calendar entry from being made for
						// an airing that already has one.
						event.reminderId = MainApplication.mReminders.getReminderIdByEvent(event);
						
						if(event.reminderId == 0)
						{
							// The location text trims the channel number as updateInterface does,
							// so "7.0" becomes "7 " before the name.
							event.reminderId = lc.addReminder(event.title, "", ((!"999999".equals(channel.customNumber))?String.valueOf(channel.customNumber).replaceAll("0+$", "").replaceAll("[.]$", "")+" ":"")+channel.name, event.timeStart, event.timeEnd, MainApplication.mMainSettings.reminderAdvanceMinutes);
							if(event.reminderId > 0)
							{
								Reminder reminder = new Reminder();
								reminder.channelId = event.channel.id;
								reminder.eventId = event.id;
								reminder.id = event.reminderId;
								reminder.startTime = event.timeStart;
								
								MainApplication.mReminders.addReminder(reminder);
								MainApplication.mMainDatabase.saveReminder(reminder);
							}
						}	
						if(event.reminderId > 0)
							event.isSeriesReminder = true;
					}
				}
				
			}
		}
		// Recorded even when no matching future airing was found.
		MainApplication.mReminders.addSeriesReminder(MainApplication.selectedEvent.seriesId);
		MainApplication.mMainDatabase.saveSeriesReminder(MainApplication.selectedEvent.seriesId);
	}
	
	/**
	 * Unlike setSeriesReminder, this matches past airings too, clears every loaded event of the
	 * series, drops the saved series id and then hands later airings to MainService.
	 */
	public void cancelSeriesReminder() {
		//cancel it if this series occurs in main program viewing area
		
		LukeCalendar lc = new LukeCalendar(mMainApplication);
		for(DaySchedule daySchedule: MainApplication.mDaySchedules)
		{
			for(ChannelSchedule cs: daySchedule.channelSchedules)
			{
				for(Event event: cs.events)
				{
					if(event.seriesId == MainApplication.selectedEvent.seriesId)
					{
						
						// Taken from mReminders rather than from the event's own field before
						// cancelling.
						event.reminderId = MainApplication.mReminders.getReminderIdByEvent(event);
						
						if(event.reminderId > 0)
						{
							Reminder reminder = MainApplication.mReminders.getReminderByEvent(event);
							lc.cancelReminder(event.reminderId);
							MainApplication.mReminders.removeReminder(reminder);
							MainApplication.mMainDatabase.deleteOneReminder(event.channel.id, event.id, event.timeStart);
							event.reminderId = 0;
						}
						// The flag is cleared for every event of the series, with or without a
						// reminder.
						event.isSeriesReminder = false;
					}
				}
				
			}
		}
		
		MainApplication.mReminders.removeSeriesReminder(MainApplication.selectedEvent.seriesId);
		MainApplication.mMainDatabase.deleteOneSeriesReminder(MainApplication.selectedEvent.seriesId);
		
		//ask the service to cancel the reminders of this series that lie ahead
		LukeRequest lukeRequest = new LukeRequest("REQUEST_TYPE_CANCEL_SERIES_REMINDERS_AHEAD");
		lukeRequest.requestData.putInt("REQUEST_DATA_SERIESID", MainApplication.selectedEvent.seriesId);
		
		com.mivedex.usatvguide.MainService.addRequest(lukeRequest);
		mMainApplication.startService(new Intent(mMainApplication, com.mivedex.usatvguide.MainService.class));

	}

}
