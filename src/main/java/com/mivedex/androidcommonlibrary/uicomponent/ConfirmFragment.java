/*
 * A confirmation dialog fragment with up to three buttons, whose title, message and labels are
 * given as resource ids. getInstance stores an id, two Serializable payloads and the resource ids
 * in the arguments Bundle; onCreate reads them back, onCreateDialog builds an AlertDialog from
 * them, and onClick forwards the pressed button with the id and payloads to the
 * ConfirmFragmentListener obtained in onAttach. Keeping everything in the arguments lets the
 * framework rebuild the fragment with the same settings after recreation.
 */
package com.mivedex.androidcommonlibrary.uicomponent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.mivedex.usatvguide.R;
import com.mivedex.androidcommonlibrary.framework.CallbackUtil;

import java.io.Serializable;

public class ConfirmFragment extends DialogFragment
        implements DialogInterface.OnClickListener {
    public final static String TAG = ConfirmFragment.class.getSimpleName();

    /**
     * Keys written by getInstance and read by onCreate; both sides must use the same key for each
     * value.
     */
    public static final String ARG_ID = "ARG_ID";
    public static final String ARG_ARBITRARY_DATA_1 = "ARG_ARBITRARY_DATA_1";
    public static final String ARG_ARBITRARY_DATA_2 = "ARG_ARBITRARY_DATA_2";
    public static final String ARG_TITLE_RESOURCE = "ARG_TITLE_RESOURCE";
    public static final String ARG_MESSAGE_RESOURCE = "ARG_MESSAGE_RESOURCE";
    public static final String ARG_POSITIVE_BUTTON_RESOURCE = "ARG_POSITIVE_BUTTON_RESOURCE";
    public static final String ARG_NEGATIVE_BUTTON_RESOURCE = "ARG_NEGATIVE_BUTTON_RESOURCE";
    public static final String ARG_NEUTRAL_BUTTON_RESOURCE = "ARG_NEUTRAL_BUTTON_RESOURCE";

    /**
     * Caller-chosen value passed back on every click, so one listener can tell several dialogs
     * apart.
     */
    private int id;
    /**
     * Payloads handed back unchanged with the click; they may be null.
     */
    private Serializable arbitraryData1;
    private Serializable arbitraryData2;
    /**
     * Resource ids where 0 leaves that part out, except the title, which falls back to app_name.
     */
    private int titleResource;
    private int messageResource;
    private int positiveButtonResource;
    private int negativeButtonResource;
    private int neutralButtonResource;

    public interface ConfirmFragmentListener {
        void onPositiveButtonClicked(int id, Serializable arbitraryData1, Serializable arbitraryData2);
        void onNegativeButtonClicked(int id, Serializable arbitraryData1, Serializable arbitraryData2);
        void onNeutralButtonClicked(int id, Serializable arbitraryData1, Serializable arbitraryData2);
    }
    private ConfirmFragmentListener callback;

    /**
     * The framework needs a public no-arg constructor to re-create the fragment; callers use
     * getInstance so the arguments are set.
     */
    public ConfirmFragment() {
    }

    public static ConfirmFragment getInstance(
            int id, Serializable arbitraryData1, Serializable arbitraryData2,
            int titleResource, int messageResource,
            int positiveButtonResource, int negativeButtonResource, int neutralButtonResource)
    {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putSerializable(ARG_ARBITRARY_DATA_1, arbitraryData1);
        args.putSerializable(ARG_ARBITRARY_DATA_2, arbitraryData2);

        args.putInt(ARG_TITLE_RESOURCE, titleResource);
        args.putInt(ARG_MESSAGE_RESOURCE, messageResource);
        args.putInt(ARG_POSITIVE_BUTTON_RESOURCE, positiveButtonResource);
        args.putInt(ARG_NEGATIVE_BUTTON_RESOURCE, negativeButtonResource);
        args.putInt(ARG_NEUTRAL_BUTTON_RESOURCE, neutralButtonResource);

        ConfirmFragment fragment = new ConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Looked up again on every attach; while it is null, button clicks are ignored.
        callback = CallbackUtil.getCallback(ConfirmFragmentListener.class, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field keeps its default: id 0, null payloads and no resources,
        // so the dialog shows only the app_name title.
        if (args != null) {
            id = args.getInt(ARG_ID);
            arbitraryData1 = args.getSerializable(ARG_ARBITRARY_DATA_1);
            arbitraryData2 = args.getSerializable(ARG_ARBITRARY_DATA_2);
            titleResource = args.getInt(ARG_TITLE_RESOURCE);
            messageResource = args.getInt(ARG_MESSAGE_RESOURCE);
            positiveButtonResource = args.getInt(ARG_POSITIVE_BUTTON_RESOURCE);
            negativeButtonResource = args.getInt(ARG_NEGATIVE_BUTTON_RESOURCE);
            neutralButtonResource = args.getInt(ARG_NEUTRAL_BUTTON_RESOURCE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder((getActivity()));
        if (titleResource != 0) {
            alertDialogBuilder.setTitle(titleResource);
        } else {
            alertDialogBuilder.setTitle(R.string.app_name);
        }
        if (messageResource != 0) alertDialogBuilder.setMessage(messageResource);
        // All buttons share this fragment as their listener; a button whose id is 0 is not added,
        // so with all three at 0 the dialog has no buttons.
        if (positiveButtonResource != 0) alertDialogBuilder.setPositiveButton(positiveButtonResource, this);
        if (negativeButtonResource != 0) alertDialogBuilder.setNegativeButton(negativeButtonResource, this);
        if (neutralButtonResource != 0) alertDialogBuilder.setNeutralButton(neutralButtonResource, this);
        return alertDialogBuilder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which tells the three buttons apart; any other value is ignored.
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (callback != null) callback.onPositiveButtonClicked(id, arbitraryData1, arbitraryData2);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                if (callback != null) callback.onNegativeButtonClicked(id, arbitraryData1, arbitraryData2);
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                if (callback != null) callback.onNeutralButtonClicked(id, arbitraryData1, arbitraryData2);
                break;
        }
    }
}
