/*
 * Stores drawables as PNG files in a DiskLruCache folder under the app's external files directory,
 * keyed by the MD5 string of the caller's key. Each entry holds a single value at index 0. The
 * cache handle is static, so every instance shares whichever cache was opened most recently.
 * mIsAvailable gates each operation: it turns false when opening fails, when the reopen in
 * clearCache fails, or after close.
 */
package com.mivedex.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class DrawableDiskCache {
	
	public static final String TAG="DrawableDiskCache";
	
	private Context mContext;
	
	private static int BUFFER_SIZE=65536;
	
	/**
	 * Static, so each new constructor call or clearCache replaces the handle that every other
	 * instance also uses.
	 */
	private static DiskLruCache mCache;
	
	/**
	 * Checked by every public method except toString; once false it is only set true again by
	 * constructing a new instance.
	 */
	public boolean mIsAvailable;
	
	private int mVersionCode;
		
	public DrawableDiskCache(final Context context,final int versionCode,final int maxSizeInByte){
		mContext=context;
		mVersionCode=versionCode;
		try{
			// Passing versionCode as the app version makes DiskLruCache discard entries written
			// under a different version; a value count of 1 means each key maps to one stream.
			mCache=DiskLruCache.open(new File(mContext.getExternalFilesDir(null),"DrawableDiskCache"), versionCode, 1, maxSizeInByte);
			mIsAvailable=true;
		}catch(final Exception e){
			mIsAvailable=false;
			AndroidUtil.logException(e);
		}
	}
	
	/**
	 * Returns false on any exception so put can abort the edit instead of committing a partial
	 * file.
	 */
	private boolean writeDrawableToFile(final Drawable drawable,final DiskLruCache.Editor editor){
		boolean success=false;
		try{
			final OutputStream outputStream=new BufferedOutputStream(editor.newOutputStream(0), BUFFER_SIZE);
			final Bitmap bitmap=AndroidUtil.drawableToBitmap(drawable);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.close();
			success=true;
		}catch(final Exception e){
		}
		return success;
	}
	
	/**
	 * Returns the drawable unchanged so callers can cache and use it in one expression; a null
	 * key, null drawable or unavailable cache writes nothing.
	 */
	public Drawable put(final String key,final Drawable drawable){
		if(key!=null&&drawable!=null&&mIsAvailable){
			final String MD5Key=DigestUtil.getMD5String(key);
			try{
				final DiskLruCache.Editor editor=mCache.edit(MD5Key);
				// edit returns null while another edit on the same key is still open, and then
				// this write is skipped.
				if(editor!=null){
					if(writeDrawableToFile(drawable, editor)){
						mCache.flush();
						editor.commit();
					}else{
						// Abort discards the partly written file so a broken entry never becomes
						// readable.
						editor.abort();
					}
				}
			}catch(final Exception e){
				AndroidUtil.logException(e);
			}
		}
		return drawable;
	}
	
	/**
	 * Returns null when the cache is unavailable, the key is missing, or reading or decoding
	 * fails.
	 */
	public Drawable get(final String key){
		Drawable drawable=null;
		if(mIsAvailable){
			final String MD5Key=DigestUtil.getMD5String(key);
			DiskLruCache.Snapshot snapshot=null;
			try{
				snapshot=mCache.get(MD5Key);
				if(snapshot==null){
					// The finally block still runs on this early return, but the snapshot is null
					// here, so nothing is closed.
					return null;
				}
				final InputStream inputStream=snapshot.getInputStream(0);
				if(inputStream!=null){
					final BufferedInputStream bufferedInputStream=new BufferedInputStream(inputStream, BUFFER_SIZE);
					final Bitmap bitmap=BitmapFactory.decodeStream(bufferedInputStream);
					drawable=new BitmapDrawable(mContext.getResources(),bitmap);
				}
			}catch(final Exception e){
				AndroidUtil.logException(e);
			}finally{
				// Closing the snapshot releases its open file streams on every path, including a
				// decode failure.
				if(snapshot!=null){
					snapshot.close();
				}
			}
		}
		return drawable;
	}
	
	/**
	 * Opens and immediately closes a snapshot only to learn whether the entry exists.
	 */
	public boolean containsKey(final String key){
		boolean result=false;
		if(mIsAvailable){
			final String MD5Key=DigestUtil.getMD5String(key);
			DiskLruCache.Snapshot snapshot=null;
			try{
				snapshot=mCache.get(MD5Key);
				result=snapshot!=null;
			}catch(final Exception e){
				AndroidUtil.logException(e);
			}finally{
				if(snapshot!=null){
					snapshot.close();
				}
			}
		}
		return result;
	}
	
	public void clearCache(){
		if(mIsAvailable){
			try{
				final File directory=mCache.getDirectory();
				final long maxSize=mCache.getMaxSize();
				// delete closes the cache and removes its directory, so the handle must be
				// reopened on the same folder with the same limits.
				mCache.delete();
				mCache=DiskLruCache.open(directory, mVersionCode, 1, maxSize);
			}catch(final Exception e){
				mIsAvailable=false;
				AndroidUtil.logException(e);
			}
		}
	}
	
	public File getCacheFolder(){
		return mIsAvailable?mCache.getDirectory():null;
	}
	
	public void close(){
		if(mIsAvailable){
			try{
				// Cleared before flushing so later calls do nothing even if flush or close throws.
				mIsAvailable=false;
				mCache.flush();
				mCache.close();
			}catch(final Exception e){
				AndroidUtil.logException(e);
			}
		}
	}
	
	@Override
	public String toString(){
		// Example: size 512000 and max 1048576 bytes give "Size:500KB, Max Size:1024KB, Used:48%",
		// since the long division truncates 48.8.
		return "Size:"+mCache.size()/1024+"KB, "
		+"Max Size:"+mCache.getMaxSize()/1024+"KB, "
		+"Used:"+mCache.size()*100/mCache.getMaxSize()+"%";
	}
}
