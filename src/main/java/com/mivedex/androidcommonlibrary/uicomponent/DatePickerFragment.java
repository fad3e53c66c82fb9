/*
 * A date picker dialog fragment that returns the chosen date with a caller id and two Serializable
 * payloads. getInstance packs these and a starting date into the arguments Bundle, onCreate reads
 * them back and defaults the date to now, onCreateDialog opens a DatePickerDialog at that date,
 * and onDateSet passes the choice to the DatePickerFragmentListener obtained in onAttach.
 */
package com.mivedex.androidcommonlibrary.uicomponent;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.widget.DatePicker;

import com.mivedex.androidcommonlibrary.framework.CallbackUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public final static String TAG = DatePickerFragment.class.getSimpleName();

    public static final String ARG_ID = "ARG_ID";
    public static final String ARG_ARBITRARY_DATA_1 = "ARG_ARBITRARY_DATA_1";
    public static final String ARG_ARBITRARY_DATA_2 = "ARG_ARBITRARY_DATA_2";
    public static final String ARG_INIT_DATE = "ARG_INIT_DATE";

    private int id;
    private Serializable arbitraryData1;
    private Serializable arbitraryData2;
    /**
     * Never null after onCreate; it gives the dialog its starting year, month and day.
     */
    private Calendar initDate;

    public interface DatePickerFragmentListener {
        void onDateSet(int id, Serializable arbitraryData1, Serializable arbitraryData2, Calendar date);
    }
    private DatePickerFragmentListener mCallback;

    public DatePickerFragment() {
    }

    public static DatePickerFragment getInstance(int id, Serializable arbitraryData1, Serializable arbitraryData2, Calendar initDate) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putSerializable(ARG_ARBITRARY_DATA_1, arbitraryData1);
        args.putSerializable(ARG_ARBITRARY_DATA_2, arbitraryData2);
        args.putSerializable(ARG_INIT_DATE, initDate);

        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Looked up on each attach; while it is null, a chosen date is dropped.
        mCallback = CallbackUtil.getCallback(DatePickerFragmentListener.class, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getInt(ARG_ID);
            arbitraryData1 = args.getSerializable(ARG_ARBITRARY_DATA_1);
            arbitraryData2 = args.getSerializable(ARG_ARBITRARY_DATA_2);
            initDate = (Calendar) args.getSerializable(ARG_INIT_DATE);
        }
        // A missing or null starting date opens the dialog at the current date in the default time
        // zone.
        if (initDate == null) {
            initDate = new GregorianCalendar();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year = initDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it passes through
        // unchanged; January is 0.
        int month = initDate.get(Calendar.MONTH);
        int day = initDate.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (mCallback != null) {
            // monthOfYear is zero-based too, so the third month arrives as 2 and goes into the
            // calendar as is; the new calendar holds only year, month and day, at midnight local
            // time.
            mCallback.onDateSet(id, arbitraryData1, arbitraryData2, new GregorianCalendar(year, monthOfYear, dayOfMonth));
        }
    }
}
