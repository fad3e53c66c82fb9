/*
 * Collects the library's helpers behind one class of static methods, each of which passes its
 * arguments unchanged to a single static method of a utility class (logging, shell processes,
 * files, notifications, networking, images, streams, environment queries, intents, audio, video,
 * NFC, digests, OBB files, dates) and hands back whatever that method returns. The class keeps no
 * state apart from the TAG constant, so nothing here tracks or checks the objects it returns.
 * Where a workflow spans several calls, such as starting and stopping a recorder, mounting and
 * unmounting an OBB, or preparing, enabling and disabling NFC dispatch, the caller must hold the
 * returned object or Activity and call the matching methods in order itself. Input validation,
 * null handling and threading are left entirely to the delegated classes.
 */
package com.mivedex.androidcommonlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.storage.OnObbStateChangeListener;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.ImageView;

import com.mivedex.androidcommonlibrary.date.DateFormatUtil;
import com.mivedex.androidcommonlibrary.general.DigestUtil;
import com.mivedex.androidcommonlibrary.io.FileUtil;
import com.mivedex.androidcommonlibrary.io.NFCUtil;
import com.mivedex.androidcommonlibrary.io.ObbUtil;
import com.mivedex.androidcommonlibrary.io.StreamUtil;
import com.mivedex.androidcommonlibrary.log.LogUtil;
import com.mivedex.androidcommonlibrary.map.MapUtil;
import com.mivedex.androidcommonlibrary.media.AudioUtil;
import com.mivedex.androidcommonlibrary.media.BitmapInterpreter;
import com.mivedex.androidcommonlibrary.media.ImageUtil;
import com.mivedex.androidcommonlibrary.media.SoundUtil;
import com.mivedex.androidcommonlibrary.media.VibrationUtil;
import com.mivedex.androidcommonlibrary.media.VideoUtil;
import com.mivedex.androidcommonlibrary.net.DownloadTask;
import com.mivedex.androidcommonlibrary.net.NetUtil;
import com.mivedex.androidcommonlibrary.service.BackgroundCameraService2;
import com.mivedex.androidcommonlibrary.system.BitmapDiskCache;
import com.mivedex.androidcommonlibrary.system.BitmapMemoryCache;
import com.mivedex.androidcommonlibrary.system.DrawableDiskCache;
import com.mivedex.androidcommonlibrary.system.DrawableMemoryCache;
import com.mivedex.androidcommonlibrary.system.EnvironmentUtil;
import com.mivedex.androidcommonlibrary.system.OpenAndShareUtil;
import com.mivedex.androidcommonlibrary.system.ShellCommandUtil;
import com.mivedex.androidcommonlibrary.ui.KeyboardUtil;
import com.mivedex.androidcommonlibrary.ui.NotificationUtil;
import com.mivedex.androidcommonlibrary.ui.SettingsUtil;
import com.mivedex.androidcommonlibrary.ui.UIUtil;

import java.io.File;
import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Single entry point that delegates to the library's utility classes.
 */
public class AndroidUtil {
	
	/**
	 * A public static final String initialised with a literal is a compile-time constant, so other
	 * classes that read AndroidUtil.TAG get the text inlined when they compile.
	 */
	public static final String TAG = "AndroidUtil";
	
	
	/**
	 * LogUtil:
	 */
	public static void logIntent(String pTag, Intent pIntent) {
		// Tag and intent go straight to LogUtil; with no null check here, a null intent reaches
		// LogUtil exactly as given.
		LogUtil.logIntent(pTag, pIntent);
	}
	
	public static void logDebug(String pTag, String pMessage) {
		LogUtil.logDebug(pTag, pMessage);
	}
	
	public static void logException(Exception pException) {
		// Only the exception is passed; this path has no tag argument, so any tag used is chosen
		// inside LogUtil.
		LogUtil.logException(pException);
	}
	
	public static void logProcess(String pTag, Process process) {
		// The caller keeps ownership of the Process; this method neither waits for it nor destroys
		// it.
		LogUtil.logProcess(pTag, process);
	}
	
	
	/**
	 * EnvironmentUtil: 
	 */
	public static boolean isServiceRunning(Context context, String packageName, String className) {
		// Package and class name are forwarded as two separate strings; this layer neither joins
		// nor validates them.
		return EnvironmentUtil.isServiceRunning(context, packageName, className);
	}
	
	
	/**
	 * ShellCommandUtil:
	 */
	public static Process executeShellCommand(String ... command) {
		// Varargs lets callers write executeShellCommand("ls", "-l") or pass a ready String[];
		// either way the array reaches ShellCommandUtil as one parameter. The returned Process is
		// not kept here, so the caller must hold it for getShellCommandResult, sendProcessStdin or
		// getProcessId.
		return ShellCommandUtil.executeShellCommand(command);
	}
	
	public static ShellCommandUtil.ShellCommandResult getShellCommandResult(Process process) {
		// Overload taking an already started Process; a Process argument always resolves here,
		// while string arguments resolve to the varargs overload below.
		return ShellCommandUtil.getShellCommandResult(process);
	}
	
	public static ShellCommandUtil.ShellCommandResult getShellCommandResult(String ... command) {
		// Varargs overload: getShellCommandResult("id") matches this one rather than the Process
		// overload because a String cannot convert to Process.
		return ShellCommandUtil.getShellCommandResult(command);
	}
	
	public static void sendProcessStdin(Process process, String input) {
		// Input goes to the Process given; since this class stores no process, the caller supplies
		// the one it kept from executeShellCommand.
		ShellCommandUtil.sendProcessStdin(process, input);
	}
	
	public static int getProcessId(Process process) {
		// Two getProcessId overloads: this one takes a live Process object, the next a process
		// name string; the compile-time argument type picks between them.
		return ShellCommandUtil.getProcessId(process);
	}
	
	public static int getProcessId(String processName) {
		return ShellCommandUtil.getProcessId(processName);
	}
	
	
	/**
	 * FileUtil:
	 */
	public static File copyFile(File sourceFile, File destinationLocation) {
		// Returns a File rather than a boolean, so the resulting file comes back from FileUtil;
		// how failure is signalled follows FileUtil's own rule.
		return FileUtil.copyFile(sourceFile, destinationLocation);
	}
	
	public static File moveFile(File sourceFile, File destinationLocation) {
		return FileUtil.moveFile(sourceFile, destinationLocation);
	}
	
	public static File renameFile(File source, String newName) {
		// The new name is a String, not a File, so only the name is supplied and where the renamed
		// file ends up is left to FileUtil.
		return FileUtil.renameFile(source, newName);
	}
	
	public static boolean createFolder(File parent, String name) {
		return FileUtil.createFolder(parent, name);
	}
	
	public static boolean deleteFileVA(File file) {
		// deleteFileVA and deleteFileVB forward to two separate FileUtil routines with the same
		// signature; choosing between them means reading FileUtil.
		return FileUtil.deleteFileVA(file);
	}
	
	public static boolean deleteFiles(List<File> filesToDelete) {
		// The list is handed over as one object; the single boolean covers the whole list and is
		// whatever FileUtil returns for it.
		return FileUtil.deleteFiles(filesToDelete);
	}
	
	public static boolean deleteFileVB(File file) {
		return FileUtil.deleteFileVB(file);
	}
	
	
	/**
	 * NotificationUtil:
	 */
	public static void showNotification(Context context, String ticker, String title, String text, 
			int notifyIcon, int notifyId, Intent activityIntent, boolean clickToCancel, boolean light, boolean sound, boolean vibration) {
		// Eleven parameters go through in the order received; the three trailing booleans for
		// light, sound and vibration are positional, so swapping two of them still compiles
		// without warning.
		NotificationUtil.showNotification(context, ticker, title, text, notifyIcon,
				notifyId, activityIntent, clickToCancel, light, sound, vibration);
	}
	
	public static void showProgressNotification(Context context, String ticker, String title, String text, 
			int notifyIcon, int notifyId, Intent activityIntent, int progressMax, int progress) {
		NotificationUtil.showProgressNotification(context, ticker, title, text, notifyIcon,
				notifyId, activityIntent, progressMax, progress);
	}
	
	public static void showDownloadProgressNotification(Context context, String ticker, String title, 
			int notifyIcon, int notifyId, Intent activityIntent, int progressMax, int progress) {
		NotificationUtil.showDownloadProgressNotification(context, ticker, title, notifyIcon,
				notifyId, activityIntent, progressMax, progress);
	}
	
	public static void showTimeNotification(Context context, String ticker, String title, String text, 
			int notifyIcon, int notifyId, Intent activityIntent, int progressMax, int progress, boolean elapsed) {
		// First of two showTimeNotification overloads, without action intents; the elapsed flag
		// and both progress values are forwarded as is.
		NotificationUtil.showTimeNotification(context, ticker, title, text, notifyIcon,
				notifyId, activityIntent, progressMax, progress, elapsed);
	}
	
	public static void showTimeNotification(Context context, String ticker, String title, String text, 
			int notifyIcon, int notifyId, Intent activityIntent, 
			Intent actionIntent1, Intent actionIntent2, Intent actionIntent3,
			int progressMax, int progress, boolean elapsed) {
		// This overload inserts three action intents between activityIntent and progressMax; with
		// ten versus thirteen parameters the compiler cannot confuse the two.
		NotificationUtil.showTimeNotification(context, ticker, title, text, notifyIcon,
				notifyId, activityIntent, 
				actionIntent1, actionIntent2, actionIntent3, 
				progressMax, progress, elapsed);
	}
	
	public static void hideNotification(Context context, int notificationId) {
		// The facade keeps no record of which notifyId values the show methods used, so the caller
		// must supply the id to hide.
		NotificationUtil.hideNotification(context, notificationId);
	}
	
	
	/**
	 * KeyboardUtil: 
	 */
	public static void showKeyboard(Context context, View target, int delay) {
		// The delay is an int forwarded untouched; its unit and how zero is treated are set by
		// KeyboardUtil.
		KeyboardUtil.showKeyboard(context, target, delay);
	}
	
	public static void hideKeyboard(Context context, View target, int delay) {
		KeyboardUtil.hideKeyboard(context, target, delay);
	}
	
	
	/**
	 * NetUtil: 
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Both network checks take a Context and return a boolean straight from NetUtil; no result
		// is cached in this class.
		return NetUtil.isNetworkAvailable(context);
	}
	
	public static boolean isWifiAvailable(Context context) {
		return NetUtil.isWifiAvailable(context);
	}
	
	public static String convertIntIPToStringIP(int ip) {
		// Accepts the address as a single int; how its four bytes map onto the printed parts is
		// NetUtil's rule.
		return NetUtil.convertIntIPToStringIP(ip);
	}
	
	public static AsyncTask doGet(NetUtil.NetUtilCallbacks callbacks, int requestCode, String url, List<? extends NameValuePair> headers, List<? extends NameValuePair> parameters) {
		// Returns a raw AsyncTask, unlike doPost below which returns void, so only GET requests
		// give the caller a task handle through this facade; the requestCode is forwarded
		// untouched alongside the callbacks.
		return NetUtil.doGet(callbacks, requestCode, url, headers, parameters);
	}
	
	public static String doGetSync(String pUrl, List<? extends NameValuePair> pHeaders, List<? extends NameValuePair> pParameters) {
		// Synchronous variant: takes no callbacks and returns the response as a String, so the
		// calling thread waits until NetUtil returns.
		return NetUtil.doGetSync(pUrl, pHeaders, pParameters);
	}
	
	public static void doPost(NetUtil.NetUtilCallbacks callbacks, int requestCode, String url, List<? extends NameValuePair> headers, List<? extends NameValuePair> parameters, String postString) {
		// Nothing is returned, so any result or error can only reach the caller through the
		// callbacks object.
		NetUtil.doPost(callbacks, requestCode, url, headers, parameters, postString);
	}
	
	public static void doDownload(DownloadTask.Callbacks callbacks, int requestCode, String url, String localFileName) {
		// Takes DownloadTask.Callbacks rather than NetUtil.NetUtilCallbacks, so download results
		// arrive through a different interface than doGet and doPost.
		NetUtil.doDownload(callbacks, requestCode, url, localFileName);
	}
	
	public static void stopDownloadService(Context context) {
		NetUtil.stopDownloadService(context);
	}
	
	public static void doDownloadServiceDummy(Context context, int requestCode, String requestCodeString, String dummyData) {
		NetUtil.doDownloadServiceDummy(context, requestCode, requestCodeString, dummyData);
	}
	
	public static void doDownloadService(Context context, int requestCode, String requestCodeString, String url, String localFileName, String checksum) {
		// The int requestCode and the String requestCodeString are separate arguments and both go
		// to NetUtil; nothing here derives one from the other.
		NetUtil.doDownloadService(context, requestCode, requestCodeString, url, localFileName, checksum);
	}
	
	public static void doMultiDownloadService(Context context, int requestCode, List<String> requestCodeStrings, List<String> urls, List<String> localFileNames, List<String> checksums) {
		// The four lists are forwarded without any size check in this class, so lists of unequal
		// length reach NetUtil unchanged.
		NetUtil.doMultiDownloadService(context, requestCode, requestCodeStrings, urls, localFileNames, checksums);
	}
	
	
	/**
	 * BackgroundCameraService:
	 */
	public static void doBackgroundCameraService(Context context) {
		// Calls perform on BackgroundCameraService2, whose name differs from this method's; only
		// the Context is supplied.
		BackgroundCameraService2.perform(context);
	}
	
	
	/** 
	 * UIUtil: 
	 */
	public static int dpToPx(int dp) {
		// Routes to UIUtil.convertDpToPx; no Context or display metrics are passed, so whatever
		// conversion factor applies is obtained inside UIUtil. Input and output are both int, so
		// any fraction is settled by UIUtil before returning.
		return UIUtil.convertDpToPx(dp);
	}
	
	public static int pxToDp(int px) {
		return UIUtil.convertPxToDp(px);
	}
	
	public static String getDisplayMetricsInfo() {
		return UIUtil.getDisplayMetricsInfo();
	}
	
	public static int getMaxFontSizeThatCanFit(String text, int widthInPx, 
			int heightInPx, int maxFontSize, Typeface typeface) {
		// Overload taking a ready Typeface; the next overload takes a Context and font name
		// instead, leaving UIUtil to obtain the typeface.
		return UIUtil.getMaxFontSizeThatCanFit(text, widthInPx, heightInPx, maxFontSize, typeface);
	}
	
	public static int getMaxFontSizeThatCanFit(String text, int widthInPx, 
			int heightInPx, int maxFontSize, Context context, String fontName) {
		return UIUtil.getMaxFontSizeThatCanFit(text, widthInPx, heightInPx, maxFontSize, context, fontName);
	}
	
	
	/**
	 * SoundUtil:
	 */
	public static void playSoundInRaw(Context context, int resourceId) {
		// Only a raw resource id is passed and nothing is returned, so the caller gets no player
		// handle for this sound.
		SoundUtil.playSoundInRaw(context, resourceId);
	}
	
	
	/**
	 * VibrationUtil:
	 */
	public static void vibrate(Context context, int milliseconds) {
		// Duration goes as an int count of milliseconds, straight to VibrationUtil.
		VibrationUtil.vibrate(context, milliseconds);
	}
	
	
	/**
	 * ImageUtil:
	 */
	public static Bitmap pictureToBitmap(Picture picture) {
		return ImageUtil.pictureToBitmap(picture);
	}
	
	public static Bitmap drawableToBitmap(Drawable drawable) {
		return ImageUtil.drawableToBitmap(drawable);
	}
	
	public static Bitmap getMaxWidthBitmap(Context context, Uri imageUri, int maxWidth) {
		return ImageUtil.getMaxWidthBitmap(context, imageUri, maxWidth);
	}
	
	public static Bitmap getMaxBorderLengthBitmap(Context context, Uri imageUri, int maxBorderLength) {
		return ImageUtil.getMaxBorderLengthBitmap(context, imageUri, maxBorderLength);
	}
	
	public static Bitmap getExactWidthBitmap(Context context, Uri imageUri, int exactWidth) {
		return ImageUtil.getExactWidthBitmap(context, imageUri, exactWidth);
	}
	
	public static Bitmap getExactBorderLengthBitmap(Context context, Uri imageUri, int exactBorderLength) {
		return ImageUtil.getExactBorderLengthBitmap(context, imageUri, exactBorderLength);
	}
	
	/** 
	 * Rotates the bitmap by the given angle.
	 */
	public static Bitmap getRotatedBitmap(Bitmap source, float angle) {
		return ImageUtil.getRotatedBitmap(source, angle);
	}
	
	public static void loadImage(Context context, ImageView imageView, String url, int type, BitmapInterpreter[] bitmapInterpreters, 
			DrawableMemoryCache drawableMemoryCache, DrawableDiskCache drawableDiskCache, Drawable drawablePlaceholder) {
		// Eight loadImage overloads differ only in the cache pair (Drawable or Bitmap caches) and
		// the placeholder type (Drawable, int resource, Bitmap or String url); each calls the
		// ImageUtil overload with the same parameter list. Since Drawable, Bitmap and String are
		// unrelated types, a bare null placeholder is ambiguous and does not compile until cast,
		// for example (Drawable) null.
		ImageUtil.loadImage(context, imageView, url, type, bitmapInterpreters, drawableMemoryCache, drawableDiskCache, drawablePlaceholder);
	}
	
	public static void loadImage(Context context, ImageView imageView, String url, int type, BitmapInterpreter[] bitmapInterpreters, 
			BitmapMemoryCache bitmapMemoryCache, BitmapDiskCache bitmapDiskCache, Drawable drawablePlaceholder) {
		// Bitmap-cache counterpart of the overload above, with the same Drawable placeholder.
		ImageUtil.loadImage(context, imageView, url, type, bitmapInterpreters, bitmapMemoryCache, bitmapDiskCache, drawablePlaceholder);
	}
	
	public static void loadImage(Context context, ImageView imageView, String url, int type, BitmapInterpreter[] bitmapInterpreters, 
			DrawableMemoryCache drawableMemoryCache, DrawableDiskCache drawableDiskCache, int drawablePlaceholder) {
		// An int placeholder selects this overload; a resource reference such as R.drawable.x is
		// an int, so it never matches the Drawable, Bitmap or String forms.
		ImageUtil.loadImage(context, imageView, url, type, bitmapInterpreters, drawableMemoryCache, drawableDiskCache, drawablePlaceholder);
	}
	
	public static void loadImage(Context context, ImageView imageView, String url, int type, BitmapInterpreter[] bitmapInterpreters, 
			BitmapMemoryCache bitmapMemoryCache, BitmapDiskCache bitmapDiskCache, int drawablePlaceholder) {
		ImageUtil.loadImage(context, imageView, url, type, bitmapInterpreters, bitmapMemoryCache, bitmapDiskCache, drawablePlaceholder);
	}
	
	public static void loadImage(Context context, ImageView imageView, String url, int type, BitmapInterpreter[] bitmapInterpreters, 
			DrawableMemoryCache drawableMemoryCache, DrawableDiskCache drawableDiskCache, Bitmap bitmapPlaceholder) {
		// Bitmap placeholder combined with Drawable caches.
		ImageUtil.loadImage(context, imageView, url, type, bitmapInterpreters, drawableMemoryCache, drawableDiskCache, bitmapPlaceholder);
	}
	
	public static void loadImage(Context context, ImageView imageView, String url, int type, BitmapInterpreter[] bitmapInterpreters, 
			BitmapMemoryCache bitmapMemoryCache, BitmapDiskCache bitmapDiskCache, Bitmap bitmapPlaceholder) {
		ImageUtil.loadImage(context, imageView, url, type, bitmapInterpreters, bitmapMemoryCache, bitmapDiskCache, bitmapPlaceholder);
	}
	
	public static void loadImage(Context context, ImageView imageView, String url, int type, BitmapInterpreter[] bitmapInterpreters, 
			DrawableMemoryCache drawableMemoryCache, DrawableDiskCache drawableDiskCache, String placeholderUrl) {
		// String placeholder: the placeholder is itself a URL string, a second address rather than
		// an image object.
		ImageUtil.loadImage(context, imageView, url, type, bitmapInterpreters, drawableMemoryCache, drawableDiskCache, placeholderUrl);
	}
	
	public static void loadImage(Context context, ImageView imageView, String url, int type, BitmapInterpreter[] bitmapInterpreters, 
			BitmapMemoryCache bitmapMemoryCache, BitmapDiskCache bitmapDiskCache, String placeholderUrl) {
		ImageUtil.loadImage(context, imageView, url, type, bitmapInterpreters, bitmapMemoryCache, bitmapDiskCache, placeholderUrl);
	}
	
	
	/**
	 * MapUtil:
	 */
	public static float calculateZoomLevel(int mapWidthInDp, int desiredRadiusInMeter) {
		// Map width in dp and radius in meters, both int, go to MapUtil, which returns the zoom as
		// a float.
		return MapUtil.calculateZoomLevel(mapWidthInDp, desiredRadiusInMeter);
	}
	
	
	/**
	 * StreamUtil:
	 */
	public static String streamToString(InputStream inputStream) {
		// The stream is passed as is; whether it is closed afterwards is decided by StreamUtil.
		return StreamUtil.streamToString(inputStream);
	}
	
	public static byte[] getByteArrayFromFile(Context context, File file) {
		return StreamUtil.getByteArrayFromFile(context, file);
	}
	
	public static byte[] getByteArrayFromUri(Context context, Uri fileUri) {
		// Four byte-array sources share the getByteArrayFrom prefix: File, Uri, InputStream and
		// Bitmap; only the File and Uri forms carry a Context.
		return StreamUtil.getByteArrayFromUri(context, fileUri);
	}
	
	public static byte[] getByteArrayFromInputStream(InputStream inputStream) {
		return StreamUtil.getByteArrayFromInputStream(inputStream);
	}
	
	public static byte[] getByteArrayFromBitmap(Bitmap bitmap) {
		return StreamUtil.getByteArrayFromBitmap(bitmap);
	}
	
	
	/**
	 * FileUtil:
	 */
	public static String getFileNameByAbsolutePath(String filePath) {
		return FileUtil.getFileNameByAbsolutePath(filePath);
	}
	
	public static String getSizeString(long size) {
		// Size is a long, matching File.length(), so sizes above Integer.MAX_VALUE (about 2 GB)
		// pass without a cast.
		return FileUtil.getSizeString(size);
	}
	
	public static String getFileExtension(File file) {
		return FileUtil.getFileExtension(file);
	}
	
	public static String getFileMimeType(File file) {
		return FileUtil.getFileMimeType(file);
	}
	
	public static String getFileMimeType(String extension) {
		// Takes an extension string rather than a File and routes to
		// FileUtil.getExtensionMimeType, not getFileMimeType; a File argument selects the overload
		// above instead.
		return FileUtil.getExtensionMimeType(extension);
	}
	
	public static String getFileMimeTypeCategory(File file) {
		return FileUtil.getFileMimeTypeCategory(file);
	}
	
	public static boolean isImageFile(File file) {
		return FileUtil.isImageFile(file);
	}
	
	public static boolean isAudioFile(File file) {
		return FileUtil.isAudioFile(file);
	}
	
	public static boolean isVideoFile(File file) {
		return FileUtil.isVideoFile(file);
	}
	
	public static boolean isAllSameMimeType(List<File> filesList) {
		// Both all-same checks take the whole list; the answer for an empty or single-element list
		// is FileUtil's, nothing is decided here.
		return FileUtil.isAllSameMimeType(filesList);
	}
	
	public static boolean isAllSameMimeTypeCategory(List<File> filesList) {
		return FileUtil.isAllSameMimeTypeCategory(filesList);
	}
	
	
	/**
	 * EnvironmentUtil:
	 */
    public static String getApplicationFileDir(Context context, String filesType) {
    	// filesType is a free String passed through; which values are accepted is up to
    	// EnvironmentUtil.
    	return EnvironmentUtil.getApplicationFileDir(context, filesType);
    }
	
    public static String getApplicationCacheDir(Context context) {
    	return EnvironmentUtil.getApplicationCacheDir(context);
    }
	
    public static String getApplicationFileName(Context context, String filesType, String dirName, String fileName) {
    	return EnvironmentUtil.getApplicationFileName(context, filesType, dirName, fileName);
    }
	
    public static String getApplicationCacheName(Context context, String dirName, String fileName) {
    	return EnvironmentUtil.getApplicationCacheName(context, dirName, fileName);
    }
	
    public static String getPublicFileDir(String filesType) {
    	return EnvironmentUtil.getPublicFileDir(filesType);
    }
	
    public static String getPublicFileName(String filesType, String dirName, String fileName) {
    	return EnvironmentUtil.getPublicFileName(filesType, dirName, fileName);
    }
	
    public static void clearApplicationCacheDir(Context context) {
    	// Returns nothing, so this call gives the caller no sign of whether any cache file was
    	// removed.
    	EnvironmentUtil.clearApplicationCacheDir(context);
    }
    
    public static String getAndroidID(Context context) {
    	// Each device and SIM identifier getter takes only a Context and returns a String from
    	// EnvironmentUtil; this layer requests no permission, so any the platform demands must
    	// already be granted to the app.
    	return EnvironmentUtil.getAndroidID(context);
    }
    
    public static String getMacAddress(Context context) {
    	return EnvironmentUtil.getMacAddress(context);
    }
    
    public static String getIMEI(Context context) {
    	return EnvironmentUtil.getIMEI(context);
    }
    
    public static String getIMSI(Context context) {
    	return EnvironmentUtil.getIMSI(context);
    }
    
	public static String getPhoneNumber(Context context) {
		return EnvironmentUtil.getPhoneNumber(context);
	}
    
	public static String getSimSerial(Context context) {
		return EnvironmentUtil.getSimSerial(context);
	}
	
	public static String getUUID(String accessSource) {
		// Unlike the identifier getters above, this one takes no Context, only the accessSource
		// string.
		return EnvironmentUtil.getUUID(accessSource);
	}
	
	public static int getActivityMemory(Context context) {
		return EnvironmentUtil.getActivityMemory(context);
	}
	
	public static boolean isPackageInstalled(Context context, String packageName) {
		return EnvironmentUtil.isPackageInstalled(context, packageName);
	}
	
	public static boolean hasCamera(Context context) {
		return EnvironmentUtil.hasCamera(context);
	}
	
	public static boolean isExecutorEligible() {
		return EnvironmentUtil.isExecutorEligible();
	}
	
	
	/**
	 * OpenAndShareUtil:
	 */
	public static void openURLInBrowser(Context context, String pUrl) {
		// Each open and share method forwards its Context and arguments and returns void, so no
		// success flag comes back from these calls.
		OpenAndShareUtil.openURLInBrowser(context, pUrl);
	}
	
	public static void dialNumber(Context context, String phoneNumber) {
		OpenAndShareUtil.dialNumber(context, phoneNumber);
	}
	
	public static void callNumber(Context context, String phoneNumber) {
		OpenAndShareUtil.callNumber(context, phoneNumber);
	}
	
	public static void openAddress(Context context, String address) {
		OpenAndShareUtil.openAddress(context, address);
	}
	
	public static void openAddressForDirection(Context context,
			String sourceAddress, String destinationAddress) {
		OpenAndShareUtil.openAddressForDirection(context, sourceAddress,
				destinationAddress);
	}
	
	public static void sendEmail(Context context, String pSubject, String pText, 
			String pEMailAddress, String attachmentFileName) {
		OpenAndShareUtil.sendEmail(context, pSubject, pText, pEMailAddress, attachmentFileName);
	}
	
	public static void shareText(Context context, String subject, String text) {
		OpenAndShareUtil.shareText(context, subject, text);
	}
	
	public static void shareFile(Context context, File pFile) {
		OpenAndShareUtil.shareFile(context, pFile);
	}
	
	public static void shareFiles(Context context, List<File> filesToShare) {
		OpenAndShareUtil.shareFiles(context, filesToShare);
	}
	
	public static void openFile(Context context, File file) {
		OpenAndShareUtil.openFile(context, file);
	}
	
	public static void openContactForAll(Activity context, int requestCode) {
		// From here the pickers and camera openers take an Activity instead of a plain Context,
		// together with an int requestCode that is forwarded untouched.
		OpenAndShareUtil.openContactForAll(context, requestCode);
	}
	
	public static void openContactForPhoneNumber(Activity context, int requestCode) {
		OpenAndShareUtil.openContactForPhoneNumber(context, requestCode);
	}
	
	public static void openCameraForImage(Activity context, int requestCode) {
		OpenAndShareUtil.openCameraForImage(context, requestCode);
	} 
	
	public static void openCameraForVideo(Activity context, int requestCode, int quality, int durationLimit, int sizeLimit) {
		// Video capture adds quality, duration and size limits, all ints forwarded in that order;
		// their units are fixed by OpenAndShareUtil.
		OpenAndShareUtil.openCameraForVideo(context, requestCode, quality, durationLimit, sizeLimit);
	}
	
	public static void openGalleryForAudio(Activity context, int requestCode) {
		OpenAndShareUtil.openGalleryForAudio(context, requestCode);
	}
	
	public static void openGalleryForImage(Activity context, int requestCode) {
		OpenAndShareUtil.openGalleryForImage(context, requestCode);
	}
	
	public static void openGalleryForVideo(Activity context, int requestCode) {
		OpenAndShareUtil.openGalleryForVideo(context, requestCode);
	}
	
	public static void openImageSelector(Activity context, int requestCode) {
		OpenAndShareUtil.openImageSelector(context, requestCode);
	}
	
	public static void openVideoSelector(Activity context, int requestCode) {
		OpenAndShareUtil.openVideoSelector(context, requestCode);
	}
	
	
	/**
	 * EnvironmentUtil:
	 */
	public static File getRecorderAudioFile(Context context, boolean resetFile) {
		// Three media file getters share the resetFile flag, forwarded as is; what a reset means
		// for an existing file is EnvironmentUtil's rule.
		return EnvironmentUtil.getRecorderAudioFile(context, resetFile);
	}
	
	public static File getCameraImageFile(Context context, boolean resetFile) {
		return EnvironmentUtil.getCameraImageFile(context, resetFile);
	}
	
	public static File getCameraVideoFile(Context context, boolean resetFile) {
		return EnvironmentUtil.getCameraVideoFile(context, resetFile);
	}
	
    public static String getRealImagePath(Context context, Uri contentUri) {
		return EnvironmentUtil.getRealImagePath(context, contentUri);
	}
    
    public static String getRealVideoPath(Context context, Uri uri) {
		return EnvironmentUtil.getRealVideoPath(context, uri);
	}
    
	
	/**
	 * AudioUtil:
	 */
	public static MediaRecorder startRecordingAudio(Context context, int durationLimit, int sizeLimit) {
		// Returns the MediaRecorder from AudioUtil; the facade keeps no reference, so the caller
		// must hold it and later pass it to stopRecordingAudio.
		return AudioUtil.startRecordingAudio(context, durationLimit, sizeLimit);
	}
	
	public static void stopRecordingAudio(MediaRecorder pMediaRecorder) {
		AudioUtil.stopRecordingAudio(pMediaRecorder);
	}
	
	public static MediaPlayer startPlayingAudio(File audioFile) {
		// Each start method returns a MediaPlayer that the caller keeps for pausePlayingAudio,
		// resumePlayingAudio and stopPlayingAudio, because no player is stored here.
		return AudioUtil.startPlayingAudio(audioFile);
	}
	
	public static MediaPlayer startPlayingAudioInAsset(Context context, String soundPath, int startOffset) {
		// Plays from a path in the app's assets with an int startOffset, rather than from a File.
		return AudioUtil.startPlayingAudioInAsset(context, soundPath, startOffset);
	}
	
	public static void pausePlayingAudio(MediaPlayer mediaPlayer) {
		AudioUtil.pausePlayingAudio(mediaPlayer);
	}
	
	public static void resumePlayingAudio(MediaPlayer mediaPlayer) {
		AudioUtil.resumePlayingAudio(mediaPlayer);
	}
	
	public static void stopPlayingAudio(MediaPlayer mediaPlayer) {
		AudioUtil.stopPlayingAudio(mediaPlayer);
	}
	
	
	/**
	 * VideoUtil:
	 */
	public static Bitmap getVideoThumbnail(File videoFile) {
		return VideoUtil.getVideoThumbnail(videoFile);
	}
	
	public static Bitmap getVideoThumbnail(Context context, Uri videoURI) {
		return VideoUtil.getVideoThumbnail(context, videoURI);
	}
	
	public static Uri addVideoToGallery(Context context, File videoFile, String title) {
		return VideoUtil.addVideoToGallery(context, videoFile, title);
	}
	
	public static int removeVideoFromGallery(Context context, File videoFile) {
		// Returns an int from VideoUtil, as does renameVideoInGallery below, while
		// addVideoToGallery returns a Uri.
		return VideoUtil.removeVideoFromGallery(context, videoFile);
	}
	
	public static int renameVideoInGallery(Context context, String oldAbsolutePath, File newVideoFile) {
		return VideoUtil.renameVideoInGallery(context, oldAbsolutePath, newVideoFile);
	}
	
	
	/**
	 * NFCUtil:
	 */
	public static boolean isNFCEligible(Context context) {
		return NFCUtil.isNFCEligible(context);
	}
	
	public static boolean isNFCEnabled(Context context) {
		return NFCUtil.isNFCEnabled(context);
	}
	
	public static void broadcastNFCWithUri(Activity activity, String pUri) {
		NFCUtil.broadcastNFCWithUri(activity, pUri);
	}
	
	public static void prepareNFCFDS(Activity activity, IntentFilter... filters) {
		// IntentFilter varargs let callers pass zero, one or many filters; calling with none
		// delivers an empty array, not null.
		NFCUtil.prepareNFCFDS(activity, filters);
	}
	
	public static void enableNFCFDS(Activity activity) {
		// Filters given to prepareNFCFDS are not stored in this class; enable and disable pass
		// only the Activity.
		NFCUtil.enableNFCFDS(activity);
	}
	
	public static void disableNFCFDS(Activity activity) {
		NFCUtil.disableNFCFDS(activity);
	}
	
	
	/**
	 * SettingsUtil:
	 */
	public static void showGPSSettings(Context context) {
		SettingsUtil.showGPSSettings(context);
	}
	
	
	/**
	 * DigestUtil:
	 */
	public static long getFileCRC32(String filePath) {
		// The checksum comes back as a long, wide enough to hold any unsigned 32-bit value without
		// turning negative.
		return DigestUtil.getFileCRC32(filePath);
	}
	
	public static final byte[] getFileMD5Bytes(String filePath) {
		// File digests take a path String, not a File; the Bytes form returns raw digest bytes and
		// the String form a text rendering produced by DigestUtil.
		return DigestUtil.getFileMD5Bytes(filePath);
	}
	
	public static final String getFileMD5String(String filePath) {
		return DigestUtil.getFileMD5String(filePath);
	}
	
	public static final byte[] getMD5Bytes(byte [] data) {
		return DigestUtil.getMD5Bytes(data);
	}
	
	public static final byte[] getSHA1Bytes(byte [] data) {
		return DigestUtil.getSHA1Bytes(data);
	}
	
	public static final byte[] getMD5Bytes(String data) {
		// For MD5 and SHA-1, a String argument resolves to the String overload and a byte[] to the
		// array overload at compile time; how a String becomes bytes is DigestUtil's choice. A
		// bare null is ambiguous between the two and needs a cast.
		return DigestUtil.getMD5Bytes(data);
	}
	
	public static final String getMD5String(byte [] data) {
		return DigestUtil.getMD5String(data);
	}
	
	public static final String getMD5String(String data) {
		return DigestUtil.getMD5String(data);
	}
	
	public static final byte[] getSHA1Bytes(String data) {
		return DigestUtil.getSHA1Bytes(data);
	}
	
	public static final String getSHA1String(byte [] data) {
		return DigestUtil.getSHA1String(data);
	}
	
	public static final String getSHA1String(String data) {
		return DigestUtil.getSHA1String(data);
	}
	
	public static final String convertByteArrayToHexString(byte[] byteArray) {
		// Hex conversion is forwarded both ways, array to text here and with spaces below, text to
		// array at the end; no length or character check happens in this class.
		return DigestUtil.convertByteArrayToHexString(byteArray);
	}
	
	public static String convertByteArrayToHexStringWithSpace(byte[] byteArray) {
		return DigestUtil.convertByteArrayToHexStringWithSpace(byteArray);
	}
	
	public static final byte[] convertHexStringToByteArray(String hexString) {
		return DigestUtil.convertHexStringToByteArray(hexString);
	}


	/**
	 * ObbUtil:
	 */
	public static boolean isFileObbExist(Context context, int versionNumber) {
		// Each OBB method takes the int versionNumber as its only file selector in this layer, so
		// callers pass the same value to every step that targets one file.
		return ObbUtil.isFileObbExist(context, versionNumber);
	}
	
	public static void copyAssetObbToFileObb(Context context, int versionNumber, ObbUtil.ObbUtilCallbacks callbacks) {
		// Returns void; the callbacks object is the only channel for the outcome here.
		ObbUtil.copyAssetObbToFileObb(context, versionNumber, callbacks);
	}
	
	public static StorageManager mountOBB(Context context, int versionNumber, String key, OnObbStateChangeListener listener) {
		// Returns a StorageManager that unmountOBB later takes as a parameter; this class keeps no
		// copy, so the caller must hold it.
		return ObbUtil.mountOBB(context, versionNumber, key, listener);
	}
	
	public static void unmountOBB(Context context, int versionNumber, StorageManager storageManager, OnObbStateChangeListener listener) {
		ObbUtil.unmountOBB(context, versionNumber, storageManager, listener);
	}
	
	
	/**
	 * DateFormatUtil:
	 */
	public static String format(GregorianCalendar calendar, String timeZoneString, String formatString) {
		// The time zone is passed as a String id rather than a TimeZone object, and the pattern as
		// a format string; both reach DateFormatUtil unchanged.
		return DateFormatUtil.format(calendar, timeZoneString, formatString);
	}
	
}
