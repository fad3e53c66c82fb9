/*
 * Supplies the rows of a collection widget from the shared schedule state held in MainApplication.
 * getCount sizes the list from the favourites-only setting, and getViewAt hands each position to
 * the static buildRemoteViews. That method looks up the current and next show for a channel and
 * fills in titles, times, a progress bar, the channel label, the logo and the category strips. It
 * then attaches a fill-in intent carrying the row position.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.GregorianCalendar;
import java.util.Locale;

class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context mContext;

    public StackRemoteViewsFactory(Context context, Intent intent) {
        mContext = context;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    	
    }

    @Override
    public int getCount() {
    	// There are no rows until a day schedule exists. With the favourites-only flag set the
    	// count is the number of favourite indices, otherwise it is the first day's channel count;
    	// for example, 40 channels with 5 favourites and the flag on gives 5 rows.
    	if(MainApplication.mDaySchedules.size() > 0)
    		return MainApplication.mMainSettings.showOnlyFavouriteOnWidget ? MainApplication.mFavouriteChannelsIndexArray.size() : MainApplication.mDaySchedules.get(0).channelSchedules.size();
    	
		return 0;
    }

    @Override
    public RemoteViews getViewAt(int position) {
    	// The row position is passed in as buildRemoteViews' appWidgetId parameter, which that
    	// method uses as a row index.
    	return buildRemoteViews(mContext, position);
    }

    @Override
    public RemoteViews getLoadingView() {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.
        return null;
    }
    
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, and that is why hasStableIds can report true.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onDataSetChanged() {
    	
    }
    
	public static RemoteViews buildRemoteViews(Context context, int appWidgetId) {
		RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.normal_widget);
		Event[] currentAndNextShowInChannel = null;
		// In favourites mode the row index is first mapped through the favourite index list to a
		// channel index. With an empty list the array stays null and the bare layout is returned.
		if(MainApplication.mMainSettings.showOnlyFavouriteOnWidget){
			if(MainApplication.mFavouriteChannelsIndexArray.size() > 0)
				currentAndNextShowInChannel = MainApplication.getCurrentAndNextShowInChannel(MainApplication.mFavouriteChannelsIndexArray.get(appWidgetId));
		}else{
			currentAndNextShowInChannel = MainApplication.getCurrentAndNextShowInChannel(appWidgetId);
		}
		// When no shows are found, none of the setters below run and the layout is returned as
		// inflated.
		if(currentAndNextShowInChannel != null){
			if(currentAndNextShowInChannel[1] != null){
				// The attr value picks the suffix: 1 gives " [Repeat]", 2 gives " [Live]", 0 gives
				// " [New]", and any other value gives a single space. For example, a title "News"
				// with attr 2 becomes "News [Live]".
				SpannableStringBuilder str = new SpannableStringBuilder((currentAndNextShowInChannel[1].title + (currentAndNextShowInChannel[1].attr == 1 ? " [Repeat]" : (currentAndNextShowInChannel[1].attr == 2 ? " [Live]" : (currentAndNextShowInChannel[1].attr == 0 ? " [New]" : " ")))));
				ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.BLACK);
				// The span starts at the end of the title, so only the suffix is coloured black.
				str.setSpan(fcsRed, currentAndNextShowInChannel[1].title.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				updateViews.setTextViewText(R.id.programNameNext, str);	
			    // The category indexes two parallel arrays. When highlighting is enabled the strip
			    // is shown in that category's colour, otherwise it is removed from layout.
			    if(CategoryColors.HIGHLIGHT_ENABLED[currentAndNextShowInChannel[1].category]){
			    	updateViews.setViewVisibility(R.id.categoryIndicatorNext, View.VISIBLE);
			    	updateViews.setInt(R.id.categoryIndicatorNext, "setBackgroundColor", CategoryColors.HIGHLIGHT_COLORS[currentAndNextShowInChannel[1].category]);
			    }else{
			    	updateViews.setViewVisibility(R.id.categoryIndicatorNext, View.GONE);
			    }
			}
			if(currentAndNextShowInChannel[0] != null){
				SpannableStringBuilder str = new SpannableStringBuilder((currentAndNextShowInChannel[0].title + (currentAndNextShowInChannel[0].attr == 1 ? " [Repeat]" : (currentAndNextShowInChannel[0].attr == 2 ? " [Live]" : (currentAndNextShowInChannel[0].attr == 0 ? " [New]" : " ")))));
				ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.BLACK);
				str.setSpan(fcsRed, currentAndNextShowInChannel[0].title.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				updateViews.setTextViewText(R.id.programName, str);
				// Start and end strings use the yyyyMMddHHmm form, parsed with the US locale.
				GregorianCalendar start = DateFormatUtil.parse(currentAndNextShowInChannel[0].timeStartString, null, null, "yyyyMMddHHmm", Locale.US);			
				GregorianCalendar stop = DateFormatUtil.parse(currentAndNextShowInChannel[0].timeEndString, null, null, "yyyyMMddHHmm", Locale.US);	
				// totalMins becomes the progress bar maximum and passedMins its value. A show from
				// 20:00 to 21:00 viewed at 20:15 gives 60 and 15.
				int totalMins = LukeTime.getDiffMins(start, stop);
				GregorianCalendar curTime = new GregorianCalendar();
				int passedMins = LukeTime.getDiffMins(start, curTime);
				// This produces text such as "08:00PM - 09:00PM (60 mins)".
				updateViews.setTextViewText(R.id.programTime, DateFormatUtil.format(start, null, "hh:mmaa")+" - "+DateFormatUtil.format(stop, null, "hh:mmaa")+" ("+String.valueOf(LukeTime.getDiffMins(start, stop))+" mins)");
				// The custom number "999999" shows the name alone. Any other number is put under
				// the name with trailing zeros stripped, then a trailing dot: "7.10" becomes "7.1"
				// and "12.0" becomes "12".
				if("999999".equals(currentAndNextShowInChannel[0].channel.customNumber)){
					updateViews.setTextViewText(R.id.channelName, currentAndNextShowInChannel[0].channel.name);
				}else{
					SpannableStringBuilder str2 = new SpannableStringBuilder(currentAndNextShowInChannel[0].channel.name + "\n" + String.valueOf(currentAndNextShowInChannel[0].channel.customNumber).replaceAll("0+$", "").replaceAll("[.]$", ""));
					// The span colours only the number line, using the ARGB value 0xFFFF4500.
					ForegroundColorSpan fcsRed2 = new ForegroundColorSpan(0xFFFF4500);
					str2.setSpan(fcsRed2, currentAndNextShowInChannel[0].channel.name.length(), str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					updateViews.setTextViewText(R.id.channelName, str2);
				}
				updateViews.setImageViewBitmap(R.id.channelLogo, currentAndNextShowInChannel[0].channel.iconBitmap.getBitmap());
				if(currentAndNextShowInChannel[0].channel.isFavorite){	
					updateViews.setImageViewResource(R.id.channelIndicator, R.drawable.favouriteon24);
				}else{
					// Resource id 0 clears the favourite marker for channels that are not
					// favourites.
					updateViews.setImageViewResource(R.id.channelIndicator, 0);
				}
				updateViews.setProgressBar(R.id.pgbTime, totalMins, passedMins, false);
			    if(CategoryColors.HIGHLIGHT_ENABLED[currentAndNextShowInChannel[0].category]){
			    	updateViews.setViewVisibility(R.id.categoryIndicator, View.VISIBLE);
			    	updateViews.setInt(R.id.categoryIndicator, "setBackgroundColor", CategoryColors.HIGHLIGHT_COLORS[currentAndNextShowInChannel[0].category]);
			    }else{
			    	updateViews.setViewVisibility(R.id.categoryIndicator, View.GONE);
			    }
			}
			// These containers are made visible only on the path where shows were found.
			updateViews.setViewVisibility(R.id.flyChannel, View.VISIBLE);
			updateViews.setViewVisibility(R.id.txtDivider, View.VISIBLE);
			updateViews.setViewVisibility(R.id.llyEvents, View.VISIBLE);
			
			// Next, we set a fill-intent which will be used to fill-in the pending intent template
		    // which is set on the collection view in StackWidgetProvider.
		    Bundle extras = new Bundle();
		    // The row position is stored under EXTRA_ITEM and merged into the launch template set
		    // in StackWidgetProvider.performUpdate when a row on normalWidget is tapped.
		    extras.putInt(StackWidgetProvider.EXTRA_ITEM, appWidgetId);
		    Intent fillInIntent = new Intent();
		    fillInIntent.putExtras(extras);
		    updateViews.setOnClickFillInIntent(R.id.normalWidget, fillInIntent);
		}
		return updateViews;
	}
}
