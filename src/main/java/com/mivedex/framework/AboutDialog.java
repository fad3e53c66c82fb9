/*
 * Shows an about box whose message is built from string resources plus the installed version name,
 * with an OK button and a share button. Both buttons send clicks to this fragment's onClick, and
 * only the share button triggers an action there. onCreateDialog stores the application context
 * that onClick later uses, so it has to run before any click.
 */
package com.mivedex.framework;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mivedex.usatvguide.R;

public class AboutDialog extends DialogFragment implements DialogInterface.OnClickListener {
	
	public static final String TAG="HelpDialog";
	/**
	 * Static, so it is shared by all instances; it stays null until onCreateDialog runs.
	 */
	private static Context mContext;
	
	public static AboutDialog newInstance() {
		AndroidUtil.logDebug(TAG, "newInstance");
		return new AboutDialog();
	}
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AndroidUtil.logDebug(TAG, "onCreateDialog");	 	
        mContext=getActivity().getApplicationContext();
        // Build the dialog and set up the button click handlers
        String versionName="";
        // If the package lookup fails, versionName stays empty and the message still shows the
        // version label followed by a blank.
        try {
        	PackageInfo pi=mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        	versionName=pi.versionName;
		} catch (Exception e) {
			AndroidUtil.logException(e);
		}
		return new AlertDialog.Builder(getActivity()).setIcon(R.drawable.ic_launcher).setTitle(R.string.AppName)
				.setMessage(getString(R.string.VersionLabel)+" "+versionName+"\n"+
						getString(R.string.AuthorLabel)+" "+getString(R.string.AuthorValue)+"\n"+
						getString(R.string.EmailLabel)+" "+getString(R.string.EmailValue)
						).setPositiveButton(R.string.OK, this)
				.setNeutralButton(R.string.ShareThisApp, this).create();
    }
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		switch (which) {
		// Shares the app name together with a store link ending in this package's name; the OK
		// button falls through to default and does nothing here.
		case Dialog.BUTTON_NEUTRAL:
			AndroidUtil.shareText(mContext.getString(R.string.AppName), "https://play.google.com/store/apps/details?id=" + mContext.getPackageName());
			break;
		default:
			break;
		}
	}

}
