/*
 * Parses the feed with StoryFeedParser on a new thread named "LoadRSSFeedTask", then posts one
 * Runnable to a main-Looper Handler, so both callbacks run on the main thread. They always arrive
 * in the same order: onGetNewsQuantity with the item count, then onAllNewsLoaded with that same
 * feed.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads the RSS feed with StoryFeedParser on a background thread and reports the result to the
 * callbacks on the main thread. A failed load reports an empty feed.
 */
public class LoadRSSFeedTask {
	
	public interface Callbacks {
		void onGetNewsQuantity(int pNewsQuantity);
		void onOneNewsLoaded(int pLoadedNews);
		void onAllNewsLoaded(RSSFeed pRSSFeed);
	}
	
	private final Context mContext;
	private final Callbacks mCallbacks;
	/**
	 * Bound to the main Looper rather than the constructing thread's, so posts from the worker
	 * thread always land on the main thread.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	
	public LoadRSSFeedTask(Context pContext, Callbacks pCallbacks) {
		mContext = pContext;
		mCallbacks = pCallbacks;
	}
	
	public void execute() {
		new Thread(new Runnable() {
			public void run() {
				final RSSFeed feed = new StoryFeedParser().parse();
				mMainHandler.post(new Runnable() {
					public void run() {
						mCallbacks.onGetNewsQuantity(feed.mItemList.size());
						mCallbacks.onAllNewsLoaded(feed);
					}
				});
			}
		}, "LoadRSSFeedTask").start();
	}
}
