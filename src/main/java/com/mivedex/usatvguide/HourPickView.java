/*
 * Backs the day-and-hour picker that is closed as dialog 2 of the main activity. Buttons jump to
 * now or to one of three days, and a grid jumps to a start hour on the day being viewed. Each
 * choice closes the dialog first, then moves the guide through MainApplication with either gotoNow
 * or mMatrixPager.setCurrentMatrix(day, hour). updateInterface refreshes the day labels and the
 * highlighted choices from the current date, currentViewDay and currentViewHour.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class HourPickView extends LinearLayout {
	public static final MainApplication mMainApplication = MainApplication.INSTANCE;
	public final String TAG = getClass().getName();
	Button btnNow;	
	Button btnToday;
	Button btnTomorrow;
	Button btnTheDayAfterTomorrow;
	GridView hourPickGrid;
	HourPickAdapter hourPickAdapter;
	public HourPickView(Context context) {
		super(context);
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(R.layout.hour_pick, this);	
		
		btnNow = (Button)findViewById(R.id.btnNow);
		btnNow.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				MainApplication.mMainActivity.dismissDialog(2);
				MainApplication.gotoNow();
			}
		});
		btnToday = (Button)findViewById(R.id.btnToday);
		btnToday.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				MainApplication.mMainActivity.dismissDialog(2);
				// The day buttons pass day 0, 1 and 2 respectively. Each keeps
				// MainApplication.currentViewHour, so only the day changes.
				MainApplication.mMatrixPager.setCurrentMatrix(0, MainApplication.currentViewHour);
			}
		});
		btnTomorrow = (Button)findViewById(R.id.btnTomorrow);
		btnTomorrow.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				MainApplication.mMainActivity.dismissDialog(2);
				MainApplication.mMatrixPager.setCurrentMatrix(1, MainApplication.currentViewHour);
			}
		});
		btnTheDayAfterTomorrow = (Button)findViewById(R.id.btnTheDayAfterTomorrow);
		btnTheDayAfterTomorrow.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				MainApplication.mMainActivity.dismissDialog(2);
				MainApplication.mMatrixPager.setCurrentMatrix(2, MainApplication.currentViewHour);
			}
		});
		hourPickGrid			 = (GridView)findViewById(R.id.hourPickGrid);		
		hourPickAdapter = new HourPickAdapter(mMainApplication);
		hourPickGrid.setAdapter(hourPickAdapter);
	}

	public void updateInterface(){	
		GregorianCalendar tmpGc = new GregorianCalendar();
		btnToday.setText("Today" + "\n" + DateFormatUtil.format(tmpGc, null, "MM/dd"));
		// Adding to DAY_OF_MONTH rolls over into the next month or year when needed, so the labels
		// stay correct at month ends.
		tmpGc.add(Calendar.DAY_OF_MONTH, 1);
		btnTomorrow.setText(DateFormatUtil.format(tmpGc, null, "EEE" + "\n" + "MM/dd"));
		tmpGc.add(Calendar.DAY_OF_MONTH, 1);
		btnTheDayAfterTomorrow.setText(DateFormatUtil.format(tmpGc, null, "EEE" + "\n" + "MM/dd"));
		
		// The button for currentViewDay gets the highlight colour and the rest the generic one. A
		// value outside 0–2 leaves every colour unchanged.
		switch(MainApplication.currentViewDay)
		{
		case 0:			
			int baseHour = new GregorianCalendar().get( Calendar.HOUR_OF_DAY);//0-23
			// round down to an even hour
			if ((baseHour & 1) !=0) baseHour--;
			// Now is highlighted only when viewing day 0 at the slot holding the current hour. For
			// example, at 15:xx the base becomes 14, so Now lights up only when currentViewHour is
			// 14.
			if (baseHour == MainApplication.currentViewHour){
				btnNow.setTextColor(0xFFFF4500);
			}
			else{
				btnNow.setTextColor(0xFF000000);//GenericColor				
			}
			btnToday.setTextColor(0xFFFF4500);
			btnTomorrow.setTextColor(0xFF000000);//GenericColor
			btnTheDayAfterTomorrow.setTextColor(0xFF000000);//GenericColor
			break;
		case 1:
			btnNow.setTextColor(0xFF000000);//GenericColor
			btnToday.setTextColor(0xFF000000);//GenericColor
			btnTomorrow.setTextColor(0xFFFF4500);
			btnTheDayAfterTomorrow.setTextColor(0xFF000000);//GenericColor
			break;
		case 2:
			btnNow.setTextColor(0xFF000000);//GenericColor
			btnToday.setTextColor(0xFF000000);//GenericColor
			btnTomorrow.setTextColor(0xFF000000);//GenericColor
			btnTheDayAfterTomorrow.setTextColor(0xFFFF4500);
			break;			
		}
		// Rebuilds the hour cells so their highlight follows the current currentViewHour.
		hourPickAdapter.notifyDataSetChanged();
	}
	
	public void release(){		
	}	
	
	class HourPickAdapter extends BaseAdapter {
		private Context mContext;

		public HourPickAdapter(Context c) {
			mContext = c;
		}
		
		public int getCount() {
			// Uses integer division. With hoursPerPage 2 there are 12 cells. A value that does not
			// divide 24 leaves the last hours without a cell, and 0 throws ArithmeticException.
			return 24 / MainApplication.hoursPerPage;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}
		
		
		public View getView(int position, View convertView, ViewGroup parent) {
			return new HourPickItemView(mContext, position);
		}		
	}

	class HourPickItemView extends Button {
		public HourPickItemView(Context context, final int index) {
			super(context);
			this.setBackgroundResource(R.drawable.homepage_fixed_btn_bg);
			// A cell is highlighted when its start hour, index × hoursPerPage, equals
			// currentViewHour.
			if (MainApplication.hoursPerPage * index == MainApplication.currentViewHour){
				this.setTextColor(0xFFFF4500);
			}
			else{
				this.setTextColor(0xFF000000);//GenericColor
			}
			this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			
			GregorianCalendar tmpItem = new GregorianCalendar();
			// Only the hour is set, and the hhaa pattern shows it as a 12-hour value with an am/pm
			// marker. For example, index 7 with hoursPerPage 2 gives hour 14, labelled 02PM.
			tmpItem.set(GregorianCalendar.HOUR_OF_DAY, MainApplication.hoursPerPage * index);
			this.setText(DateFormatUtil.format(tmpItem, null, "hhaa"));
			this.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v){
					MainApplication.mMainActivity.dismissDialog(2);
					// index is captured as final, so each cell jumps to its own start hour while
					// keeping the day already being viewed.
					MainApplication.mMatrixPager.setCurrentMatrix(MainApplication.currentViewDay, index*MainApplication.hoursPerPage);
				}
			});

		}
	}
}
