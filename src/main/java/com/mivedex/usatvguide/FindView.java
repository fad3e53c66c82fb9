/*
 * Presents a fixed grid of six search categories and sends a tap to the matching screen of the
 * main activity. The tapped position is first stored in MainApplication.currentFindCategory, which
 * the event list screens read. Position 0 also clears any existing search before its screen opens.
 * Position 1 opens one screen, and positions 2 to 5 share another. The cells are built in code
 * rather than inflated, each pairing a label with an icon or a colour strip.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FindView extends LinearLayout implements AdapterView.OnItemClickListener {
	public static final MainApplication mMainApplication = MainApplication.INSTANCE;
	public final String TAG = getClass().getName();
	GridView categoryGrid;
	public FindView(Context context) {
		super(context);
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(R.layout.find, this);	
		categoryGrid			 = (GridView)findViewById(R.id.categoryGrid);		
		categoryGrid.setAdapter(new CategoryAdapter(mMainApplication));
		categoryGrid.setOnItemClickListener(this);		
	}

	public void updateInterface(){
	}
	
	public void release(){		
	}	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {						
		MainApplication.currentFindCategory = position;
		switch(position){
			case 0:
				// mSearchView may not exist yet, so the reset is skipped when it is null.
				if (MainApplication.mSearchView != null){
					MainApplication.mSearchView.resetSearch();
				}
				MainApplication.mMainActivity.showView(6, 2, 5);
				break;
			case 1:
				MainApplication.mMainActivity.showView(7, 2, 5);
				break;
			default:
				MainApplication.mMainActivity.showView(8, 2, 5);
				break;
		}		
	}
	class CategoryAdapter extends BaseAdapter {
		private Context mContext;

		public CategoryAdapter(Context c) {
			mContext = c;
		}
		
		public int getCount() {
			// Six cells, matching the six cases in getView. For positions in this range the
			// default branch that returns null is never reached.
			return 6;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}
		
		
		/**
		 * A new cell is built on each call. Search and reminders pass colour 0, which leaves their
		 * strip transparent, and supply an icon. The four content categories pass icon 0 (no icon)
		 * and a fixed colour.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			CategoryItemView ci;
			switch(position){
				case 0:
					ci = new CategoryItemView(mContext, mMainApplication.getString(R.string.lblSearch),0, R.drawable.search_by_name);
					break;
				case 1:
					ci = new CategoryItemView(mContext, mMainApplication.getString(R.string.lblReminders),0, R.drawable.alarm48);
					break;
				case 2:
					ci = new CategoryItemView(mContext, mMainApplication.getString(R.string.lblFamily),-16724839, 0);
					break;
				case 3:
					ci = new CategoryItemView(mContext, mMainApplication.getString(R.string.lblNews),-13399094, 0);
					break;
				case 4:
					ci = new CategoryItemView(mContext, mMainApplication.getString(R.string.lblSports),-3407871, 0);
					break;
				case 5:
					ci = new CategoryItemView(mContext, mMainApplication.getString(R.string.lblMovies),-13356135, 0);
					break;					
				default:ci = null;break;
			}
			return ci;			
		}		
	}

	/**
	 * A vertical cell with the label on top and a 6-pixel strip in the given colour below it.
	 */
	class CategoryItemView extends LinearLayout {
		public CategoryItemView(Context context, String category, int color, int imageResourceId) {
			super(context);
			this.setBackgroundResource(R.drawable.homepage_fixed_btn_bg);
			this.setPadding(7,3,7,7);
			this.setOrientation(LinearLayout.VERTICAL);
			
			View theCategoryIndicator = new View(context);
			TextView theCategoryName = new TextView(context);
			theCategoryName.setTextColor(0xFF000000);
			theCategoryName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			theCategoryName.setHeight(60);
			theCategoryName.setGravity(Gravity.CENTER);
			
			this.addView(theCategoryName);					
			this.addView(theCategoryIndicator);	
			// Layout params are changed only after addView. The views receive default LinearLayout
			// params when added, and getLayoutParams would return null before that.
			theCategoryName.getLayoutParams().width=LayoutParams.FILL_PARENT;
			theCategoryName.getLayoutParams().height=LayoutParams.WRAP_CONTENT;
			theCategoryIndicator.getLayoutParams().width=LayoutParams.FILL_PARENT;
			theCategoryIndicator.getLayoutParams().height=6;						
			theCategoryName.setText(category);
			// A resource id of 0 sets no left drawable.
			theCategoryName.setCompoundDrawablesWithIntrinsicBounds(imageResourceId, 0, 0, 0);
			theCategoryIndicator.setBackgroundColor(color);												
		}
	}
}
