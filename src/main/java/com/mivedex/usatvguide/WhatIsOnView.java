/*
 * Shows a list with one row per channel in the first day schedule held in MainApplication. Each
 * row shows the channel's name and number, its current program with a progress bar, and its next
 * program. WhatIsOnView inflates its layout and gives the ListView a WhatIsOnAdapter. The adapter
 * reads MainApplication's static schedule data on each getCount and getView call, so
 * updateInterface only has to notify it. Tapping a program slot stores that channel and event in
 * MainApplication's static fields, then asks the main activity for a dialog.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.Locale;

public class WhatIsOnView extends LinearLayout implements OnItemClickListener{
	public final String TAG = getClass().getName();
	public static final MainApplication mMainApplication = MainApplication.INSTANCE;
	
	ListView lstWhatIsOn;
	
	public WhatIsOnView(Context context) {
		super(context);
		
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.whatison, this);
		// The inflated layout must contain a ListView with id lstWhatIsOn, and the lookup only
		// works after the inflate call above has attached that layout to this view.
		this.lstWhatIsOn = (ListView)findViewById(R.id.lstWhatIsOn);
		this.whatIsOnAdapter = new WhatIsOnAdapter(context);
		this.lstWhatIsOn.setAdapter(this.whatIsOnAdapter);
	}
	WhatIsOnAdapter whatIsOnAdapter;
	/**
	 * notifyDataSetChanged makes the ListView call getCount and getView again, so rows re-read
	 * MainApplication's current data and recompute the progress bars.
	 */
	public void updateInterface() {
		this.whatIsOnAdapter.notifyDataSetChanged();
	}

	/**
	 * The tapped position is the channel index, so the selected channel comes from the first event
	 * returned for it. isChannelChanged and selectedChannel are set before showView is called.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Event[] events = MainApplication.getCurrentAndNextShowInChannel(position);
		
		MainApplication.isChannelChanged = true;
		MainApplication.selectedChannel = events[0].channel;
		MainApplication.mMainActivity.showView(13, 1, 5);
	}
	
	public void release() {
	}
	
	/**
	 * Holds no schedule data of its own: every count, item and row is read from
	 * MainApplication.mDaySchedules.get(0) and getCurrentAndNextShowInChannel.
	 */
	public static class WhatIsOnAdapter extends BaseAdapter{
		public final String TAG = getClass().getName();
		
		/**
		 * Caches each row's child views in the row's tag, so a recycled row skips findViewById.
		 */
		static class WhatIsOnRowHolder {
			FrameLayout flyChannelInfo;
			TextView channelName;
			ImageView channelIndicator;
			TextView categoryIndicator;
			ProgressBar pgbTime;
			TextView programName;
			TextView programTime;
			
			TextView categoryIndicatorNext;
			TextView programNameNext;
			TextView programTimeNext;
			
			LinearLayout llyCurrentProgram;
			LinearLayout llyNextProgram;
		}
		
		private LayoutInflater li;
		private int whatIsOnRowResourceId;
		
		
		public WhatIsOnAdapter(Context context) {
			this.li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.whatIsOnRowResourceId = R.layout.whatison_item;
		}
		/**
		 * The row count is the number of channel schedules in day 0. The same position then
		 * indexes both that list and getCurrentAndNextShowInChannel.
		 */
		public int getCount() {
			return MainApplication.mDaySchedules.get(0).channelSchedules.size();
		}
		public Object getItem(int position) {
			return MainApplication.mDaySchedules.get(0).channelSchedules.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * A new row is inflated only when there is no convertView to reuse. The row is then
		 * cleared and refilled from events[1] into the next-program slot and events[0] into the
		 * current slot and channel header.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			WhatIsOnRowHolder whatIsOnRowHolder;
			if(v == null){
				v = this.li.inflate(this.whatIsOnRowResourceId, null);
				
				whatIsOnRowHolder = new WhatIsOnRowHolder();
				whatIsOnRowHolder.flyChannelInfo = (FrameLayout)v.findViewById(R.id.flyChannelInfo);
				whatIsOnRowHolder.channelName = (TextView)v.findViewById(R.id.channelName);
				whatIsOnRowHolder.channelIndicator = (ImageView)v.findViewById(R.id.channelIndicator);
				whatIsOnRowHolder.categoryIndicator = (TextView)v.findViewById(R.id.categoryIndicator);
				whatIsOnRowHolder.pgbTime = (ProgressBar)v.findViewById(R.id.pgbTime);
				whatIsOnRowHolder.programName = (TextView)v.findViewById(R.id.programName);
				whatIsOnRowHolder.programTime = (TextView)v.findViewById(R.id.programTime);
				
				whatIsOnRowHolder.categoryIndicatorNext = (TextView)v.findViewById(R.id.categoryIndicatorNext);
				whatIsOnRowHolder.programNameNext = (TextView)v.findViewById(R.id.programNameNext);
				whatIsOnRowHolder.programTimeNext = (TextView)v.findViewById(R.id.programTimeNext);
				
				whatIsOnRowHolder.llyCurrentProgram = (LinearLayout)v.findViewById(R.id.llyCurrentProgram);
				whatIsOnRowHolder.llyNextProgram = (LinearLayout)v.findViewById(R.id.llyNextProgram);
				// Stores the holder on the row so the else branch can get it back when the
				// ListView passes this row in again as convertView.
				v.setTag(whatIsOnRowHolder);
			}else 
				whatIsOnRowHolder = (WhatIsOnRowHolder)v.getTag();
			
			// Either slot may be null; the row is cleared first so a recycled row shows no text,
			// drawables or click listeners of the previous channel for any slot that is skipped here.
			final Event[] events = MainApplication.getCurrentAndNextShowInChannel(position);
			whatIsOnRowHolder.programNameNext.setText("");
			whatIsOnRowHolder.programNameNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			whatIsOnRowHolder.programTimeNext.setText("");
			whatIsOnRowHolder.categoryIndicatorNext.setVisibility(View.GONE);
			whatIsOnRowHolder.llyNextProgram.setOnClickListener(null);
			whatIsOnRowHolder.programName.setText("");
			whatIsOnRowHolder.programTime.setText("");
			whatIsOnRowHolder.channelName.setText("");
			whatIsOnRowHolder.channelName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			whatIsOnRowHolder.channelIndicator.setImageResource(0);
			whatIsOnRowHolder.pgbTime.setProgress(0);
			whatIsOnRowHolder.categoryIndicator.setVisibility(View.GONE);
			whatIsOnRowHolder.llyCurrentProgram.setOnClickListener(null);
			if(events != null){
				if(events[1] != null){

					// The airing attribute picks the tag: 1 gives " [Repeat]", 2 gives " [Live]",
					// 0 gives " [New]", and any other value gives a single space.
					SpannableStringBuilder sb= new SpannableStringBuilder(
							  events[1].title + (events[1].attr == 1? " [Repeat]" : 
								  				(events[1].attr == 2? " [Live]" : 
								  					(events[1].attr == 0? " [New]" : " ")))
							);
					ForegroundColorSpan fcs = new ForegroundColorSpan(0xff000000);
					// The span runs from the title's length to the end, so only the tag is
					// recoloured. For a title of "News" with attr 2, the text is "News [Live]" and
					// the span covers indices 4 to 11.
					sb.setSpan(fcs, events[1].title.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					whatIsOnRowHolder.programNameNext.setText(sb);
					// The alarm icon is drawn to the right of the name only when the event has a
					// reminderId above zero.
					whatIsOnRowHolder.programNameNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, events[1].reminderId > 0? R.drawable.alarm24 : 0, 0);
					GregorianCalendar t1 = DateFormatUtil.parse(events[1].timeStartString, null, null, "yyyyMMddHHmm", Locale.US);
					GregorianCalendar t2 = DateFormatUtil.parse(events[1].timeEndString, null, null, "yyyyMMddHHmm", Locale.US);
					whatIsOnRowHolder.programTimeNext.setText(
							DateFormatUtil.format(t1, null, "hh:mmaa") + " - " 
				 			+ DateFormatUtil.format(t2, null, "hh:mmaa")
				 			+ " (" + String.valueOf(LukeTime.getDiffMins(t1, t2)) + " mins)");
					// The category is used directly as an index into both CategoryColors arrays,
					// so it must lie within their bounds.
					if(CategoryColors.HIGHLIGHT_ENABLED[(events[1].category)]){
						whatIsOnRowHolder.categoryIndicatorNext.setVisibility(View.VISIBLE);
						whatIsOnRowHolder.categoryIndicatorNext.setBackgroundColor(CategoryColors.HIGHLIGHT_COLORS[(events[1].category)]);
					}else
						whatIsOnRowHolder.categoryIndicatorNext.setVisibility(View.GONE);
					
					// The listener holds the final events array. A tap selects the next program's
					// channel and event before the dialog is requested.
					whatIsOnRowHolder.llyNextProgram.setOnClickListener(new OnClickListener(){
						public void onClick(View v) {
							MainApplication.selectedChannel = events[1].channel;
							MainApplication.selectedEvent = events[1];
							MainApplication.mMainActivity.showDialog(3);
						}});
				}
				
				if(events[0] != null){


					SpannableStringBuilder sb= new SpannableStringBuilder(
							  events[0].title + (events[0].attr == 1? " [Repeat]" : 
								  				(events[0].attr == 2? " [Live]" : 
								  					(events[0].attr == 0? " [New]" : " ")))
							);
					ForegroundColorSpan fcs = new ForegroundColorSpan(0xff000000);
					sb.setSpan(fcs, events[0].title.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					whatIsOnRowHolder.programName.setText(sb);
					GregorianCalendar t1 = DateFormatUtil.parse(events[0].timeStartString, null, null, "yyyyMMddHHmm", Locale.US);
					GregorianCalendar t2 = DateFormatUtil.parse(events[0].timeEndString, null, null, "yyyyMMddHHmm", Locale.US);
					// The code treats getDiffMins as minutes, as the " mins" label shows. For a
					// show from 08:00 to 09:00 viewed at 08:20, the total is 60 and the elapsed
					// value is 20.
					int timeTotal = LukeTime.getDiffMins(t1, t2);
					int timePassed = LukeTime.getDiffMins(t1, new GregorianCalendar());
					whatIsOnRowHolder.programTime.setText(
							DateFormatUtil.format(t1, null, "hh:mmaa") + " - " 
				 			+ DateFormatUtil.format(t2, null, "hh:mmaa")
				 			+ " (" + String.valueOf(LukeTime.getDiffMins(t1, t2)) + " mins)");
					
					// When customNumber is the string "999999", only the channel name is shown;
					// otherwise the name and the number go on two lines.
					if("999999".equals(events[0].channel.customNumber))
						whatIsOnRowHolder.channelName.setText(events[0].channel.name);
					else{
						// channel number with trailing zeros and a trailing dot stripped
						SpannableStringBuilder sb2= new SpannableStringBuilder(
								events[0].channel.name + "\n" + String.valueOf(events[0].channel.customNumber).replaceAll("0+$","").replaceAll("[.]$","")
								);
							// The span starts at the name's length, so it colours the newline and
							// the number. For example, customNumber "7.0" becomes "7." and then
							// "7".
							fcs = new ForegroundColorSpan(0xFFFF4500);
							sb2.setSpan(fcs, events[0].channel.name.length(), sb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						
						whatIsOnRowHolder.channelName.setText(sb2);
					}
					
					// The channel icon is placed above the name text. The three nulls leave the
					// other sides without a drawable.
					whatIsOnRowHolder.channelName.setCompoundDrawablesWithIntrinsicBounds(null, events[0].channel.iconBitmap, null, null);
					
					if(events[0].channel.isFavorite)
						whatIsOnRowHolder.channelIndicator.setImageResource(R.drawable.favouriteon24);
					else
						whatIsOnRowHolder.channelIndicator.setImageResource(0);
					
					// Max is set before progress, so the elapsed value is measured against this
					// show's length and not the previous row's.
					whatIsOnRowHolder.pgbTime.setMax(timeTotal);
					whatIsOnRowHolder.pgbTime.setProgress(timePassed);
					
					if(CategoryColors.HIGHLIGHT_ENABLED[(events[0].category)]){
						whatIsOnRowHolder.categoryIndicator.setVisibility(View.VISIBLE);
						whatIsOnRowHolder.categoryIndicator.setBackgroundColor(CategoryColors.HIGHLIGHT_COLORS[(events[0].category)]);
					}else
						whatIsOnRowHolder.categoryIndicator.setVisibility(View.GONE);
					
					// Tapping the current-program slot selects that channel and event the same way
					// the next-program slot does.
					whatIsOnRowHolder.llyCurrentProgram.setOnClickListener(new OnClickListener(){
						
						public void onClick(View v) {
							MainApplication.selectedChannel = events[0].channel;
							MainApplication.selectedEvent = events[0];
							MainApplication.mMainActivity.showDialog(3);
						}});
					
				}
			}
			return v;
		}
	}
}
