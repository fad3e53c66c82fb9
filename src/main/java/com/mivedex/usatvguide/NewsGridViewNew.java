/*
 * Shows news items as a three-column staggered RecyclerView grid and loads them with an RSS feed
 * task. onInitialized inflates the layout, attaches the adapter and starts LoadRSSFeedTask with
 * this view as its callback. onAllNewsLoaded stores the feed and its item count in static
 * MainApplication fields, then onUpdateInterface hides the progress bar and refreshes the adapter.
 * The adapter reads those same static fields for its count and items, so mNewsQuantity must never
 * exceed the size of mRSSFeed.mItemList. A tap on an item goes from its ViewHolderNews through the
 * listener to the adapter, which passes the adapter position to mApplication.showNewsDisplay.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivedex.androidcommonlibrary.net.VolleyHelper;
import com.mivedex.androidcommonlibrary.uicomponent.SuperVolleyNetworkImageView;
import com.mivedex.framework.BaseView;

public class NewsGridViewNew extends LinearLayout implements BaseView, AdapterView.OnItemClickListener, LoadRSSFeedTask.Callbacks {
    public static final String TAG = "NewsGridView";
    public static final MainApplication mApplication = MainApplication.INSTANCE;
    /**
     * Static, so the context given to the most recently constructed instance is the one every
     * instance uses for inflation and for starting the feed task.
     */
    private static Context mContext;
    private RecyclerView grdNews;
    private AdapterNews newsAdapter;
    private ProgressBar pgbLoadingFeeds;
    /**
     * Guards onUpdateInterface so inflation and the feed load run once per instance instead of on
     * every update.
     */
    private boolean isInitialized;

    public NewsGridViewNew(Context context) {
        super(context);
        mContext = context;
        isInitialized = false;
    }

    @Override
    public void onInitialized() {
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates straight into this LinearLayout, which is why the findViewById calls below,
        // made on this view, can find the grid and progress bar.
        li.inflate(R.layout.news_grid_new, this);

        // Find controls
        grdNews = (RecyclerView) findViewById(R.id.newsGrid);

        // Force to 3 columns
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout manager move items between columns to close gaps left by items of
        // unequal height.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        grdNews.setLayoutManager(staggeredGridLayoutManager);
        // False lets the RecyclerView re-measure itself when its contents change, since the item
        // count goes from zero to the feed size.
        grdNews.setHasFixedSize(false);

        // Set adapter
        newsAdapter = new AdapterNews();
        grdNews.setAdapter(newsAdapter);

        // Set loading progressbar
        pgbLoadingFeeds = (ProgressBar) findViewById(R.id.pgbLoadingFeeds);
        // Results come back through the Callbacks methods below; only onAllNewsLoaded acts on
        // them.
        new LoadRSSFeedTask(NewsGridViewNew.mContext, this).execute();
        isInitialized = true;
    }

    @Override
    public void onUpdateInterface() {
        // Calling onUpdateInterface before onInitialized initializes first, which also starts a
        // feed load.
        if (!isInitialized) {
            this.onInitialized();
        }

        // Show/hide progress bar
        if (MainApplication.mNewsQuantity > 0) {
            pgbLoadingFeeds.setVisibility(View.GONE);
        } else {
            pgbLoadingFeeds.setVisibility(View.VISIBLE);
        }

        // Makes the adapter re-read mNewsQuantity and rebind every visible item from the shared
        // feed.
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDisplay() {

    }

    @Override
    public void onGone() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean isSidebarVisible() {
        return false;
    }

    @Override
    public void onOrientationChanged() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mApplication.showNewsDisplay(position);
    }

    @Override
    public void onGetNewsQuantity(int rowQuantity) {

    }

    @Override
    public void onOneNewsLoaded(int totalSaved) {

    }

    @Override
    public void onAllNewsLoaded(RSSFeed mRSSFeedLocal) {
        // The count comes from the list size, so a feed of 25 items gives 25 grid cells once
        // onUpdateInterface refreshes the adapter.
        MainApplication.mRSSFeed = mRSSFeedLocal;
        MainApplication.mNewsQuantity = MainApplication.mRSSFeed.mItemList.size();
        this.onUpdateInterface();
    }

    /**
     * Holds no data of its own; count and items both come from the static MainApplication fields.
     */
    public class AdapterNews extends RecyclerView.Adapter<ViewHolderNews> implements ViewHolderNews.ViewHolderNewsListener {

        @Override
        public ViewHolderNews onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_new, parent, false);
            ViewHolderNews viewHolderNews = new ViewHolderNews(view, this);
            return viewHolderNews;
        }

        @Override
        public void onBindViewHolder(ViewHolderNews holder, int position) {
            // Positions run from 0 to mNewsQuantity - 1, so the stored list must hold at least
            // that many items.
            RSSItem rssItem = MainApplication.mRSSFeed.mItemList.get(position);
            holder.bindData(rssItem);
        }

        @Override
        public int getItemCount() {
            return MainApplication.mNewsQuantity;
        }

        @Override
        public void onNewsItemClicked(ViewHolderNews viewHolderNews) {
            // getAdapterPosition gives the item's current position in the adapter, which is passed
            // on unchanged.
            int iPosition = viewHolderNews.getAdapterPosition();
            mApplication.showNewsDisplay(iPosition);
        }

    }

    /**
     * Finds the image and title views once per inflated item and forwards taps on the whole item
     * view to its listener.
     */
    public static class ViewHolderNews extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewHolderNewsListener viewHolderNews;
        SuperVolleyNetworkImageView imgPreview;
        TextView txtTitle;

        public ViewHolderNews(View itemView, ViewHolderNewsListener viewHolderNews) {
            super(itemView);
            this.viewHolderNews = viewHolderNews;
            imgPreview = (SuperVolleyNetworkImageView) itemView.findViewById(R.id.imgPreview);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            itemView.setOnClickListener(this);
        }

        public void bindData(RSSItem rssItem) {
            // Default and error images are the same loading drawable, so a failed download looks
            // the same as one still in progress.
            imgPreview.setDefaultImageResId(R.drawable.loading);
            imgPreview.setErrorImageResId(R.drawable.loading);
            // Only items with a preview URL start a download, which goes through the shared Volley
            // ImageLoader.
            if (rssItem.previewURL != null) {
                imgPreview.setImageUrl(rssItem.previewURL, VolleyHelper.getInstance(mApplication).getImageLoader());
            }
            txtTitle.setText(rssItem.title);
        }

        @Override
        public void onClick(View v) {
            viewHolderNews.onNewsItemClicked(ViewHolderNews.this);
        }

        public static interface ViewHolderNewsListener {
            void onNewsItemClicked(ViewHolderNews viewholderschedulelistener);
        }
    }
}
