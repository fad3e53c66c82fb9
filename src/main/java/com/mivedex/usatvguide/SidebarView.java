/*
 * A sidebar panel with settings, help and about buttons. The layout is inflated lazily:
 * onUpdateInterface calls onInitialized only while isInitialized is false, and the constructor
 * makes the first such call. Each click first closes the sidebar, then opens the chosen screen
 * through MainApplication.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mivedex.framework.BaseView;

public class SidebarView extends RelativeLayout implements android.view.View.OnClickListener, BaseView {
	public static final String TAG = "SidebarView";
	private static final MainApplication mApplication = MainApplication.INSTANCE;
	
	private Button btnSettings;
	private Button btnHelp;
	private Button btnAbout;
	
	private boolean isInitialized = false;
	
	public SidebarView(Context context) {
		super(context);
		
		onUpdateInterface();
	}

	@Override
	public void onInitialized() {
		// Inflates with the main activity's inflater, so MainApplication.mMainActivity must
		// already be set when this view is constructed.
		LayoutInflater inflater = (LayoutInflater) MainApplication.mMainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sidebar, this);
		
		btnSettings = (Button)findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(this);
		
		btnHelp = (Button)findViewById(R.id.btnHelp);
		btnHelp.setOnClickListener(this);
		
		btnAbout = (Button)findViewById(R.id.btnAbout);
		btnAbout.setOnClickListener(this);
		
		// Set last, after every button is bound, so later onUpdateInterface calls skip inflation
		// and never add the layout twice.
		isInitialized = true;
	}

	@Override
	public void onUpdateInterface() {
		// This guard is what makes repeated onUpdateInterface calls harmless.
		if (!isInitialized) onInitialized();
	}

	@Override
	public void onRelease() {}
	
	@Override
	public void onOrientationChanged() {
		post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	@Override
	public void onClick(View view) {
		// Runs for every click, before the switch, so the sidebar is closed even if the id matches
		// no case.
		mApplication.switchSideBar(false);
		
		int id = view.getId();
		switch (id) {
			case R.id.btnSettings:
				mApplication.showSettings();
				break;
				
			case R.id.btnHelp:
				mApplication.showHelp();
				break;
				
			case R.id.btnAbout:
				mApplication.showAbout();
				break;
		}
	}

	@Override
	public boolean isSidebarVisible() {
		// Always reports true, whatever the view's actual state.
		return true;
	}

	@Override
	public void onDisplay() {}

	@Override
	public void onGone() {}
}
