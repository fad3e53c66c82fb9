package app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.MatrixAdapter;
import app.databinding.FilterBindingBase;
import app.events.ZipCodeEvent;
import app.imageload.decoration.GridDividerDecoration;
import app.imageload.fragment.KeyboardUtils;
import app.imageload.fragment.RequestManager;
import app.imageload.model.GuideItem;
import app.search.loader.SearchResultsLoader;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.SearchResult;
import com.mivedex.usatvguide.model.view.VMTelevisionChannelItem;
import com.mivedex.usatvguide.model.view.VMTelevisionProgram;

import e.p.a.a;
import e.p.b.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m.a.a.c;

/**
 * Results load through the loader registered in e0, and each query or category change posts a
 * search event before the loader delivers.
 */
public class SearchFragment extends RequestManager implements a.a_2<List<SearchResult>>, TextWatcher {

    public static final String TAG = SearchFragment.class.getSimpleName();

    public MatrixAdapter adapter;
    public FilterBindingBase binding;

    /**
     * Spans depend on showResults adding items in strict channel/program pairs; with 5 columns, 1
     * + 4 fills exactly one row per result.
     */
    public class SpanLookup extends GridLayoutManager.c {
        // Channel cells take one column, program cells the remaining four.
        @Override
        public int f(int position) {
            // Even positions are channels and odd positions are programs, so adding any unpaired
            // item would shift every later row.
            return position%2 == 0 ? 1 : 4;
        }
    }

    public SearchFragment() {
        super();

        TAG.hashCode();
    }

    @Override
    public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);

        i1(false);

        final Bundle args = o();
        restoreArguments(args);

        initAdapter();

        // The loader is started before any view exists; its callbacks use binding, so they must
        // not arrive before C0 has bound the views.
        x().c(SearchResultsLoader.LOADER_ID, null, this);
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public String getTitle() {
        return I(R.string.find);
    }

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        binding = (FilterBindingBase) e.k.e_2.a(view);

        // Views.
        setupRecyclerView();
        setupCategoryListener();
        setupSearchListeners();
    }

    /**
     * Codes 0–4 are sent in the search event and are also matched in updateCategoryColor, so both
     * switches must stay in step. Any unknown button, or none checked, means 0.
     */
    public final int getSelectedCategory() {
        switch (binding.categoryGroup.getCheckedRadioButtonId()) {
            case R.id.rbtCategoryMovies:
                return 1;
            case  R.id.rbtCategorySports:
                return 2;
            case R.id.rbtCategoryFamily:
                return 3;
            case R.id.rbtCategoryNews:
                return 4;
            default:
                return 0;
        }
    }

    public final String getSearchQuery() {
        final CharSequence cs = binding.searchField.getEditableText();

        final String query = cs.toString();
        return normalizeQuery(query);
    }

    public final void initAdapter() {
        adapter = new MatrixAdapter(null);
    }

    /**
     * Collapses runs of whitespace, so "  news   at  ten " becomes "news at ten".
     */
    public final String normalizeQuery(String query) {
        query = query.trim();

        query = query.replaceAll("\\s+", " ");

        return query;
    }

    public final void restoreArguments(Bundle args) {
    }

    /**
     * Colours the divider once for the initial selection, because the listener below only fires on
     * later changes.
     */
    public final void setupCategoryListener() {
        updateCategoryColor();

        binding.categoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateCategoryColor();

                // Every category change starts a new search with the current query.
                performSearch();
            }
        });
    }

    public final void updateCategoryColor() {
        switch (getSelectedCategory()) {
            case 1:
                binding.categoryDivider.setBackgroundColor(e.h.f.a.d(b1(), R.color.movies));
                break;
            case  2:
                binding.categoryDivider.setBackgroundColor(e.h.f.a.d(b1(), R.color.sports));
                break;
            case 3:
                binding.categoryDivider.setBackgroundColor(e.h.f.a.d(b1(), R.color.family));
                break;
            case 4:
                binding.categoryDivider.setBackgroundColor(e.h.f.a.d(b1(), R.color.news));
                break;
             default:
                binding.categoryDivider.setBackgroundColor(e.h.f.a.d(b1(), R.color.all));
                break;
        }
    }

    public final void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(a1(), 5);
        gridLayoutManager.A3(new SpanLookup());

        binding.resultList.setHasFixedSize(true);
        binding.resultList.setLayoutManager(gridLayoutManager);
        binding.resultList.i(
                new GridDividerDecoration(
                        b1(),
                        R.drawable.divider_in_recyclerview));
        binding.resultList.setAdapter(adapter);
    }

    /**
     * Removing first keeps the watcher registered once when the views are bound again; otherwise
     * each edit would trigger several searches.
     */
    public final void setupSearchListeners() {
        binding.searchField.removeTextChangedListener(this);
        binding.searchField.addTextChangedListener(this);

        binding.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key only hides the keyboard; searching already happens on every
                    // text change.
                    KeyboardUtils.hideKeyboard(a1(), binding.searchField, null);
                    return true;
                }
                return false;
            }
        });

        binding.searchField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    KeyboardUtils.hideKeyboard(a1(), binding.searchField, null);
                    return true;
                }
                return false;
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires afterTextChanged, so clearing also runs a search with an empty
                // query.
                binding.searchField.setText("");
                binding.searchField.requestFocus();
                KeyboardUtils.showKeyboard(a1(), binding.searchField, 256, null);
            }
        });
    }

    /**
     * The loading bar is shown here and hidden only in the loader callbacks.
     */
    public final void performSearch() {
        binding.loadingBar.c();
        c.c().m(ZipCodeEvent.create(getSearchQuery(), getSelectedCategory()));
    }

    public final void showResults(List<SearchResult> items) {
        final List<GuideItem> guideItems = new ArrayList<>();
        // Each result becomes two grid items, channel then program, which is the order SpanLookup
        // relies on.
        for (SearchResult item : items) {
            guideItems.add(VMTelevisionChannelItem.create(item.televisionChannel, R.layout.view_television_channel_cell));
            guideItems.add(VMTelevisionProgram.create(item.televisionChannel, item.televisionProgram, true, R.layout.view_television_program_cell));
        }

        adapter.setItems(guideItems);
    }

    //endregion

    //region TextWatcher

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, with no debounce.
        performSearch();
    }

    //endregion

    //region LoaderManager.LoaderCallbacks

    @Override
    public b<List<SearchResult>> c(int id, Bundle args) {
        return new SearchResultsLoader(b1().getApplicationContext());
    }

    @Override
    public void b(b<List<SearchResult>> loader, List<SearchResult> data) {
        binding.loadingBar.a();

        // Load complete. Update adapter.
        showResults(data);
    }

    /**
     * On reset, the list is emptied so it holds no stale results.
     */
    @Override
    public void d(b<List<SearchResult>> loader) {
        binding.loadingBar.a();

        showResults(Collections.<SearchResult>emptyList());
    }

    //endregion
}
