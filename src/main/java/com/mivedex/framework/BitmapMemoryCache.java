/*
 * Keeps bitmaps in an in-memory LruCache whose budget is a fraction of the VM's maximum heap. Each
 * entry is weighed by its bitmap's byte count, so eviction goes by bytes rather than by item
 * count.
 */
package com.mivedex.framework;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapMemoryCache{
	
	public static final String TAG = "BitmapMemoryCache";

	private final LruCache<String, Bitmap> mCache;
	
	public BitmapMemoryCache(int maxAllowedMemory){
		
		// The argument is a divisor: a 67108864-byte heap with a divisor of 8 gives an
		// 8388608-byte budget, and 0 throws ArithmeticException.
		int memClass=(int) (Runtime.getRuntime().maxMemory()/maxAllowedMemory);
		AndroidUtil.logDebug(TAG, "Cache Size:"+memClass/1024);
		mCache=new LruCache<String, Bitmap>(memClass) {
	        @Override
	        protected int sizeOf(String key, Bitmap value) {
	        	// The cache size is measured in bytes rather than number of items.
	            return value.getRowBytes() * value.getHeight();
	        }
	    };
    }
	
    public Bitmap put(String key, Bitmap value) {
    	// LruCache rejects null keys and values, so those are returned without being stored.
    	if (key==null || value==null) return value;
    	mCache.put(key, value);
        return value;
    }

    public Bitmap get(String key) {
        return mCache.get(key);
    }

    public String toString() {
		return "Items:"+mCache.snapshot().size()+", Size:"+mCache.size()/1024+", Max Size:"+mCache.maxSize()/1024+", Used:"+mCache.size()*100/mCache.maxSize()+"%";
	}
}
