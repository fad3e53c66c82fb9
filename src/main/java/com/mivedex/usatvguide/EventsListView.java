/*
 * Lists events for the category last picked in the find grid, under a header with that category's
 * name and colour strip. updateInterface calls MainApplication.applyCategory, refreshes the
 * adapter and jumps to the top. It then sets the header from MainApplication.currentFindCategory.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class EventsListView extends LinearLayout {
	public static final MainApplication mMainApplication = MainApplication.INSTANCE;	
	public final String TAG = getClass().getName();
	TextView txtCategory;
	View vCategoryIndicator;
	ListView lstEvents;
	EventsAdapter eventsAdapter;
	public EventsListView(Context context) {
		super(context);
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(R.layout.events_list, this);	
		txtCategory		 = (TextView)findViewById(R.id.txtCategory);
		vCategoryIndicator		 = (View)findViewById(R.id.vCategoryIndicator);
		lstEvents		 = (ListView)findViewById(R.id.lstEvents);		
		eventsAdapter = new EventsAdapter(context);
		lstEvents.setAdapter(eventsAdapter);				
	}

	public void updateInterface(){
		MainApplication.applyCategory();
		// Unlike the channel view, this returns to the first row whenever there is anything to
		// show.
		eventsAdapter.notifyDataSetChanged();
		if (eventsAdapter.getCount() > 0){
			lstEvents.setSelectionFromTop(0, 0);
		}
		
		// The cases match the grid positions that FindView stores in currentFindCategory. Case 1
		// shows the reminders label with the alarm icon and colour 0, a transparent strip. Cases 2
		// to 5 use the category colour at the same index. Any other value leaves the header as it
		// was.
		switch(MainApplication.currentFindCategory) {
		case 1:
			txtCategory.setText(R.string.lblReminders);
			txtCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alarm48, 0, 0, 0);
			vCategoryIndicator.setBackgroundColor(0);
			break;
		case 2:
			txtCategory.setText(R.string.lblFamily);
			txtCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			vCategoryIndicator.setBackgroundColor(CategoryColors.HIGHLIGHT_COLORS[2]);
			break;
		case 3:
			txtCategory.setText(R.string.lblNews);
			txtCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			vCategoryIndicator.setBackgroundColor(CategoryColors.HIGHLIGHT_COLORS[3]);
			break;
		case 4:
			txtCategory.setText(R.string.lblSports);
			txtCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			vCategoryIndicator.setBackgroundColor(CategoryColors.HIGHLIGHT_COLORS[4]);
			break;
		case 5:
			txtCategory.setText(R.string.lblMovies);
			txtCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			vCategoryIndicator.setBackgroundColor(CategoryColors.HIGHLIGHT_COLORS[5]);
			break;
		default:
			break;
		}
				
	}
	
	public void release(){		
	}	
	
}
