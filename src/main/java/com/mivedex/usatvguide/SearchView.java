/*
 * A search screen. Every edit of the text field reruns MainApplication.applySearch and refreshes
 * the results list. Tapping a result stores its channel and event as the current selection and
 * opens dialog 3. The last query, its results and the search history all live in static
 * MainApplication fields, which this view reads and writes. The history button opens dialog 5.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

public class SearchView extends LinearLayout implements TextWatcher, AdapterView.OnItemClickListener {
	public final String TAG = getClass().getName();	
	public static final MainApplication mMainApplication = MainApplication.INSTANCE;
	
	ImageButton btnHistory;
	ImageButton btnClear;
	EditText edtProgramName;
	ListView lstSearchResult;
	EventsAdapter eventsAdapter;
		
	public SearchView(Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated into this view first, because every findViewById below depends on
		// it.
		inflater.inflate(R.layout.search, this);
		
		btnHistory = (ImageButton) findViewById(R.id.btnHistory);
		btnHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainApplication.mMainActivity.showDialog(5);
			}
		});
		
		btnClear = (ImageButton) findViewById(R.id.btnClear);
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires afterTextChanged, which reruns the search with "".
				edtProgramName.setText("");
			}
		});
		
		edtProgramName = (EditText) findViewById(R.id.edtProgramName);
		edtProgramName.addTextChangedListener(this);
		
		lstSearchResult = (ListView) findViewById(R.id.lstSearchResult);
		eventsAdapter = new EventsAdapter(context);
		lstSearchResult.setAdapter(eventsAdapter);
		lstSearchResult.setOnItemClickListener(this);
    }

	public void resetSearch() {
		// setText("") triggers a search for "" first. Only then are the last query and results
		// cleared, so the reset is what remains.
		edtProgramName.setText("");
		MainApplication.mLastSearch = null;
		MainApplication.mLastSearchResults.clear();
	}
	
	public void updateInterface() {
		eventsAdapter.notifyDataSetChanged();
	}

	public void release() {
		
	}
	
	/**
	 * The trimmed text is added only if it has at least 3 characters and is not already present
	 * (exact, case-sensitive contains). It goes to the front and the history is persisted.
	 * Example: with 8 entries, a new one makes 9, and remove(8) drops the oldest. Shorter text
	 * shows the search hint toast instead.
	 */
	public void addCurrentSearch() {
		String toBeAdded = edtProgramName.getEditableText().toString().trim();
		if (toBeAdded.length() >= 3) {
			// Add it
			if (!MainApplication.mSearchHistory.contains(toBeAdded)) {
				MainApplication.mSearchHistory.add(0, toBeAdded);
				if (MainApplication.mSearchHistory.size() > 8) MainApplication.mSearchHistory.remove(8);
				MainApplication.saveSearchHistory();
			}
		} else {
			MainApplication.mMainActivity.showToast(mMainApplication.getString(R.string.searchHint), true);
		}
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Runs on every keystroke with the untrimmed text. notifyDataSetChanged then redraws the
		// list from the new results.
		MainApplication.applySearch(s.toString());
		updateInterface();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes mLastSearchResults directly, so the adapter's rows must follow that
		// list's order. The channel is taken from the event itself.
		MainApplication.selectedChannel = MainApplication.mLastSearchResults.get(position).channel;
		MainApplication.selectedEvent = MainApplication.mLastSearchResults.get(position);
		MainApplication.mMainActivity.showDialog(3);
	}
}
