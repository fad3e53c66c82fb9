/*
 * Collects RSS items in insertion order, skipping any item equal to one already held (same id),
 * and indexes each by id.
 */
package com.mivedex.usatvguide;

import android.util.SparseArray;

import java.util.ArrayList;

public class RSSFeed {
	public ArrayList<RSSItem> mItemList = new ArrayList<RSSItem>();
	public SparseArray<RSSItem> mItemMap = new SparseArray<RSSItem>();

	public void add(RSSItem pRSSItem) {
		if (!mItemList.contains(pRSSItem)) {
			mItemList.add(pRSSItem);
			mItemMap.put(pRSSItem.id, pRSSItem);
		}
	}
}
