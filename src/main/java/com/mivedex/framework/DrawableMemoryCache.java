/*
 * Keeps drawables in an in-memory LRU map whose capacity is a fraction of the VM's maximum heap,
 * and weighs each entry by its bitmap's byte size so eviction follows memory use rather than item
 * count.
 */
package com.mivedex.framework;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

public class DrawableMemoryCache {
   
	// Separated tag
	public static final String TAG="DrawableMemoryCache";

	// Memory cache
	private final LruCache<String, Drawable> mCache;
	
	/**
	 * @param sizeLimit 8 means not more than 1/8 of available memory will be used.
	 */
	public DrawableMemoryCache(final int sizeLimit){
		// Example: a maxMemory of 64 MB with sizeLimit 8 gives 8388608 bytes; a sizeLimit of 0
		// throws ArithmeticException.
		final int cacheSize=(int) (Runtime.getRuntime().maxMemory()/sizeLimit);  
		AndroidUtil.logDebug(TAG,"Cache Size:"+cacheSize/1024);
 		mCache=new LruCache<String,Drawable>(cacheSize){
			@Override
			protected int sizeOf(final String key,final Drawable drawable){
				final Bitmap bitmap=AndroidUtil.drawableToBitmap(drawable);
				return bitmap.getRowBytes()*bitmap.getHeight();
			}
		};
	}
	
	public Drawable put(final String key,final Drawable drawable){
		// LruCache throws on null keys or values, so nulls are dropped here and the drawable is
		// returned unchanged.
		if(key!=null&&drawable!=null){
			mCache.put(key, drawable);
		}
		return drawable;
	}

	public Drawable get(final String key){
		return mCache.get(key);
	}
	
	@Override
	public String toString(){
		// Sizes are shown in KB without a unit suffix.
		return "Items:"+mCache.snapshot().size()+", "
		+"Size:"+mCache.size()/1024+", "
		+"Max Size:"+mCache.maxSize()/1024+", "
		+"Used:"+mCache.size()*100/mCache.maxSize()+"%";
	}
}
