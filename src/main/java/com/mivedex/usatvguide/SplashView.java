/*
 * Shows a splash layout with a loading bar capped at 10 steps. The constructor inflates the layout
 * into this view, updateInterface sets the bar to 1, and every message sent to handler moves it
 * forward by one, so other code drives progress by posting messages.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class SplashView extends RelativeLayout {
	public final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			loadingProgressBar.setProgress(loadingProgressBar.getProgress() + 1);
		}
	};

	private ProgressBar loadingProgressBar;

	public SplashView(Context context) { 
		super(context); 
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        inflater.inflate(R.layout.splash, this);
        
        loadingProgressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
        loadingProgressBar.setMax(10);
	}
	
	public void updateInterface() {
		loadingProgressBar.setProgress(1);
	}
	
	public void release() {
		
	}
}
