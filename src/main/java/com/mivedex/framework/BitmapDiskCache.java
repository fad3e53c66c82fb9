/*
 * Stores bitmaps as PNG files in a DiskLruCache under the app's external files folder, with one
 * value per entry, keyed by the MD5 hex of the caller's key. The constructor opens the cache and
 * sets mIsAvailable. put, get, containsKey, clearCache, getCacheFolder and close check that flag
 * first and become no-ops, or return null or false, when opening failed. The cache handle is
 * static, so every instance uses whichever cache was opened last.
 */
package com.mivedex.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapDiskCache {
	
	public static final String TAG = "BitmapDiskCache";

	private static DiskLruCache mCache;
	/**
	 * 64 * 1024 = 65536-byte buffer for both the PNG writes and the decode reads.
	 */
	private static int BUFFER_SIZE=64*1024;
	public boolean mIsAvailable;
	/**
	 * Kept so clearCache can reopen the cache with the same version after deleting it.
	 */
	private int mAppVersion;
    
    public BitmapDiskCache(Context context, int appVersion, int maxAllowedSizeInByte){
    	mAppVersion=appVersion;
    	try {
			// Value count 1 matches index 0, used by both newOutputStream(0) and
			// getInputStream(0).
			mCache = DiskLruCache.open(new File(context.getExternalFilesDir(null), TAG), appVersion, 1, maxAllowedSizeInByte);
			mIsAvailable=true;
		} catch (Exception e) {
			mIsAvailable=false;
			AndroidUtil.logException(e);
		}
    }
    
    /**
     * Returns false on any exception, which tells put to abort the entry rather than commit it.
     */
    private boolean writeBitmapToFile(final Bitmap bitmap, final DiskLruCache.Editor editor) {
        boolean b = false;
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(editor.newOutputStream(0), BUFFER_SIZE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            b = true;
        } catch (final Exception e) {
            // Do nothing
        } 
        return b;
    }
    
    /**
     * Always returns the value it was given, whether or not the write happened; a null key or
     * value skips caching.
     */
    public Bitmap put(final String key, final Bitmap value){
    	if (key==null || value==null) return value;
    	if (mIsAvailable){
	    	String md5Key=DigestUtil.getMD5String(key);
	        DiskLruCache.Editor e = null;
	        try {
	            e = mCache.edit(md5Key);
	            // A null editor means the key is already being edited, so this write is skipped.
	            if (e == null) return value;
	            if (writeBitmapToFile(value, e)) {
	                mCache.flush();
	                e.commit();
	            } else {
	                e.abort();
	            }
	        } catch (final Exception e1) {
	        	AndroidUtil.logException(e1);
	        }
    	}
        return value;
    }
    
    /**
     * Returns null on a miss, a decode failure, any exception, or when the cache is unavailable.
     */
    public Bitmap get(final String key){
    	Bitmap b=null;
    	if (mIsAvailable){
	        DiskLruCache.Snapshot value=null;
	        String md5Key=DigestUtil.getMD5String(key);
	        try {
	            value = mCache.get(md5Key);
	            if (value == null) return null;
	            final InputStream in = value.getInputStream(0);
	            if (in != null) {
	                final BufferedInputStream buffIn = new BufferedInputStream(in, BUFFER_SIZE);
	                b = BitmapFactory.decodeStream(buffIn);
	            }
	        } catch (Exception e) {
	        	AndroidUtil.logException(e);
	        } finally {
	        	// The snapshot holds the entry's open stream, so it is closed on every path.
	        	if (value!=null) value.close();
	        }
    	}
        return b;
    }
    
    public boolean containsKey(final String key) {
    	boolean bContained=false;
    	if (mIsAvailable){
	        DiskLruCache.Snapshot value=null;
	        String md5Key=DigestUtil.getMD5String(key);
	        try {
	            value = mCache.get(md5Key);
	            bContained = value != null;
	        } catch (final Exception e) {
	            AndroidUtil.logException(e);
	        } finally {
	        	if (value!=null) value.close();
	        }
    	}
        return bContained;
    }
    
    public void clearCache() {
    	if (mIsAvailable){
	        try {
				File dir=mCache.getDirectory();
				long maxSize=mCache.getMaxSize();
				// Marked unavailable first, so if delete or reopen throws, every later call
				// becomes a no-op.
				mIsAvailable=false;
				mCache.delete();
				mCache = DiskLruCache.open(dir, mAppVersion, 1, maxSize);
				mIsAvailable=true;
			} catch (Exception e) {
				AndroidUtil.logException(e);
			}        
    	}
    }
    
    public File getCacheFolder() {
    	if (mIsAvailable){
    		return mCache.getDirectory();
    	}else{
    		return null;
    	}
    }
    
    public void close(){
    	if (mIsAvailable){
    		try {
    			mIsAvailable=false;
				mCache.flush();
				mCache.close();
			} catch (Exception e) {
				AndroidUtil.logException(e);
			}
    	}
    }
    
    /**
     * Integer math: a size of 512000 bytes with a max of 1024000 gives "Size:500KB, Max
     * Size:1000KB, Used:50%".
     */
    public String toString() {
		return "Size:"+mCache.size()/1024+"KB, Max Size:"+mCache.getMaxSize()/1024+"KB, Used:"+mCache.size()*100/mCache.getMaxSize()+"%";
	}
}
