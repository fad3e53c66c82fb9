/*
 * Dialog fragment showing the app icon, name and help text with one OK button. The fragment is its
 * own button listener, and its empty onClick leaves the default behavior, where the alert dialog
 * dismisses itself.
 */
package com.mivedex.framework;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mivedex.usatvguide.R;

public class HelpDialog extends DialogFragment implements DialogInterface.OnClickListener{
	
	public static final String TAG="HelpDialog";
	
	/**
	 * No arguments are stored, so the dialog rebuilds identically after recreation.
	 */
	public static HelpDialog newInstance(){
		AndroidUtil.logDebug(TAG, "newInstance");
		return new HelpDialog();
	}

	@Override
	public void onClick(final DialogInterface dialog,final int which){}
	
	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState){
		AndroidUtil.logDebug(TAG, "onCreateDialog");
		// getActivity is used as the builder context, so this runs only while the fragment is
		// attached.
		final Dialog dialog=new AlertDialog.Builder(getActivity())
		.setIcon(R.drawable.ic_launcher)
		.setTitle(R.string.AppName)
		.setMessage(R.string.HelpInfo)
		.setPositiveButton(R.string.OK, this)
		.create();
		return dialog;
	}
}
