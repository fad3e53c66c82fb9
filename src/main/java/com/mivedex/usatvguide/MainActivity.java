/*
 * Hosts the guide's shared main view, which the application singleton owns, and switches it
 * between numbered screens. It starts schedule loading on a background thread and reacts to
 * broadcasts reporting that loading completed, failed or was not initialized. Screen changes go
 * through showView, which keeps a back stack of view ids and a parallel stack of the animations
 * used, so Back can replay them in reverse. Dialogs are built by numeric id through the legacy
 * onCreateDialog/onPrepareDialog pair. After a successful load, a timer reloads the schedules once
 * the next day begins.
 */
package com.mivedex.usatvguide;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.mivedex.framework.AndroidUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class MainActivity extends FragmentActivity {
	// -------------------------------
	// Initialization
	// -------------------------------
	public final String TAG = this.getClass().getName();

	/**
	 * Static reference to the application singleton; the view, stack and schedule state read here
	 * all live there, not in this activity instance.
	 */
	public static final MainApplication mMainApplication = MainApplication.INSTANCE;
	/**
	 * Created in onCreate, registered in onResume and unregistered in onStop.
	 */
	ReceiverInApp mReceiverInApp;
	/**
	 * Set only after a successful load by scheduleRefreshWhenDayCross; release cancels whichever
	 * timer was set last.
	 */
	CountDownTimer elapsedTimer;


	// -------------------------------
	// Activity events
	// -------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the activity show over a non-secure keyguard by dismissing it.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		Log.d(TAG, "onCreate");

		mMainApplication.initActivity(this);
		mReceiverInApp = new ReceiverInApp();

		setContentView(MainApplication.mMainView);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d(TAG, "onStart");
	}

	@Override
	public void onRestart() {
		super.onRestart();
		Log.d(TAG, "onRestart");
	}

	@Override
	public void onResume() {
		super.onResume();
		registerReceiver();

		// Once the loading-complete broadcast sets isActivityGuideShown, later resumes keep the
		// loaded guide instead of reloading.
		if(!MainApplication.isActivityGuideShown){
			load(false);
		}

		// The ad is resumed here and paused in onPause, so it runs only while the activity is in
		// the foreground.
		MainApplication.mMainView.resumeAd();

		Log.d(TAG, "onResume");
	}

	@Override
	public void onPause() {
		Log.d(TAG, "onPause");
		MainApplication.mMainView.pauseAd();
		super.onPause();
	}

	@Override
	public void onStop() {
		Log.d(TAG, "onStop");
		unregisterReceiver(mReceiverInApp);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		release();
		super.onDestroy();
	}

	/** Back key closes the sidebar or returns to the previously shown view. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled= false;
		// Only the ACTION_DOWN of Back is consumed; the matching ACTION_UP and all other keys go
		// to the default dispatch.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN){
			if (mMainApplication.isSidebarShown()) {
				mMainApplication.switchSideBar(true);
				handled = true;
			} else{
				// With no history left, the default Back handling applies, which normally finishes
				// the activity.
				if(mMainApplication.mShownStack.empty()){
					handled = super.dispatchKeyEvent(event);
				}else{
					// Both stacks are popped together, so each view is shown with the reverse of
					// the animation used to leave it; flag 10 falls into the default case of
					// showView, so nothing is pushed back.
					showView(mMainApplication.mShownStack.pop(), MainAnimation.getReverseAnimation(mMainApplication.mAnimationStack.pop()), 10);
					handled = true;
				}
			}
		}else{
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	/**
	 * Cancels the pending day-cross timer before the application releases its shared resources.
	 */
	private void release(){
		if(elapsedTimer != null){
			elapsedTimer.cancel();
		}
		mMainApplication.release();
	}

	// -------------------------------
	// Business logic
	// -------------------------------
	public void load(boolean isRefresh){
		// Wait for data loading complete
		showView(1, -1, 20);
		// The loading view has already been shown and the history cleared; a refresh also drops
		// cached icons, guides and day schedules so that they are fetched again.
		if(isRefresh){
			MainApplication.mMainDatabase.clearIcons();
			MainApplication.mMainDatabase.clearGuides();

			MainApplication.mDaySchedules.clear();
			MainApplication.mDayScheduleAhead = null;
		}
		// Loading runs off the UI thread; the screen changes only when ReceiverInApp gets one of
		// the loading broadcasts.
		new Thread() {
			public void run() {
				mMainApplication.loadDaySchedules(true);
			}
		}.start();
	}

	/**
	 * stackFlag 5 pushes the current view, 15 replaces the top entry with it, 20 clears all
	 * history, and any other value leaves the stacks alone. Example: on view 2, showView(6, a, 5)
	 * pushes 2 and a; Back then pops them and shows view 2 with the reverse of a.
	 */
	public void showView(int viewId, int animationId, int stackFlag){
		// Maintain view stack
		switch(stackFlag){
			case 5:
				mMainApplication.mShownStack.push(MainApplication.mCurrentShown);
				mMainApplication.mAnimationStack.push(animationId);
				break;
			case 15:
				mMainApplication.mShownStack.pop();
				mMainApplication.mAnimationStack.pop();
				mMainApplication.mShownStack.push(MainApplication.mCurrentShown);
				mMainApplication.mAnimationStack.push(animationId);
				break;
			case 20:
				mMainApplication.mShownStack.clear();
				mMainApplication.mAnimationStack.clear();
				break;
			default:
				break;
		}

		// Show view
		MainApplication.mCurrentShown = viewId;
		// mCurrentShown is updated only after the stack cases, so a push stores the view being
		// left rather than the new one.
		MainApplication.mMainView.showView(MainApplication.getView(viewId), animationId);
	}

	public void performBack(){
		if (mMainApplication.isSidebarShown()) {
			mMainApplication.switchSideBar(true);
		}else{
			if(mMainApplication.mShownStack.empty()){
				finish();
			}else{
				showView(mMainApplication.mShownStack.pop(), MainAnimation.getReverseAnimation(mMainApplication.mAnimationStack.pop()), 10);
			}
		}
	}

	// -------------------------------
	// Dialogs
	// -------------------------------
	@Override
	protected Dialog onCreateDialog(int id) {
		// The framework calls this once per id and caches the dialog; onPrepareDialog refreshes
		// its content before each showing.
		Dialog dialog = null;
		String m;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		switch(id) {
			// About dialog
			case 0:
				m = "";
				// If the package lookup fails, the stack trace is printed and the version text
				// keeps its initial value.
				try {
					PackageInfo pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
					m = pinfo.versionName;
				} catch (Exception e) {
					e.printStackTrace();
				}

				builder.setIcon(R.drawable.ic_launcher)
						.setTitle(getString(R.string.AppName))
						.setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Just do nothing.
							}
						});
				builder.setNeutralButton(R.string.btnRecommend, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent it = new Intent(Intent.ACTION_SEND);
						it.putExtra(Intent.EXTRA_TEXT, getString(R.string.recommend));
						it.setType("text/plain");
						startActivity(Intent.createChooser(it, getString(R.string.titleShareWith)));
					}
				});

				// The About dialog can be closed only through its buttons, not with Back or a
				// touch outside it.
				builder.setCancelable(false);
				builder.setMessage(getString(R.string.VersionLabel) + " " + m + "\n" +
								getString(R.string.AuthorLabel) + " " + getString(R.string.AuthorValue) + "\n" +
								getString(R.string.EmailLabel) + " " + getString(R.string.EmailValue)
				);

				dialog = builder.create();
				break;

			// help dialog
			case 1:
				builder.setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Just do nothing.
					}
				});

				// The help page is a bundled asset shown in a WebView inside the dialog.
				final WebView wdbHelp = new WebView(this);
				wdbHelp.setBackgroundColor(Color.WHITE);
				wdbHelp.loadUrl("file:///android_asset/help.html");
				builder.setView(wdbHelp);

				dialog = builder.create();
				break;

			// Hour selection dialog
			case 2:
				// Hour picker view 11; its content is refreshed in onPrepareDialog each time it is
				// shown.
				builder.setView(MainApplication.getView(11));
				dialog = builder.create();
				break;

			// Program info dialog
			case 3:
				builder.setView(MainApplication.getView(10));

				builder.setPositiveButton(R.string.btnShare, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String subject = MainApplication.selectedEvent.title;
						String strCustomNumber = "";
						// A channel whose customNumber equals "999999" is shared without a number
						// prefix.
						if (!"999999".equals(MainApplication.selectedChannel.customNumber)) {
							// Trailing zeros are stripped, then a trailing dot, so "7.00" becomes
							// "7." and then "7"; "5.10" becomes "5.1".
							strCustomNumber = String.valueOf(MainApplication.selectedChannel.customNumber).replaceAll("0+$", "").replaceAll("[.]$", "") + " ";
						}
						// Times are parsed from yyyyMMddHHmm in the US locale; the start shows
						// date, weekday and time, and the end shows only the time.
						String text = strCustomNumber + MainApplication.selectedChannel.name + "\n"
								+ MainApplication.selectedEvent.title + "\n"
								+ DateFormatUtil.format(DateFormatUtil.parse(MainApplication.selectedEvent.timeStartString, null, null, "yyyyMMddHHmm", Locale.US), null, "MM/dd EEE, hh:mmaa") + " - "
								+ DateFormatUtil.format(DateFormatUtil.parse(MainApplication.selectedEvent.timeEndString, null, null, "yyyyMMddHHmm", Locale.US), null, "hh:mmaa");
						AndroidUtil.shareText(subject, text);
					}
				});

				builder.setNegativeButton(R.string.btnClose, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing
					}
				});

				dialog = builder.create();
				// On close, the screen that opened the program info is redrawn, chosen by
				// mCurrentShown; other screens are left as they are.
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						AndroidUtil.logDebug(TAG, "onDismiss");
						switch(MainApplication.mCurrentShown){
							case 2:
								MainApplication.mMatrixPager.updateInterface();
								break;
							case 6:
								MainApplication.mSearchView.updateInterface();
								break;
							case 7:
							case 8:
								MainApplication.mEventsListView.updateInterface();
								break;
							case 12:
								MainApplication.mWhatIsOnView.updateInterface();
								break;
							case 13:
								MainApplication.mEventsInChannelView.updateInterface();
								break;
							default:
								//do nothing
						}
					}
				});
				break;

			// Refresh confirmation
			case 4:
				builder.setTitle(R.string.lblConfirmation);
				builder.setMessage(getString(R.string.lblRefreshConfirmation));
				builder.setPositiveButton(R.string.btnYes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Confirming runs a full refresh, clearing cached data before loading
						// again.
						load(true);
					}
				});
				builder.setNegativeButton(R.string.btnNo, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//do nothing
					}
				});

				dialog = builder.create();
				break;

			// Search History selection dialog
			case 5:
				builder.setTitle(getString(R.string.searchHistory));
				// onPrepareDialog refills the adapter from mSearchHistory in order, so the clicked
				// index selects the same entry there.
				builder.setAdapter(MainApplication.mSearchHistoryAdapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						MainApplication.mSearchView.edtProgramName.setText(MainApplication.mSearchHistory.get(item));
					}
				});
				builder.setPositiveButton(R.string.btnSaveSearch, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						MainApplication.mSearchView.addCurrentSearch();
					}
				});
				builder.setNegativeButton(R.string.btnCancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing
					}
				});
				dialog = builder.create();
				break;
			default:
				// An unknown id still gets an empty dialog instead of null.
				dialog = builder.create();
				break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch(id) {
			case 2:
				MainApplication.mHourPickView.updateInterface();
				break;
			case 3:
				MainApplication.mProgramInfoView.updateInterface();
				break;
			case 5:
				// The adapter is rebuilt on each showing because the cached dialog would otherwise
				// keep the stale history.
				MainApplication.mSearchHistoryAdapter.clear();
				for(String searchText : MainApplication.mSearchHistory) {
					MainApplication.mSearchHistoryAdapter.add(searchText);
				}
				MainApplication.mSearchHistoryAdapter.notifyDataSetChanged();
				break;
			default:
				//do nothing
		}
	}

	// -------------------------------
	// Progress spinner and toast
	// -------------------------------
	public void showProgressDialog(String msg) {
		// Stored on the application so dismissProgressDialog can reach it; the true argument makes
		// the spinner indeterminate.
		mMainApplication.mProgressDialog = ProgressDialog.show(this, "", msg, true );
	}

	public void dismissProgressDialog() {
		// The null and isShowing checks make dismissing harmless when nothing is displayed.
		if(mMainApplication.mProgressDialog != null && mMainApplication.mProgressDialog.isShowing()){
			mMainApplication.mProgressDialog.dismiss();
		}
	}

	public void showToast(String message, boolean longOrShort) {
		Toast.makeText(this, message, longOrShort?Toast.LENGTH_LONG:Toast.LENGTH_SHORT).show();
	}

	// -------------------------------
	// Broadcast receiver
	// -------------------------------
	private class ReceiverInApp extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.d(TAG, "ReceiverInApp:"+action);
			// Completion is applied only while the main activity is available: the grid is reset
			// to day 0 at the current hour, view 2 is shown with history cleared, and the guide is
			// marked shown so onResume won't reload.
			if ( action.equals("com.mivedex.usatvguide.activity.loadingcomplete") && MainApplication.isMainActivityAvailable() ) {
				MainApplication.currentViewDay = 0;
				MainApplication.currentViewHour = new GregorianCalendar().get(Calendar.HOUR_OF_DAY);
				mMainApplication.updateHoursPerPage();
				MainApplication.currentViewScroll = 0;
				MainApplication.currentViewOffset = 0;

				showView(2, 9, 20);
				MainApplication.isActivityGuideShown = true;
				scheduleRefreshWhenDayCross();
			}
			// Failure shows view 3 and a missing initialization shows view 4, each clearing the
			// history.
			if(action.equals("com.mivedex.usatvguide.activity.loadingfailed") ){
				showView(3, 9, 20);
			}
			if(action.equals("com.mivedex.usatvguide.activity.notinitialized")){
				showView(4, 4, 20);
			}
		}
	}
	private void registerReceiver() {
		// Register mReceiverInApp to receive loading messages.
		IntentFilter tFilter= new IntentFilter();
		tFilter.addAction("com.mivedex.usatvguide.activity.loadingcomplete");
		tFilter.addAction("com.mivedex.usatvguide.activity.loadingfailed");
		tFilter.addAction("com.mivedex.usatvguide.activity.notinitialized");
		// Only the three loading actions listed above reach the receiver.
		this.registerReceiver(mReceiverInApp, tFilter);
	}

	private void scheduleRefreshWhenDayCross(){
		GregorianCalendar nextDay = LukeTime.getBeginingOfDay(1);
		Log.d(TAG, "scheduleRefreshWhenDayCross:"+LukeTime.getDiffMins(nextDay, new GregorianCalendar()));
		// Both the total duration and the tick interval equal the time until
		// LukeTime.getBeginingOfDay(1) plus 3000 ms, so onTick does nothing and onFinish fires
		// once. Example: with 2 hours left, the timer runs 7,203,000 ms.
		elapsedTimer = new CountDownTimer(nextDay.getTimeInMillis()-System.currentTimeMillis()+3000L, nextDay.getTimeInMillis()-System.currentTimeMillis()+3000L) {
			public void onTick(long millisUntilFinished) {
			}
			public void onFinish() {
				Log.d(TAG, "scheduleRefreshWhenDayCross:onFinish");
				mMainApplication.loadDaySchedules(false);
			}
		};
		elapsedTimer.start();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(MainApplication.isActivityGuideShown){
			Runnable r= new Runnable() {
				public void run() {
					mMainApplication.updateHoursPerPage();
					MainApplication.mMatrixPager.updateInterface();

					MainApplication.mMainView.reCreateAd();
				}
			};
			// Runs 200 ms later on this thread's looper and only when the guide is shown; it
			// recomputes hours per page, redraws the pager and rebuilds the ad.
			new Handler().postDelayed(r, 200);
		}
	}
}
