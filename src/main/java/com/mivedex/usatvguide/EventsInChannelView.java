/*
 * Shows the events of one selected channel as a scrolling list under a header that names the
 * channel. The header and the rows both read static state on MainApplication. updateInterface
 * rebuilds the header from selectedChannel and asks the adapter to redraw. The adapter pulls each
 * row straight from MainApplication.mEventsInChannel, so that list must be ready before the list
 * view lays out. Tapping a row writes the event and its channel back into MainApplication, then
 * opens a dialog through the main activity.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.Locale;

public class EventsInChannelView extends LinearLayout  implements AdapterView.OnItemClickListener {
	public static final MainApplication mMainApplication = MainApplication.INSTANCE;	
	public final String TAG = getClass().getName();
	TextView txtChannel;	
	ListView lstEvents;
	EventsInChannelAdapter eventsInChannelAdapter;
	public EventsInChannelView(Context context) {
		super(context);
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		// The layout is inflated into this view itself, so the findViewById lookups below search
		// this view's own tree.
		inflater.inflate(R.layout.events_in_channel, this);	
		txtChannel		 = (TextView)findViewById(R.id.txtChannel);
		lstEvents		 = (ListView)findViewById(R.id.lstEvents);		
		eventsInChannelAdapter = new EventsInChannelAdapter(context);
		lstEvents.setAdapter(eventsInChannelAdapter);
		lstEvents.setOnItemClickListener(this);			
	}

	public void updateInterface(){		
		// This runs before the header is built and before notifyDataSetChanged, so both draw from
		// whatever state it leaves behind.
		MainApplication.applyChannel();		
		// A custom number of "999999" shows the name alone. Any other number is put before the
		// name and coloured. For example, number "12" and name "ABC" give "12 ABC", with only the
		// first two characters highlighted.
		if (MainApplication.selectedChannel.customNumber.equalsIgnoreCase("999999")){
			txtChannel.setText(MainApplication.selectedChannel.name);
		}
		else{
			SpannableStringBuilder cs = new SpannableStringBuilder(MainApplication.selectedChannel.customNumber + " " + MainApplication.selectedChannel.name);
			ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF4500);
		    cs.setSpan(span, 0,  MainApplication.selectedChannel.customNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
			txtChannel.setText(cs);
		}
		// The channel icon always goes on the left. A favourite also gets the favouriteon24
		// drawable on the right. The else branch passes null there, so a header reused for a
		// non-favourite loses it.
		if (MainApplication.selectedChannel.isFavorite){																			
			txtChannel.setCompoundDrawablesWithIntrinsicBounds(MainApplication.selectedChannel.iconBitmap, null, mMainApplication.getResources().getDrawable(R.drawable.favouriteon24), null);
		}		
		else{
			txtChannel.setCompoundDrawablesWithIntrinsicBounds(MainApplication.selectedChannel.iconBitmap, null, null, null);
		}
			
		eventsInChannelAdapter.notifyDataSetChanged();				
		// The list jumps only when it has rows and the channel has just changed. It scrolls so the
		// index from getCurrentShowIndexInChannel sits at the top.
		if (eventsInChannelAdapter.getCount() > 0 && MainApplication.isChannelChanged){			  
			lstEvents.setSelectionFromTop(MainApplication.getCurrentShowIndexInChannel(MainApplication.selectedChannel), 0);			
		}
		// The flag is cleared whether or not the jump happened. Later refreshes of the same
		// channel then keep the user's scroll position.
		MainApplication.isChannelChanged = false;
	}
	
	public void release(){		
	}	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {						
		// position indexes the same MainApplication.mEventsInChannel list the adapter draws from.
		// The tapped row and the event read here match as long as that list has not changed since
		// the last redraw.
		MainApplication.selectedChannel=MainApplication.mEventsInChannel.get(position).channel;	
		MainApplication.selectedEvent = MainApplication.mEventsInChannel.get(position);
		MainApplication.mMainActivity.showDialog(3);					
	}
	
	/**
	 * Holds no data of its own. The count, the items and the rows all come from
	 * MainApplication.mEventsInChannel, and item ids are just the positions.
	 */
	public static class EventsInChannelAdapter extends BaseAdapter{	
		public final String TAG = getClass().getName();
		private  LayoutInflater li;
		private int eventRowResourceId = 0;
		public EventsInChannelAdapter(Context context){			
			li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
			this.eventRowResourceId = R.layout.event_row;			
		}
		
		@Override
		public View getView(int position, View v, ViewGroup parent) {			
			EventRowHolder eventRowHolder;
			// A row is inflated, and its child views cached in an EventRowHolder, only when no
			// recycled row is offered. A recycled row gets its cached holder back from its tag.
			if (v==null){
				v=li.inflate(eventRowResourceId, null);				
				eventRowHolder = new EventRowHolder();								
				eventRowHolder.flyChannelInfo = (FrameLayout)v.findViewById(R.id.flyChannelInfo);
				eventRowHolder.pgbTime = (ProgressBar)v.findViewById(R.id.pgbTime);
				eventRowHolder.vewDivider = v.findViewById(R.id.vewDivider);
				eventRowHolder.channelName = (TextView)v.findViewById(R.id.channelName);
				eventRowHolder.channelIndicator = (ImageView)v.findViewById(R.id.channelIndicator);				
				eventRowHolder.categoryIndicator = (TextView)v.findViewById(R.id.categoryIndicator);
				eventRowHolder.programName = (TextView)v.findViewById(R.id.programName);				
				eventRowHolder.programTime = (TextView)v.findViewById(R.id.programTime);
				// These two views are hidden once, when the row is inflated, and never changed
				// afterwards, so they stay hidden in every row of this list.
				eventRowHolder.flyChannelInfo.setVisibility(GONE);	
				eventRowHolder.vewDivider.setVisibility(GONE);	
				v.setTag(eventRowHolder);
			}
			else{
				eventRowHolder = (EventRowHolder) v.getTag();
			}						
			Event event=MainApplication.mEventsInChannel.get(position);
			Channel channel = event.channel;		
			eventRowHolder.channelName.setTag(channel);
			if (channel.customNumber.equalsIgnoreCase("999999")){
				eventRowHolder.channelName.setText(channel.name);				
			}
			else{
				SpannableStringBuilder cs = new SpannableStringBuilder(channel.customNumber + " " + channel.name);
				ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF4500);
			    cs.setSpan(span, 0,  channel.customNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
				eventRowHolder.channelName.setText(cs);
			}
			eventRowHolder.channelName.setCompoundDrawablesWithIntrinsicBounds(null, channel.iconBitmap, null, null);
			// Both branches set the indicator, because a row recycled from a favourite channel
			// would otherwise keep its icon. Resource 0 clears it.
			if (channel.isFavorite){
				eventRowHolder.channelIndicator.setImageResource(R.drawable.favouriteon24);
			}
			else{
				eventRowHolder.channelIndicator.setImageResource(0);						
			}
			//highlight category
			if (CategoryColors.HIGHLIGHT_ENABLED[event.category]){				
				eventRowHolder.categoryIndicator.setVisibility(VISIBLE);
				eventRowHolder.categoryIndicator.setBackgroundColor(CategoryColors.HIGHLIGHT_COLORS[event.category]);
			}
			else{
				eventRowHolder.categoryIndicator.setVisibility(GONE);
			}
			// Start and end are twelve-digit year, month, day, hour, minute strings, parsed with a
			// fixed US locale.
			GregorianCalendar timeStartGc = DateFormatUtil.parse(event.timeStartString, null, null, "yyyyMMddHHmm", Locale.US);
			GregorianCalendar timeEndGc = DateFormatUtil.parse(event.timeEndString, null, null, "yyyyMMddHHmm", Locale.US);
			GregorianCalendar tmpGc = new GregorianCalendar();
			// Only an event strictly in progress gets a proportional bar and the highlight colour.
			// For example, a show running 20:00–21:30 and viewed at 20:45 gets max 90 and progress
			// 45. This treats getDiffMins as minutes, as the time label does.
			if (timeEndGc.after(tmpGc) && timeStartGc.before(tmpGc)){					
					int timeTotal = LukeTime.getDiffMins(timeStartGc, timeEndGc);
					int timePassed = LukeTime.getDiffMins(timeStartGc, new GregorianCalendar());
					eventRowHolder.pgbTime.setMax(timeTotal);	
					eventRowHolder.pgbTime.setProgress(timePassed);
					eventRowHolder.programName.setTextColor(0xFFFF4500);
			}
			else{
					eventRowHolder.programName.setTextColor(0xFF458902);
					// An ended event shows a full bar and an upcoming one an empty bar. An event
					// starting exactly now fails the strict comparison above and falls into the
					// empty-bar case.
					if (timeEndGc.before(tmpGc)){										
						eventRowHolder.pgbTime.setMax(100);	
						eventRowHolder.pgbTime.setProgress(100);
					}
					else{	
						eventRowHolder.pgbTime.setMax(100);
						eventRowHolder.pgbTime.setProgress(0);
					}				
			}
			
			StringBuilder sbStartTime = new StringBuilder();
			String mark = "";
			// attr values 1, 2 and 0 add a bracketed tag after the title. Any other value adds a
			// single space.
			switch(event.attr){
			case 1: mark = " [Repeat]";break;
			case 2: mark = " [Live]";break;
			case 0: mark = " [New]";break;
			default:mark = " ";break;
			}
				
			SpannableStringBuilder cs = new SpannableStringBuilder(event.title + mark);			
			ForegroundColorSpan span = new ForegroundColorSpan(0xFF000000);
			// The span covers only the added tag, from the end of the title to the end of the
			// text. The tag is drawn black while the title keeps the colour chosen above.
			cs.setSpan(span, event.title.length(), cs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			eventRowHolder.programName.setText(cs);
			int drawableRight = 0;
			// A positive reminderId puts the alarm drawable on the right. Otherwise 0 clears any
			// drawable left over from a recycled row.
			if (event.reminderId>0){   
				drawableRight = R.drawable.alarm24;
			}
			eventRowHolder.programName.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0);			
			
			// Today's events read like "Today, 08:00PM - 09:30PM (90 mins)". For other days the
			// prefix is replaced by month, day and weekday.
			if (LukeTime.isToday(timeStartGc))				
				sbStartTime.append("Today, ").append(DateFormatUtil.format(timeStartGc, null, "hh:mmaa"));
			else
				sbStartTime.append(DateFormatUtil.format(timeStartGc, null, "MM/dd EEE, hh:mmaa"));
					
			sbStartTime.append(" - ").append(DateFormatUtil.format(timeEndGc, null, "hh:mmaa")).append(" (").append(String.valueOf(LukeTime.getDiffMins(timeStartGc, timeEndGc))).append(" mins)");
			eventRowHolder.programTime.setText(sbStartTime.toString());
			

			return v;
		}
		@Override
		public int getCount() {
			return MainApplication.mEventsInChannel.size();
		}

		@Override
		public Object getItem(int position) {
			return MainApplication.mEventsInChannel.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Caches a row's child views on the row's tag, so getView finds them on recycled rows
		 * without repeating findViewById.
		 */
		static class EventRowHolder{
				FrameLayout flyChannelInfo;
				ProgressBar pgbTime;
				View vewDivider;
				TextView channelName;
				ImageView channelIndicator;
				TextView categoryIndicator;				
				TextView programName;
				TextView programTime;				
		}
	}	
}
