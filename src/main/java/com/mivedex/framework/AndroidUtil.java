/*
 * Static helpers for logging, stream reading, drawable-to-bitmap conversion and asynchronous image
 * loading; logging and stream reading forward to library utilities. loadImage checks a memory
 * cache on the calling thread, then runs the disk lookup and download on a shared pool of two
 * threads, fills both caches and returns the bitmap to the main thread through one Handler. The
 * view's tag holds the url it currently wants, so a late result for an older url is dropped.
 * downloadBitmap is the network step and returns null rather than throwing.
 */
package com.mivedex.framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.mivedex.androidcommonlibrary.io.StreamUtil;
import com.mivedex.androidcommonlibrary.log.LogUtil;

import f.c.a.request.HttpClientManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The helpers the framework classes and the news dream call: logging, stream and drawable
 * conversion, and cached image loading.
 */
public class AndroidUtil {
	
	public static final String TAG="AndroidUtil";
	
	/**
	 * In milliseconds and applied to both connect and read, so one fetch can wait up to 30
	 * seconds.
	 */
	private static final int TIMEOUT=15*1000;
	/**
	 * Bound to the main looper, so posted results run on the thread where views may be touched.
	 */
	private static final Handler mMainHandler=new Handler(Looper.getMainLooper());
	/**
	 * At most two images are fetched at once; further loads wait in the pool's queue.
	 */
	private static final ExecutorService mImageExecutor=Executors.newFixedThreadPool(2);
	
	//------------------------------------------------------------------------------------------
	// Logging (forwarded to LogUtil)
	//------------------------------------------------------------------------------------------
	public static void logDebug(final String tag,final String message){
		LogUtil.logDebug(tag,message);
	}
	
	public static void logException(final Exception e){
		LogUtil.logException(e);
	}
	
	public static void logProcess(final Process process){
		LogUtil.logProcess(TAG,process);
	}
	
	//------------------------------------------------------------------------------------------
	// Streams and drawables
	//------------------------------------------------------------------------------------------
	/**
	 * Reads the whole stream; returns null on a read failure.
	 */
	public static byte[] getByteArrayFromInputStream(final InputStream inputStream){
		return StreamUtil.getByteArrayFromInputStream(inputStream);
	}
	
	/**
	 * Returns the drawable's own bitmap when it has one, else draws it at its intrinsic size
	 * (at least 1x1) into a new bitmap.
	 */
	public static Bitmap drawableToBitmap(final Drawable drawable){
		// A BitmapDrawable whose bitmap is null falls through to drawing.
		if(drawable instanceof BitmapDrawable&&((BitmapDrawable)drawable).getBitmap()!=null){
			return ((BitmapDrawable)drawable).getBitmap();
		}
		// A drawable with no intrinsic size, such as a color that reports -1, still gets a 1x1
		// bitmap, since createBitmap rejects zero or negative sizes.
		final int width=Math.max(1,drawable.getIntrinsicWidth());
		final int height=Math.max(1,drawable.getIntrinsicHeight());
		final Bitmap bitmap=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
		final Canvas canvas=new Canvas(bitmap);
		// setBounds changes the drawable itself, so the caller's drawable keeps these bounds
		// afterwards.
		drawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
	
	//------------------------------------------------------------------------------------------
	// Image loading
	//------------------------------------------------------------------------------------------
	/**
	 * Shows the placeholder, then looks the url up in the memory cache, the disk cache and
	 * finally fetches it over HTTP off the main thread; a loaded bitmap is stored in both caches
	 * and set on the view on the main thread, unless the view was given another url since.
	 * type and interpreters are kept for the older callers and not used (callers pass 1 and null).
	 * Call from the main thread.
	 */
	public static void loadImage(final ImageView imageView,final String url,final int type,final Object[] interpreters,
			final BitmapMemoryCache memoryCache,final BitmapDiskCache diskCache,final Bitmap placeholder){
		// Set first, even on a cache hit, so any load still running for an earlier url on this
		// view no longer matches and is discarded.
		imageView.setTag(url);
		final Bitmap cached=memoryCache!=null?memoryCache.get(url):null;
		// A hit returns at once on the calling thread, without showing the placeholder or using
		// the executor.
		if(cached!=null){
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageBitmap(placeholder);
		mImageExecutor.execute(new Runnable(){
			@Override
			public void run(){
				// Runs on a pool thread, so disk and network never block the caller.
				Bitmap bitmap=diskCache!=null?diskCache.get(url):null;
				if(bitmap==null){
					bitmap=downloadBitmap(url);
					// Only fresh downloads are written to disk; a disk hit is not written again.
					if(bitmap!=null&&diskCache!=null) diskCache.put(url,bitmap);
				}
				// On failure the placeholder stays and nothing is cached, so the next call tries
				// the network again.
				if(bitmap==null) return;
				if(memoryCache!=null) memoryCache.put(url,bitmap);
				final Bitmap loaded=bitmap;
				mMainHandler.post(new Runnable(){
					@Override
					public void run(){
						// Example: a recycled row asks for url A and then url B; if A finishes
						// last, the tag is B and A's bitmap is not shown.
						if(url.equals(imageView.getTag())) imageView.setImageBitmap(loaded);
					}
				});
			}
		});
	}
	
	/**
	 * HTTP GET of url (passed through HttpClientManager.resolveUrl), decoded; null on failure.
	 */
	private static Bitmap downloadBitmap(final String url){
		HttpURLConnection connection=null;
		Bitmap bitmap=null;
		try{
			connection=(HttpURLConnection)new URL(HttpClientManager.resolveUrl(url)).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			final InputStream in=connection.getInputStream();
			try{
				// decodeStream gives null for data that is not an image, which loadImage treats
				// like a failed download.
				bitmap=BitmapFactory.decodeStream(in);
			}finally{
				in.close();
			}
		}catch(final Exception e){
			// Any failure, including an error status that makes getInputStream throw, ends here
			// and leaves bitmap null.
			logException(e);
		}finally{
			// Runs on every path, so the connection is released after success and failure alike.
			if(connection!=null) connection.disconnect();
		}
		return bitmap;
	}
}
