/*
 * Search tab where a text field and a category radio group drive a grid of results. Each text
 * change or category change shows the loading bar and posts a ZipCodeEvent with the normalized
 * query and a category number (0 all, 1 movies, 2 sports, 3 family, 4 news). SearchResultsLoader
 * delivers the results, and onLoadFinished hides the bar and shows each SearchResult as a channel
 * cell followed by a program cell. The loader's reset empties the grid. The adapter is created in
 * onCreate, before any view exists, so setupRecyclerView can attach it.
 */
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

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.MatrixAdapter;
import app.common.list.GuideItem;
import app.databinding.FilterBindingBase;
import app.events.ZipCodeEvent;
import app.decoration.GridDividerDecoration;
import app.imageload.fragment.KeyboardUtils;
import app.imageload.fragment.RequestManager;
import app.search.loader.SearchResultsLoader;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.SearchResult;
import com.mivedex.usatvguide.model.view.VMTelevisionChannelItem;
import com.mivedex.usatvguide.model.view.VMTelevisionProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Results load through the loader registered in onCreate, and each query or category change posts
 * a search event before the loader delivers.
 */
public class SearchFragment extends RequestManager implements LoaderManager.LoaderCallbacks<List<SearchResult>>, TextWatcher {

    public static final String TAG = SearchFragment.class.getSimpleName();

    public MatrixAdapter adapter;
    public FilterBindingBase binding;

    public class SpanLookup extends GridLayoutManager.SpanSizeLookup {
        // Channel cells take one column, program cells the remaining four.
        @Override
        public int getSpanSize(int position) {
            // The spans add up to the grid's 5 columns (1 + 4), so each result fills one row. This
            // holds only because showResults adds the channel cell first, at an even position.
            return position%2 == 0 ? 1 : 4;
        }
    }

    public SearchFragment() {
        super();

        TAG.hashCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        final Bundle args = getArguments();
        restoreArguments(args);

        // The adapter must exist before setupRecyclerView runs in onViewCreated, which attaches it
        // to the list.
        initAdapter();

        // The loader is started before any view exists; its callbacks use binding, so they must
        // not arrive before onViewCreated has bound the views.
        getLoaderManager().initLoader(SearchResultsLoader.LOADER_ID, null, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public String getTitle() {
        return getString(R.string.find);
    }

    //region Private methods

    public final void bindViews(View view) {
        // View Binding.
        binding = (FilterBindingBase) DataBindingUtil.bind(view);

        // Views.
        setupRecyclerView();
        setupCategoryListener();
        setupSearchListeners();
    }

    public final int getSelectedCategory() {
        // If no radio button is checked (id -1) or the id is unknown, the result is 0, which the
        // rest of the class treats as all categories.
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

    public final String normalizeQuery(String query) {
        // Example: "  late   night\tnews " becomes "late night news", with the ends trimmed and
        // each run of whitespace, tabs included, collapsed to one space.
        query = query.trim();

        query = query.replaceAll("\\s+", " ");

        return query;
    }

    public final void restoreArguments(Bundle args) {
    }

    public final void setupCategoryListener() {
        // Colors the divider once for the initial selection, because the listener fires only on
        // later changes.
        updateCategoryColor();

        binding.categoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateCategoryColor();

                // Switching category re-runs the search with the text currently in the field.
                performSearch();
            }
        });
    }

    public final void updateCategoryColor() {
        switch (getSelectedCategory()) {
            case 1:
                binding.categoryDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.movies));
                break;
            case  2:
                binding.categoryDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sports));
                break;
            case 3:
                binding.categoryDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.family));
                break;
            case 4:
                binding.categoryDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.news));
                break;
             default:
                binding.categoryDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.all));
                break;
        }
    }

    public final void setupRecyclerView() {
        // Five spans per row, split by SpanLookup into one for the channel and four for the
        // program.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 5);
        gridLayoutManager.setSpanSizeLookup(new SpanLookup());

        binding.resultList.setHasFixedSize(true);
        binding.resultList.setLayoutManager(gridLayoutManager);
        binding.resultList.addItemDecoration(
                new GridDividerDecoration(
                        requireContext(),
                        R.drawable.divider_in_recyclerview));
        binding.resultList.setAdapter(adapter);
    }

    public final void setupSearchListeners() {
        // Removing first means that repeated calls on the same field leave this watcher registered
        // only once, so each edit does not search twice.
        binding.searchField.removeTextChangedListener(this);
        binding.searchField.addTextChangedListener(this);

        binding.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key and Enter only hide the keyboard, because afterTextChanged has
                // already searched on every edit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(requireActivity(), binding.searchField, null);
                    return true;
                }
                return false;
            }
        });

        binding.searchField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_UP handles each Enter press once; the ACTION_DOWN
                // returns false and passes on.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    KeyboardUtils.hideKeyboard(requireActivity(), binding.searchField, null);
                    return true;
                }
                return false;
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which runs a search with an empty
                // query.
                binding.searchField.setText("");
                binding.searchField.requestFocus();
                KeyboardUtils.showKeyboard(requireActivity(), binding.searchField, 256, null);
            }
        });
    }

    public final void performSearch() {
        // The bar is hidden again only in the loader callbacks, so it stays visible until a result
        // or a reset arrives.
        binding.loadingBar.show();
        EventBus.getDefault().post(ZipCodeEvent.create(getSearchQuery(), getSelectedCategory()));
    }

    public final void showResults(List<SearchResult> items) {
        final List<GuideItem> guideItems = new ArrayList<>();
        // Two grid items per result, channel then program, which keeps the even and odd positions
        // that SpanLookup expects.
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
        // Every edit, including each typed character, posts a new search event.
        performSearch();
    }

    //endregion

    //region LoaderManager.LoaderCallbacks

    @Override
    public Loader<List<SearchResult>> onCreateLoader(int id, Bundle args) {
        // The application context keeps the loader from holding a reference to the activity.
        return new SearchResultsLoader(requireContext().getApplicationContext());
    }

    @Override
    public void onLoadFinished(Loader<List<SearchResult>> loader, List<SearchResult> data) {
        // The loading bar from performSearch is hidden before the grid is refilled.
        binding.loadingBar.hide();

        // Load complete. Update adapter.
        showResults(data);
    }

    @Override
    public void onLoaderReset(Loader<List<SearchResult>> loader) {
        binding.loadingBar.hide();

        // A reset replaces the grid's items with an empty list.
        showResults(Collections.<SearchResult>emptyList());
    }

    //endregion
}
