/*
 * Shows the title, date, picture and body of one news item, chosen by its index in the shared feed
 * held by MainApplication. The constructor triggers onUpdateInterface, which inflates the layout
 * once on first use, looks up the item and hands the views to StoryNewsParser to fill in the
 * picture and text.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivedex.androidcommonlibrary.uicomponent.SuperVolleyNetworkImageView;
import com.mivedex.framework.BaseView;

public class NewsDetailsView extends LinearLayout implements BaseView
{
    public static final String           TAG            = "NewsDetailsView";
    private Context                      mContext;
    /**
     * Index into MainApplication.mRSSFeed.mItemList.
     */
    private int                          mNewsIndex;
    private RSSItem                      mRSSItem;

    /**
     * Guards the inflate so the layout is added only once even when onUpdateInterface runs again.
     */
    private boolean                      isInitialized;

    private TextView                     txtTitle;
    private TextView                     txtDate;
    private ProgressBar                  pgbLoadingNews;
    private SuperVolleyNetworkImageView  imgPoster;
    private TextView                     txtDetails;

    public NewsDetailsView ( Context context, int newsIndex )
    {
        super( context );

        mContext = context;
        mNewsIndex = newsIndex;
        isInitialized = false;
        onUpdateInterface();
    }

    public void onInitialized ()
    {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        inflater.inflate( R.layout.news_details, this );

        txtTitle = (TextView) findViewById( R.id.txtTitle );
        txtDate = (TextView) findViewById( R.id.txtDate );
        imgPoster = (SuperVolleyNetworkImageView) findViewById( R.id.imgPoster );
        txtDetails = (TextView) findViewById( R.id.txtDetails );
        pgbLoadingNews = (ProgressBar) findViewById( R.id.pgbLoadingNews );

        isInitialized = true;
    }

    public void onUpdateInterface ()
    {
        if ( !isInitialized )
        {
            onInitialized();
        }

        // An index at or beyond mNewsQuantity leaves mRSSItem unchanged; on the first call it is
        // still null, so the method returns with the views left empty.
        if ( mNewsIndex < MainApplication.mNewsQuantity )
        {
            mRSSItem = MainApplication.mRSSFeed.mItemList.get( mNewsIndex );
        }

        if ( mRSSItem == null )
        {
            return;
        }

        txtTitle.setText( mRSSItem.title );
        txtDate.setText( com.mivedex.framework.DateFormatUtil.formatDateAndTime( mContext,
                mRSSItem.date ) );
        // The progress bar is passed along with the image and text views so the parser can show
        // loading state while it fills them.
        StoryNewsParser.loadNewsDetails( pgbLoadingNews, imgPoster, txtDetails, mRSSItem );

        return;
    }

    @Override
    public void onDisplay ()
    {

    }

    @Override
    public void onGone ()
    {

    }

    @Override
    public void onRelease ()
    {

    }

    @Override
    public void onOrientationChanged ()
    {
        post( new Runnable() {
            public void run ()
            {

            }
        } );
    }

    @Override
    public boolean isSidebarVisible ()
    {
        // Reports that the sidebar stays visible while this view is shown.
        return true;
    }

}
