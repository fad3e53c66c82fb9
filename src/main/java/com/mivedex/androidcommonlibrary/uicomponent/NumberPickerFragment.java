package com.mivedex.androidcommonlibrary.uicomponent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.widget.NumberPicker;

import com.mivedex.usatvguide.R;
import com.mivedex.androidcommonlibrary.framework.CallbackUtil;

import java.io.Serializable;

/**
 * This dialog fragment implements a number picker dialog. To use this Fragment in code must implement the interface NumberPickerFragmentListener and after execute the following:
 * <p>
 * <code>
 * numberPickerFragmentId++;<br>
 * final NumberPickerFragment numberPicker = NumberPickerFragment.getInstance(numberPickerFragmentId, null, null, R.string.go_to_page, min, max, init);<br>
 * numberPicker.show(context.getSupportFragmentManager(), NumberPickerFragment.TAG);
 * </code>
 * <p>
 * where numberPickerFragmentId is your id for the dialog to distinguish one dialog from another, min is the minimum NumberPicker value, max is the maximum value, and init is the initial value of NumberPicker
 * <p>
 * Then on callback the values are provider by onNumberSet method
 * 
 */
public class NumberPickerFragment extends DialogFragment implements NumberPicker.OnValueChangeListener {

	public static final String TAG = NumberPickerFragment.class.getSimpleName();

	/**
	 * Argument keys; values travel in the arguments Bundle so they survive the fragment being
	 * recreated by the system.
	 */
	public static final String ARG_ID = "ARG_ID";
	public static final String ARG_ARBITRARY_DATA_1 = "ARG_ARBITRARY_DATA_1";
	public static final String ARG_ARBITRARY_DATA_2 = "ARG_ARBITRARY_DATA_2";
	public static final String ARG_TITLE_RESOURCE = "ARG_TITLE_RESOURCE";

	public static final String ARG_MIN_NUMBER = "ARG_MIN_NUMBER";
	public static final String ARG_MAX_NUMBER = "ARG_MAX_NUMBER";
	public static final String ARG_INIT_NUMBER = "ARG_INIT_NUMBER";

	private int id;
	private Serializable arbitraryData1;
	private Serializable arbitraryData2;
	private int titleResource;
	private NumberPickerFragmentListener mCallback;

	private int minNumber;
	private int maxNumber;
	private int initNumber;

	/**
	 * Interface for callback provide
	 * 
	 */
	public interface NumberPickerFragmentListener {
		public void onNumberSet(int id, Serializable arbitraryData1, Serializable arbitraryData2, int number);
	}

	/**
	 * Return a new instance
	 * 
	 * 
	 * @param id
	 *            identifier for the dialog getInstance
	 * @param arbitraryData1
	 *            arbitrary object instance
	 * @param arbitraryData2
	 *            arbitrary object instance
	 * @param titleResource
	 *            the string resource of the title
	 * @param minNumber
	 *            the minimum value for this numberPicker
	 * @param maxNumber
	 *            the maximum value for this numberPicker
	 * @param initNumber
	 *            the initial value for this numberPicker
	 * @return the fragment instance to be added for this id
	 */
	public static NumberPickerFragment getInstance(int id, Serializable arbitraryData1, Serializable arbitraryData2, int titleResource, int minNumber, int maxNumber, int initNumber) {

		// Everything is stored in the Bundle rather than in fields, because a restored fragment is
		// built through the no-argument constructor and only keeps its arguments.
		Bundle args = new Bundle();

		args.putInt(ARG_ID, id);
		// Both arbitrary values must be Serializable so they can be saved in the Bundle; null is
		// allowed and comes back as null.
		args.putSerializable(ARG_ARBITRARY_DATA_1, arbitraryData1);
		args.putSerializable(ARG_ARBITRARY_DATA_2, arbitraryData2);
		args.putInt(ARG_TITLE_RESOURCE, titleResource);

		args.putInt(ARG_MIN_NUMBER, minNumber);
		args.putInt(ARG_MAX_NUMBER, maxNumber);
		args.putInt(ARG_INIT_NUMBER, initNumber);

		NumberPickerFragment f = new NumberPickerFragment();
		f.setArguments(args);

		return f;
	}

	/*
	 * (non-Javadoc)
	 * @see androidx.fragment.app.DialogFragment#onAttach(android.app.Activity)
	 */
	@Override
	public void onAttach(Activity activity) {
		// The listener is resolved once on attach; if none implements
		// NumberPickerFragmentListener, mCallback stays null and value changes are not reported.
		super.onAttach(activity);

		// Check whether it implements our call back
		mCallback = CallbackUtil.getCallback(NumberPickerFragmentListener.class, this);

	}

	/*
	 * (non-Javadoc)
	 * @see androidx.fragment.app.DialogFragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get arguments
		Bundle args = getArguments();
		if (args != null) {
			this.id = args.getInt(ARG_ID);

			this.arbitraryData1 = args.getSerializable(ARG_ARBITRARY_DATA_1);
			this.arbitraryData2 = args.getSerializable(ARG_ARBITRARY_DATA_2);

			// Defaults apply only when a key is absent: the platform alert title and the range
			// 1..9 starting at 1.
			this.titleResource = args.getInt(ARG_TITLE_RESOURCE, android.R.string.dialog_alert_title);

			this.minNumber = args.getInt(ARG_MIN_NUMBER, 1);
			this.maxNumber = args.getInt(ARG_MAX_NUMBER, 9);
			this.initNumber = args.getInt(ARG_INIT_NUMBER, 1);
		}

	}

	/*
	 * (non-Javadoc)
	 * @see androidx.fragment.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Use the Builder class for convenient dialog construction
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Prepare the numberPicker
		final NumberPicker numberPicker = new NumberPicker(getActivity());
		// Min is set before max and value; the picker clamps setValue into the current range, so
		// an init outside min..max is moved to the nearest bound.
		numberPicker.setMinValue(this.minNumber);
		numberPicker.setMaxValue(this.maxNumber);
		numberPicker.setValue(this.initNumber);
		// Blocking descendant focus keeps the embedded text field from taking focus and opening
		// the soft keyboard.
		numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		numberPicker.setOnValueChangedListener(this);

		builder.setTitle(this.titleResource).setView(numberPicker)
				// Value changes are reported through onValueChange, the button only closes the dialog
				.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});

		return builder.create();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.NumberPicker.OnValueChangeListener#onValueChange(android.widget.NumberPicker, int, int)
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Invoke NumberPickerFragmentListener method, onNumberSet
		if (mCallback != null) {
			// Called on every step of the picker, not once on confirm, so the listener may receive
			// several values for one dialog.
			mCallback.onNumberSet(id, arbitraryData1, arbitraryData2, newVal);
		}

	}

}
