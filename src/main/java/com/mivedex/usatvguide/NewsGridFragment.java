/*
 * Fragment that starts loading the news feed as soon as it is created and supplies its view from
 * MainApplication.getView(14). When loading finishes, the feed and its item count are stored in
 * MainApplication for other views to read, and getView(14) is called again.
 */
package com.mivedex.usatvguide;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivedex.framework.AndroidUtil;

public class NewsGridFragment extends Fragment implements LoadRSSFeedTask.Callbacks
{
    public static final String TAG = "NewsGridFragment";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AndroidUtil.logDebug(TAG, "onCreate");

        // Always load news when the fragment is created
        LoadRSSFeedTask task = new LoadRSSFeedTask(getActivity(), this);
        task.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AndroidUtil.logDebug(TAG, "onCreateView");
        return MainApplication.getView(14);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        AndroidUtil.logDebug(TAG, "onAttach");
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        AndroidUtil.logDebug(TAG, "onDetach");
    }

    public void onGetNewsQuantity ( int pNewsQuantity )
    {

    }

    public void onOneNewsLoaded ( int pLoadedNews )
    {

    }

    public void onAllNewsLoaded ( com.mivedex.usatvguide.RSSFeed pRSSFeed )
    {
        MainApplication.mRSSFeed = pRSSFeed;
        // The count is taken from the list itself, so code that indexes mItemList below
        // mNewsQuantity, such as the news pager, stays in range.
        MainApplication.mNewsQuantity = MainApplication.mRSSFeed.mItemList.size();
        MainApplication.getView( 14 );
    }
}
