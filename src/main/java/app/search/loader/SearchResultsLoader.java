/*
 * Builds the program search results off the main thread for the loader framework. loadInBackground
 * gathers the stored listings for the configured number of days from today and keeps programs on
 * displayed channels that have not yet ended. It can narrow them to one category and to titles
 * containing the query, and it then sorts them. A ZipCodeEvent from the default EventBus sets the
 * query and category and marks the content changed, which triggers a reload. The last result is
 * cached in results and redelivered when loading starts again.
 */
package app.search.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.mivedex.usatvguide.model.domain.AppSetting;
import com.mivedex.usatvguide.model.domain.ChannelData;
import com.mivedex.usatvguide.model.domain.SearchResult;
import com.mivedex.usatvguide.model.domain.TelevisionListing;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;

import app.events.ZipCodeEvent;
import app.guide.widget.AppDataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;

public class SearchResultsLoader extends AsyncTaskLoader<List<SearchResult>> {
    /**
     * Taken from the hash of the class name, so every instance of this loader uses the same id.
     */
    public static final int LOADER_ID = SearchResultsLoader.class.getName().hashCode();
    /**
     * 0 means every category; any other value keeps only programs whose catId equals it.
     */
    public int categoryId;
    public List<SearchResult> results;
    public String query;

    public SearchResultsLoader(Context context) {
        super(context);
        // EventBus throws when the same object registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void deliverResult(List<SearchResult> searchResults) {
        // After a reset the result is neither cached nor delivered, and goes straight to
        // deliverResults.
        if (isReset()) {
            deliverResults(searchResults);
            return;
        }
        // The previous list is kept until the new one has been delivered, then passed to
        // deliverResults, unless the loader handed back the same list.
        List<SearchResult> oldResults = this.results;
        this.results = searchResults;
        if (isStarted()) {
            super.deliverResult(searchResults);
        }

        if (oldResults != null && oldResults != this.results) {
            deliverResults(oldResults);
        }
    }

    @Override
    public List<SearchResult> loadInBackground() {
        // Epoch seconds, the unit program.endTime is compared in: a program ending one second from
        // now is kept, and one ending exactly now is dropped.
        long currentTime = Instant.now().getEpochSecond();
        List<SearchResult> searchResults = new ArrayList<>();

        List<TelevisionListing> listings = loadListings();
        if (categoryId == 0) {
            for (TelevisionListing listing : listings) {
                for (ChannelData channelData : listing.channelDataList) {
                    if (channelData.channel.shiDisplayed()) {
                        for (TelevisionProgram program : channelData.programSchedules) {
                            if (program.endTime > currentTime) {
                                searchResults.add(SearchResult.create(channelData.channel, program));
                            }
                        }
                    }
                }
            }
        } else {
            for (TelevisionListing listing : listings) {
                for (ChannelData channelData : listing.channelDataList) {
                    if (channelData.channel.shiDisplayed()) {
                        for (TelevisionProgram program : channelData.programSchedules) {
                            if (program.catId == categoryId && program.endTime > currentTime) {
                                searchResults.add(SearchResult.create(channelData.channel, program));
                            }
                        }
                    }
                }
            }
        }
        // Matching ignores case by upper-casing both sides in Locale.US, so the query "news" keeps
        // the title "Evening News". A null or empty query keeps every result.
        if (query != null && !query.isEmpty()) {
            String upperCaseQuery = this.query.toUpperCase(Locale.US);
            Iterator<SearchResult> it = searchResults.iterator();
            while (it.hasNext()) {
                if (!it.next().televisionProgram.title.toUpperCase(Locale.US).contains(upperCaseQuery)) {
                    it.remove();
                }
            }
        }
        // The order comes from SearchResult's own compareTo.
        Collections.sort(searchResults);
        return searchResults;
    }

    @Override
    public void onCanceled(List<SearchResult> searchResults) {
        super.onCanceled(searchResults);
        deliverResults(searchResults);
    }

    public final void deliverResults(List<SearchResult> oldResults) {
    }

    public final List<TelevisionListing> loadListings() {
        // A listingDays of zero or less leaves this list empty, and the search then returns no
        // results.
        List<TelevisionListing> listings = new ArrayList<>();
        AppSetting appSetting = AppDataStore.getInstance().getAppSetting();
        // Walks listingDays consecutive days from today and skips days with no stored listing.
        for (int dayIndex = 0; dayIndex < appSetting.listingDays; dayIndex++) {
            LocalDate date = AppDataStore.getInstance().today.plusDays(dayIndex);
            TelevisionListing listing = AppDataStore.getInstance().getListing(date);
            if (listing != null) {
                listings.add(listing);
            }
        }
        return listings;
    }

    @Subscribe
    public void onEvent(ZipCodeEvent event) {
        this.query = event.zipcode;
        this.categoryId = event.requestCode;
        // onContentChanged reloads at once if the loader is started. Otherwise the flag waits for
        // takeContentChanged in the next onStartLoading.
        onContentChanged();
    }

    @Override
    public void onReset() {
        // Any running load is cancelled before the cached list is released and cleared.
        onStopLoading();
        if (this.results != null) {
            deliverResults(results);
            this.results = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            // Ends the subscription taken in the constructor.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStartLoading() {
        if (this.results != null) {
            // Cached results are shown at once. A fresh load still runs if the content changed
            // meanwhile or nothing is cached yet.
            deliverResult(this.results);
        }
        if (takeContentChanged() || this.results == null) {
            forceLoad();
        }
    }

    @Override
    public void onStopLoading() {
        cancelLoad();
    }
}
