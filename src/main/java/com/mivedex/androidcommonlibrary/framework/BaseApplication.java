/*
 * Application-wide singleton that keeps the current activity, the dialog, toast and drawer
 * helpers, typed persistent settings, an OBB mount and the in-app billing flow in static fields
 * that any class can reach. onCreate builds the settings map from a premium flag plus the
 * subclass's getSettings list and loads it from default shared preferences. It then starts billing
 * setup and creates the OBB state listener. Each activity registers itself through initActivity
 * and calls release at the end, which saves settings and unmounts. Billing runs as a callback
 * chain: setup finished, then the inventory query, then the premium setting is written and
 * applyPremiumFeatures asks the activity to rebuild its ad.
 */
package com.mivedex.androidcommonlibrary.framework;

import android.app.Application;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.storage.OnObbStateChangeListener;
import android.os.storage.StorageManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.mivedex.androidcommonlibrary.AndroidUtil;
import com.mivedex.androidcommonlibrary.R;
import com.mivedex.androidcommonlibrary.inappbillingutil.IabHelper;
import com.mivedex.androidcommonlibrary.inappbillingutil.IabResult;
import com.mivedex.androidcommonlibrary.inappbillingutil.Inventory;
import com.mivedex.androidcommonlibrary.inappbillingutil.Purchase;
import com.mivedex.androidcommonlibrary.io.ObbUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public abstract class BaseApplication extends Application implements ObbUtil.ObbUtilCallbacks,
		IabHelper.OnIabSetupFinishedListener, IabHelper.QueryInventoryFinishedListener,
		IabHelper.OnIabPurchaseFinishedListener {

	private static final String TAG = "BaseApplication";

	/**
	 * Set in onCreate. The duration-based showToast uses it as its context, so that helper works
	 * only after the application has been created.
	 */
	public static BaseApplication mInstance;

	/**
	 * Null between release and the next initActivity. showProgressDialog, the activity-based
	 * showToast and the drawer helpers check it and do nothing while it is null.
	 */
	public static BaseActivity mActivity; // current activity reference
	public static FragmentBase mContentCurrentShownInstance; // last fragment
																// shown
																// reference
	public static Class<? extends FragmentBase> mContentCurrentShown; // last
																		// fragment
																		// shown
																		// tag

	public static boolean isBackKeyPressedInLastThreeSeconds;

	/**
	 * Holds only the most recently shown dialog. A second showProgressDialog replaces the
	 * reference, so dismissProgressDialog can close only the newest one.
	 */
	public static ProgressDialog mProgressDialog;

	/**
	 * Keyed by each AppSetting's mTag. A later put with the same tag overwrites the earlier entry.
	 */
	public static Map<String, AppSetting> mAppSettings;
	public static final String SETTING_IS_PREMIUM = "SETTING_IS_PREMIUM";
	public static final Boolean SETTING_IS_PREMIUM_DEFAULT = Boolean.FALSE;

	public static StorageManager mStorageManager;

	/**
	 * The version and key are kept in fields because copying the asset is asynchronous, and
	 * onObbCopied needs them to mount afterwards.
	 */
	public static int mObbVersionNumber;
	public static String mObbKey;
	/**
	 * Non-null only while the listener reports the image as mounted. release uses it to decide
	 * whether to unmount.
	 */
	public static String mObbRoot;

	public static BaseObbListener mBaseObbListener;

	public static IabHelper mHelper;
	/**
	 * Recomputed from each billing result intent just before that intent is handed to the helper.
	 * onIabPurchaseFinished reads it to treat a failed purchase as already owned.
	 */
	public static boolean mIsAlreadyBought;
	/**
	 * Request code passed to launchPurchaseFlow. The activity result carrying it is the one
	 * handleInAppBillingResponse passes to the helper.
	 */
	public static final int REQUEST_SKU_PREMIUM = 10001;
	public static final String SKU_PREMIUM = "premium";
	public static final String IN_APP_BILLING_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	@Override
	public void onCreate() {
		AndroidUtil.logDebug(TAG, "onCreate");

		super.onCreate();

		EasyTracker.getInstance().setContext(this);

		// Published early so that static helpers relying on mInstance work from here on.
		mInstance = this;

		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Regular.ttf").setFontAttrId(R.attr.fontPath).build());

		initSettings();
		loadSettings();

		// Must come after the settings steps, because onQueryInventoryFinished calls setSetting on
		// SETTING_IS_PREMIUM, and that needs the entry to exist in mAppSettings.
		initInAppBilling();

		mBaseObbListener = new BaseObbListener();

		mContentCurrentShown = null;
	}

	public void initActivity(BaseActivity activity) {
		AndroidUtil.logDebug(TAG, "initActivity");

		mActivity = activity;

		// If no helper exists, setup and the inventory query start again for this activity.
		if (mHelper == null) {
			initInAppBilling();
		}

		// Clears navigation state and the exit flag, so a new activity starts with no fragment
		// recorded and the next back press at the root asks for confirmation again.
		mContentCurrentShown = null;
		isBackKeyPressedInLastThreeSeconds = false;
	}

	public void release() {
		AndroidUtil.logDebug(TAG, "release");

		// Settings are changed only in memory by setSetting. This is the only place that writes
		// their values back, so changes are lost if release is never called.
		saveSettings();

		if (mActivity != null) {
			mActivity = null;
		}

		// mObbRoot is non-null only while mounted, so unmounting is skipped when nothing was
		// mounted or the mount did not succeed.
		if (mObbRoot != null) {
			AndroidUtil.unmountOBB(this, mObbVersionNumber, mStorageManager, mBaseObbListener);
		}
	}

	public void performBack() {
		if (mActivity != null) {
			// Back is consumed in priority order: an open drawer closes first, then the shown
			// fragment may handle it, then the fragment back stack pops, and only an empty stack
			// leads to the exit path.
			if (mActivity.isDrawerVisible()) {
				toggleDrawer();
			}
			else {
				if (!mContentCurrentShownInstance.onBackPressed()) {
					// if there are elements on the backstack we do a classic
					// back
					FragmentManager fragmentManager = mActivity.getFragmentManager();
					if (fragmentManager.getBackStackEntryCount() == 0) {
						handleExitAttempt();
					}
					else {
						fragmentManager.popBackStackImmediate();
					}
				}
			}
		}
		else {
			AndroidUtil.logDebug(TAG, "mActivity is null");
		}
	}

	/**
	 * When you want to check if an exit confirmation is necessary and make the
	 * exit or not according to it
	 */
	public void handleExitAttempt() {
		if (mActivity != null) {
			if (isExitConfirmationNeeded()) {
				// The first back press sets the flag, starts a three-second timer that clears it
				// and shows a hint. A second press before the timer fires finishes the activity.
				// Example: presses at 0 s and 2 s exit; presses at 0 s and 4 s show the hint
				// twice.
				if (BaseApplication.isBackKeyPressedInLastThreeSeconds) {
					// confirmed!
					mActivity.finish();
				}
				else {
					// waiting for confirmation
					BaseApplication.isBackKeyPressedInLastThreeSeconds = true;
					BaseApplication.startResetBackKeyPressedStatusTimer();
					BaseApplication.showToast(getString(R.string.press_back_again_to_exit), false);
				}
			}
			else {
				mActivity.finish(); // ok we can exit without any confirmation
			}
		}
	}

	public void mountObb(int versionNumber, String key) {
		mObbVersionNumber = versionNumber;
		mObbKey = key;

		// If the OBB file is not on storage yet, it is copied from assets with this object as the
		// callback, under a blocking dialog. Mounting then happens in onObbCopied.
		if (AndroidUtil.isFileObbExist(this, versionNumber)) {
			mStorageManager = AndroidUtil.mountOBB(this, versionNumber, key, mBaseObbListener);
		}
		else {
			showProgressDialog(getString(R.string.prepare_obb));
			AndroidUtil.copyAssetObbToFileObb(this, versionNumber, this);
		}
	}

	@Override
	public void onObbCopied(boolean done) {
		AndroidUtil.logDebug(TAG, "onObbCopied:" + done);

		// The dialog opened in mountObb is closed on both outcomes.
		dismissProgressDialog();

		if (done) {
			// mStorageManager is assigned here, and the listener's MOUNTED case reads it to
			// resolve the mounted path.
			mStorageManager = AndroidUtil.mountOBB(this, mObbVersionNumber, mObbKey, mBaseObbListener);
		}
		else {
			showToast(getString(R.string.prepare_obb_error), true);
		}
	}

	public abstract boolean isExitConfirmationNeeded();

	/**
	 * The dialog is non-cancelable and indeterminate, so only dismissProgressDialog closes it.
	 * With no registered activity nothing is shown and mProgressDialog keeps its old value.
	 */
	public static void showProgressDialog(String message) {
		if (mActivity != null) {
			mProgressDialog = new ProgressDialog(mActivity);
			mProgressDialog.setMessage(message);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}
	}

	public static void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 
	 * @param isLong
	 *            true to display toast message longer
	 */
	public static void showToast(final String message, final boolean isLong) {
		if (mActivity != null) {
			// Posted to the UI thread so it can be called from any thread.
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mActivity, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Shows a long toast and cancels it after duration milliseconds; for example, 1500 hides it
	 * after 1.5 s. It uses the application context, so it needs no registered activity. The
	 * no-argument Handler binds to the calling thread's Looper, so the caller's thread must have
	 * one.
	 */
	public static void showToast(final String message, int duration) {
		final Toast toast = Toast.makeText(mInstance, message, Toast.LENGTH_LONG);
		toast.show();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				toast.cancel();
			}
		}, duration);
	}

	public static void handleOrientationChange() {
		mActivity.reCreateAd();
	}

	public static void openDrawer() {
		if (mActivity != null) {
			mActivity.openDrawer();
		}
	}

	public static void closeDrawer() {
		if (mActivity != null) {
			mActivity.closeDrawer();
		}
	}

	public static void toggleDrawer() {
		if (mActivity != null) {
			mActivity.toggleDrawer();
		}
	}

	private static void startResetBackKeyPressedStatusTimer() {
		// Runs 3000 ms with 1000 ms ticks. Only onFinish matters: it clears the flag that
		// handleExitAttempt set.
		new CountDownTimer(3000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				isBackKeyPressedInLastThreeSeconds = false;
			}
		}.start();
	}

	public static void sendViewAnalytics(String viewName) {
		// EasyTracker's context is set in onCreate, before any view or event can be sent.
		Tracker easyTracker = EasyTracker.getTracker();
		easyTracker.sendView(viewName);
	}

	public static void sendEventAnalytics(String category, String action,
			String label, Long value) {
		Tracker easyTracker = EasyTracker.getTracker();
		easyTracker.sendEvent(category, action, label, value);
	}

	public static boolean handleInAppBillingResponse(int requestCode, int resultCode, Intent data) {
		boolean handled = false;

		// Returns false without changing billing state when the helper is missing or the intent is
		// null. Otherwise it returns what handleActivityResult reports.
		if (mHelper != null && data != null) {
			AndroidUtil.logIntent(TAG, data);

			// response code 7: item already owned
			mIsAlreadyBought = mHelper.getResponseCodeFromIntent(data) == 7;

			handled = mHelper.handleActivityResult(requestCode, resultCode, data);
		}

		return handled;
	}

	/*******************************************************************************************************/

	public class BaseObbListener extends OnObbStateChangeListener {

		@Override
		public void onObbStateChange(String path, int state) {
			AndroidUtil.logDebug(TAG, path + "|" + state);

			// MOUNTED and ERROR_ALREADY_MOUNTED both resolve the path, so mounting an image that
			// is still mounted still yields a usable root. UNMOUNTED clears it, and any other
			// state leaves mObbRoot unchanged.
			switch (state) {
			case OnObbStateChangeListener.MOUNTED:
			case OnObbStateChangeListener.ERROR_ALREADY_MOUNTED:
				mObbRoot = mStorageManager.getMountedObbPath(path);
				AndroidUtil.logDebug(TAG, mObbRoot);
				break;

			case OnObbStateChangeListener.UNMOUNTED:
				AndroidUtil.logDebug(TAG, mObbRoot + " unmounted");
				mObbRoot = null;
				break;

			default:
				break;
			}
		}
	}

	/*******************************************************************************************************/

	private void initSettings() {
		mAppSettings = new HashMap<String, AppSetting>();

		// always put the setting defining if user has bought premium
		AppSetting premiumAppSetting = new AppSetting(SETTING_IS_PREMIUM, SETTING_IS_PREMIUM_DEFAULT);
		// The premium entry goes in first, so a subclass setting with the same tag replaces it.
		mAppSettings.put(premiumAppSetting.mTag, premiumAppSetting);

		// getSettings is called from inside super.onCreate, so a subclass must not depend on state
		// it prepares after calling super.onCreate.
		for (AppSetting appSetting : getSettings()) {
			mAppSettings.put(appSetting.mTag, appSetting);
		}
	}

	public abstract List<AppSetting> getSettings();

	private void loadSettings() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		for (Map.Entry<String, AppSetting> entry : mAppSettings.entrySet()) {
			final AppSetting appSetting = entry.getValue();
			final String name = appSetting.mTag;
			final Object defaultValue = appSetting.mDefault;

			// The type of the default chooses the SharedPreferences getter, and the stored value
			// replaces mValue. Example: a default Integer 5 with no stored key gives mValue 5. A
			// default of any other type leaves mValue untouched.
			if (defaultValue instanceof Integer) {
				appSetting.mValue = sp.getInt(name, (int) defaultValue);
			}
			else if (defaultValue instanceof Long) {
				appSetting.mValue = sp.getLong(name, (long) defaultValue);
			}
			else if (defaultValue instanceof String) {
				appSetting.mValue = sp.getString(name, (String) defaultValue);
			}
			else if (defaultValue instanceof Boolean) {
				appSetting.mValue = sp.getBoolean(name, (boolean) defaultValue);
			}
			else if (defaultValue instanceof Float) {
				appSetting.mValue = sp.getFloat(name, (float) defaultValue);
			}
			else if (defaultValue instanceof AppSetting.SavableLoadable) {
				// The stored string, or null when the key is absent, is passed to the default's
				// valueOf, the counterpart of toString in saveSettings.
				appSetting.mValue = ((AppSetting.SavableLoadable) defaultValue).valueOf(sp.getString(name, null));
			}
		}
	}

	private void saveSettings() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sp.edit();
		for (Map.Entry<String, AppSetting> entry : mAppSettings.entrySet()) {
			final AppSetting appSetting = entry.getValue();
			final String name = appSetting.mTag;
			final Object value = appSetting.mValue;

			// The branch follows the runtime type of the current value, not the default. A null
			// value or an unlisted type is not written.
			if (value instanceof Integer) {
				editor.putInt(name, (int) value);
			}
			else if (value instanceof Long) {
				editor.putLong(name, (long) value);
			}
			else if (value instanceof String) {
				editor.putString(name, (String) value);
			}
			else if (value instanceof Boolean) {
				editor.putBoolean(name, (boolean) value);
			}
			else if (value instanceof Float) {
				editor.putFloat(name, (float) value);
			}
			else if (value instanceof AppSetting.SavableLoadable) {
				editor.putString(name, value.toString());
			}
		}
		// commit writes synchronously before release continues.
		editor.commit();
	}

	public void resetSettings() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sp.edit();
		// Removes only the keys this map knows, then reloads, so each mValue falls back to its
		// default.
		for (String key : mAppSettings.keySet()) {
			editor.remove(key);
		}
		editor.commit();

		loadSettings();
	}

	public Object getSetting(String key) {
		// The key must be one registered in initSettings. An unknown key gives a null entry and a
		// NullPointerException.
		final AppSetting appSetting = mAppSettings.get(key);
		return appSetting.mValue;
	}

	public void setSetting(String key, Object value) {
		final AppSetting appSetting = mAppSettings.get(key);
		// Changes memory only; the value is persisted by saveSettings, which runs in release.
		appSetting.mValue = value;
	}

	public boolean isPremium() {
		// Unboxes the stored value, so SETTING_IS_PREMIUM must hold a Boolean.
		return (Boolean) getSetting(SETTING_IS_PREMIUM);
	}

	/*******************************************************************************************************/

	public void initInAppBilling() {
		mHelper = new IabHelper(this, IN_APP_BILLING_KEY);

		// enable debug logging (for a production application, you should set
		// this to false).
		mHelper.enableDebugLogging(true);

		// Setup is asynchronous. This application is the listener, and onIabSetupFinished
		// continues the chain.
		mHelper.startSetup(this);
	}

	public void purchaseUpgradeToPremium() {
		String payload = "";

		if (mHelper != null) {
			// Launches from the registered activity. The result returns through
			// handleInAppBillingResponse and ends in onIabPurchaseFinished.
			mHelper.launchPurchaseFlow(mActivity, SKU_PREMIUM, REQUEST_SKU_PREMIUM, this, payload);
		}
	}

	/*******************************************************************************************************/

	// Implement IabHelper.OnIabSetupFinishedListener
	@Override
	public void onIabSetupFinished(IabResult result) {
		AndroidUtil.logDebug(TAG, "Setup finished.");

		// On a failed setup nothing more happens, and the premium flag keeps the value loaded from
		// preferences.
		if (result.isSuccess()) {
			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) {
				return;
			}

			// IAB is fully set up. Now, let's get an inventory of stuff we
			// own.
			AndroidUtil.logDebug(TAG, "Setup successful. Querying inventory.");
			mHelper.queryInventoryAsync(this);
		}
	}

	/*******************************************************************************************************/

	// Implement IabHelper.QueryInventoryFinishedListener ------------------------
	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		AndroidUtil.logDebug(TAG, "Query inventory finished.");
		// Is it a failure?
		if (result.isFailure()) {
			// A failed query also leaves the loaded premium flag as it was.
			return;
		}

		AndroidUtil.logDebug(TAG, "Query inventory was successful.");

		/*
		 * Check for items we own. Notice that for each purchase, we check
		 * the developer payload to see if it's correct! See
		 * verifyDeveloperPayload().
		 */

		// Do we have the premium upgrade?
		Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);

		if (premiumPurchase != null) {
			AndroidUtil.logDebug(TAG, "premiumPurchase is not null.");
		}

		// Every successful query overwrites the flag with the store's answer, so premium is
		// cleared when the inventory holds no premium purchase.
		setSetting(SETTING_IS_PREMIUM, (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase)));

		applyPremiumFeatures();

		AndroidUtil.logDebug(TAG, "User is " + (isPremium() ? "PREMIUM" : "NOT PREMIUM"));
	}

	/*******************************************************************************************************/

	// Implement IabHelper.OnIabPurchaseFinishedListener
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		AndroidUtil.logDebug(TAG, "Purchase finished: " + result
				+ ", purchase: " + purchase);

		if (result.isSuccess()) {
			if (verifyDeveloperPayload(purchase)) {
				AndroidUtil.logDebug(TAG, "Purchase successful.");

				// Only the premium SKU changes the setting. Other successful purchases are only
				// logged.
				if (purchase.getSku().equals(SKU_PREMIUM)) {
					setSetting(SETTING_IS_PREMIUM, Boolean.TRUE);

					applyPremiumFeatures();
				}
			}
		}
		else {
			AndroidUtil.logDebug(TAG, "Purchase not successful");

			// A failed purchase still grants premium when the last result intent reported the item
			// as already owned.
			if (mIsAlreadyBought) {
				AndroidUtil.logDebug(TAG, "Already bought");
				setSetting(SETTING_IS_PREMIUM, Boolean.TRUE);

				applyPremiumFeatures();
			}
		}

	}

	/*******************************************************************************************************/

	/** Verifies the developer payload of a purchase. */
	boolean verifyDeveloperPayload(Purchase p) {
		/*
		 * TODO: verify that the developer payload of the purchase is
		 * correct. It will be the same one that you sent when initiating
		 * the purchase.
		 * 
		 * WARNING: Locally generating a random string when starting a
		 * purchase and verifying it here might seem like a good approach,
		 * but this will fail in the case where the user purchases an item
		 * on one device and then uses your app on a different device,
		 * because on the other device you will not have access to the
		 * random string you originally generated.
		 * 
		 * So a good developer payload has these characteristics:
		 * 
		 * 1. If two different users purchase an item, the payload is
		 * different between them, so that one user's purchase can't be
		 * replayed to another user.
		 * 
		 * 2. The payload must be such that you can verify it even when the
		 * app wasn't the one who initiated the purchase flow (so that
		 * items purchased by the user on one device work on other
		 * devices owned by the user).
		 */

		p.getDeveloperPayload();
		return true;
	}

	public void applyPremiumFeatures() {
		// With no registered activity nothing happens; the new flag still sits in mAppSettings for
		// later reads.
		if (mActivity != null) {
			mActivity.reCreateAd();
		}
	}

	/*******************************************************************************************************/

	public abstract String getAdMobId();
}
