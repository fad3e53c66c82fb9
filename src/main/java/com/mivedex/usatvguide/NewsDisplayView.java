/*
 * Pages horizontally through the news feed, one page per item, each page a NewsFragment that
 * builds a NewsDetailsView for its index. The layout and pager are created lazily on the first
 * onUpdateInterface; each call then rebuilds the pages and jumps without animation to
 * MainApplication.mSelectedNewsIndex. Page count and titles come from
 * MainApplication.mNewsQuantity and mRSSFeed, so both must be set, with the quantity no larger
 * than the list size, before the pager is shown.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivedex.framework.AndroidUtil;
import com.mivedex.framework.BaseView;

public class NewsDisplayView extends RelativeLayout implements BaseView, View.OnClickListener,
        ViewPager.OnPageChangeListener
{
    public static final String TAG = "NewsDisplayView";
    /**
     * Static, so it is shared by all instances; the attach and detach hooks keep it pointing at
     * the context of an attached view.
     */
    private static Context     mContext;

    private boolean            isInitialized;

    private ViewPager          newsContainer;
    private NewsFragmentPagerAdapter mNewsFragmentPagerAdapter;

    public NewsDisplayView ( Context context )
    {
        super( context );

        mContext = context;
        isInitialized = false;
    }

    public void onInitialized ()
    {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        inflater.inflate( R.layout.news_display, this );

        // The adapter uses the main activity's support fragment manager, so
        // MainApplication.mMainActivity must be set before initialization.
        mNewsFragmentPagerAdapter = new NewsFragmentPagerAdapter( MainApplication.mMainActivity
                .getSupportFragmentManager() );
        newsContainer = (ViewPager) findViewById( R.id.newsContainer );
        newsContainer.setPageMargin( getContext().getResources().getDimensionPixelSize(
                R.dimen.ViewPagerMargin ) );
        newsContainer.setPageMarginDrawable( R.color.BlackLightMore );

        newsContainer.setAdapter( mNewsFragmentPagerAdapter );
        newsContainer.setOnPageChangeListener( this );

        isInitialized = true;
    }

    public void onUpdateInterface ()
    {
        if ( !isInitialized )
        {
            onInitialized();
        }

        // notifyDataSetChanged together with POSITION_NONE in getItemPosition makes the pager drop
        // and recreate every page, so each page reflects the current feed.
        mNewsFragmentPagerAdapter.notifyDataSetChanged();
        // false moves to the selected page at once without smooth scrolling.
        newsContainer.setCurrentItem( MainApplication.mSelectedNewsIndex, false );
    }

    @Override
    protected void onAttachedToWindow ()
    {
        super.onAttachedToWindow();
        mContext = getContext();
    }

    @Override
    protected void onDetachedFromWindow ()
    {
        // Clears the shared context only if it still belongs to this view, so detaching one
        // instance does not wipe a context set by another attached one.
        if ( mContext == getContext() )
        {
            mContext = null;
        }
        super.onDetachedFromWindow();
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

    }

    @Override
    public boolean isSidebarVisible ()
    {
        return false;
    }

    @Override
    public void onClick ( View v )
    {
        int id = v.getId();
        switch ( id )
        {
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged ( int arg0 )
    {

    }

    @Override
    public void onPageScrolled ( int arg0, float arg1, int arg2 )
    {

    }

    @Override
    public void onPageSelected ( int arg0 )
    {

    }

    /*******************************************************************************************************
     * ViewPager
     *******************************************************************************************************/
    public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter
    {
        public NewsFragmentPagerAdapter ( FragmentManager fm )
        {
            super( fm );
        }

        @Override
        public Fragment getItem ( int position )
        {
            // Each call makes a new fragment; the index travels in its arguments bundle so the
            // fragment manager can recreate it later with the same index.
            NewsFragment fragment = new NewsFragment();
            Bundle args = new Bundle();
            args.putInt( NewsFragment.INDEX, position );
            fragment.setArguments( args );
            return fragment;
        }

        @Override
        public int getItemPosition ( Object object )
        {
            return POSITION_NONE;
        }

        @Override
        public int getCount ()
        {
            return MainApplication.mNewsQuantity;
        }

        @Override
        public CharSequence getPageTitle ( int position )
        {
            // Reads the item by position, so position must be below the size of the feed's item
            // list.
            return MainApplication.mRSSFeed.mItemList.get( position ).title;
        }
    }

    public static class NewsFragment extends Fragment
    {
        public static final String INDEX = "INDEX";

        @Override
        public View onCreateView ( LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState )
        {
            Bundle args = getArguments();
            // A fragment may be created while it has no activity. In that case a blank view is
            // returned and nothing crashes.
            Context context = getActivity();
            if ( context != null )
            {
                return new NewsDetailsView( context, args.getInt( INDEX ) );
            }

            AndroidUtil.logDebug( TAG, "activity is null" );
            return new View( MainApplication.INSTANCE );
        }
        
        public void updateView ()
        {
            
        }
    }
}
