package com.mivedex.androidcommonlibrary.system;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import com.mivedex.androidcommonlibrary.log.LogUtil;
import com.mivedex.androidcommonlibrary.general.DigestUtil;

import java.io.File;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Static helpers for storage paths, device identifiers, media lookups and package or service
 * checks.
 */
public class EnvironmentUtil {

    public static final String TAG = EnvironmentUtil.class.getSimpleName();

    /**
     * Log the SHA-1, SHA-256 and MD5 fingerprints of the application's signing certificates.
     */
    public static void displayCertificateFingerprint(Context context) {
        // Any failure, such as a missing digest algorithm, is swallowed and nothing is logged.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            MessageDigest messageDigestSHA1 = MessageDigest.getInstance("SHA-1");
            MessageDigest messageDigestSHA256 = MessageDigest.getInstance("SHA-256");
            MessageDigest messageDigestMD5 = MessageDigest.getInstance("MD5");
            byte[] signatureDigestedByteArray;

            // Each digest() call also resets its MessageDigest, so the same instances can be
            // reused for every signature.
            for (Signature signature : packageInfo.signatures) {
                signatureDigestedByteArray = messageDigestSHA1.digest(signature.toByteArray());
                Log.d("Signature SHA-1 B64:", Base64.encodeToString(signatureDigestedByteArray, Base64.DEFAULT));
                Log.d("Signature SHA-1 HEX:", DigestUtil.convertByteArrayToHexStringWithDelimiter(signatureDigestedByteArray, ':'));

                signatureDigestedByteArray = messageDigestSHA256.digest(signature.toByteArray());
                Log.d("Signature SHA-256 B64:", Base64.encodeToString(signatureDigestedByteArray, Base64.DEFAULT));
                Log.d("Signature SHA-256 HEX:", DigestUtil.convertByteArrayToHexStringWithDelimiter(signatureDigestedByteArray, ':'));

                signatureDigestedByteArray = messageDigestMD5.digest(signature.toByteArray());
                Log.d("Signature MD5 Base64:", Base64.encodeToString(signatureDigestedByteArray, Base64.DEFAULT));
                Log.d("Signature MD5 HEX:", DigestUtil.convertByteArrayToHexStringWithDelimiter(signatureDigestedByteArray, ':'));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Get Absolute Assets Path, ex: file:///android_asset/...
     */
    public static String getAbsoluteAssetsPath(final String relativePath) {
        // The WebView-style asset URL; relativePath is joined as given, so a leading slash yields
        // a double slash.
        return "file:///android_asset/" + relativePath;
    }

    /**
     * Get the application file directory on external device.<br>
     * The returned directory is associated with the apk file.<br>
     * <pre>
     * ex:
     * android.permission.WRITE_EXTERNAL_STORAGE
     * /mnt/sdcard/Android/data/{package_name}/files/{filesType}
     * ex, filesType:
     * picture, music, podcasts, ringtones, alarms, notifications, movies, download
     * </pre>
     *
     * @return Files directory path.
     */
    public static String getApplicationFileDir(final Context context, final String filesType) {
        File applicationFileDir = context.getExternalFilesDir(filesType);
        // getExternalFilesDir can return null when external storage is unavailable, and this line
        // then throws.
        return applicationFileDir.getAbsolutePath();
    }

    /**
     * Get the application cache directory on external device.<br>
     * The returned file is associated with the active user which the client application is running.<br>
     * <pre>
     * ex:
     * android.permission.WRITE_EXTERNAL_STORAGE
     * /mnt/sdcard/Android/data/{package_name}/cache
     * </pre>
     *
     * @return Cache directory path.
     */
    public static String getApplicationCacheDir(final Context context) {
        File applicationCacheDir = context.getExternalCacheDir();
        return applicationCacheDir.getAbsolutePath();
    }

    /**
     * Get the application directory or file on external device.<br>
     * The returned directory is associated with the apk file.<br>
     * <pre>
     * ex:
     * android.permission.WRITE_EXTERNAL_STORAGE
     * /mnt/sdcard/Android/data/{package_name}/files/{filesType}/{dirName}/{fileName}
     * ex, filesType:
     * picture, music, podcasts, ringtones, alarms, notifications, movies, download
     * </pre>
     *
     * @param filesType Match parameter of
     *                  {@link android.content.Context getExternalFilesDir()}.
     * @param dirName   The name of the directory without slash.
     * @param fileName  A name for the new file without slash.
     * @return Files directory path or file name with the path.
     */
    public static String getApplicationFileName(Context context, String filesType, String dirName, String fileName) {
        File applicationFileDir = context.getExternalFilesDir(filesType);
        if (dirName != null) {
            applicationFileDir = new File(applicationFileDir, dirName);
            // Creates the subdirectory as a side effect; the result of mkdirs is ignored, so a
            // path is returned even if creation failed.
            applicationFileDir.mkdirs();
        }
        String applicationFileName;
        // A null fileName returns the directory path itself, e.g. files/picture/dirName.
        if (fileName == null) {
            applicationFileName = applicationFileDir.getAbsolutePath();
        } else {
            File applicationFile = new File(applicationFileDir, fileName);
            applicationFileName = applicationFile.getAbsolutePath();
        }
        return applicationFileName;
    }

    /**
     * Get the application directory or file on external device.<br>
     * The returned file is associated with the active user which the client application is running.<br>
     * <pre>
     * ex:
     * android.permission.WRITE_EXTERNAL_STORAGE
     * /mnt/sdcard/Android/data/{package_name}/cache/{dirName}/{fileName}
     * </pre>
     *
     * @param dirName  The name of the directory without slash.
     * @param fileName A name for the new file without slash.
     * @return Cache directory path or file name with the path.
     */
    public static String getApplicationCacheName(final Context context, final String dirName, final String fileName) {
        File applicationCacheDir = context.getExternalCacheDir();
        if (dirName != null) {
            applicationCacheDir = new File(applicationCacheDir, dirName);
            // As with the files variant, the directory is created here and failure is not
            // reported.
            applicationCacheDir.mkdirs();
        }
        String applicationCacheName;
        if (fileName == null) {
            applicationCacheName = applicationCacheDir.getAbsolutePath();
        } else {
            File applicationCache = new File(applicationCacheDir, fileName);
            applicationCacheName = applicationCache.getAbsolutePath();
        }
        return applicationCacheName;
    }

    /**
     * Get the public file directory on external device.<br>
     * The returned directory is shared among all applications on the device.<br>
     * <pre>
     * ex:
     * android.permission.WRITE_EXTERNAL_STORAGE
     * /mnt/sdcard/{filesType}
     * ex, filesType:
     * picture (Environment.DIRECTORY_PICTURES), music, podcasts, ringtones, alarms, notifications, movies, download, dcim
     * </pre>
     *
     * @param filesType Match parameter of
     *                  {@link android.os.Environment getExternalStoragePublicDirectory()}.
     * @return Files directory path.
     */
    public static String getPublicFileDir(final String filesType) {
        File publicFileDir = Environment.getExternalStoragePublicDirectory(filesType);
        return publicFileDir.getAbsolutePath();
    }

    /**
     * Get the public directory or file on external device.<br>
     * The returned directory is shared among all applications on the device.<br>
     * <pre>
     * ex:
     * android.permission.WRITE_EXTERNAL_STORAGE
     * /mnt/sdcard/{filesType}/{dirName}/{fileName}
     * ex, filesType:
     * picture (Environment.DIRECTORY_PICTURES), music, podcasts, ringtones, alarms, notifications, movies, download, dcim
     * </pre>
     *
     * @param filesType Match parameter of
     *                  {@link android.os.Environment getExternalStoragePublicDirectory()}.
     * @param dirName   The name of the directory without slash.
     * @param fileName  A name for the new file without slash.
     * @return Files directory path or file name with the path.
     */
    public static String getPublicFileName(String filesType, String dirName, String fileName) {
        // Shared storage: the directory is visible to other apps and outlives uninstall of this
        // one.
        File applicationFileDir = Environment.getExternalStoragePublicDirectory(filesType);
        if (dirName != null) {
            applicationFileDir = new File(applicationFileDir, dirName);
            applicationFileDir.mkdirs();
        }
        String applicationFileName;
        if (fileName == null) {
            applicationFileName = applicationFileDir.getAbsolutePath();
        } else {
            File applicationFile = new File(applicationFileDir, fileName);
            applicationFileName = applicationFile.getAbsolutePath();
        }
        return applicationFileName;
    }

    /**
     * Clear all files on application cache directory.
     */
    public static void clearApplicationCacheDir(final Context context) {
        File applicationCacheDir = context.getExternalCacheDir();
        if (applicationCacheDir == null
                || !applicationCacheDir.exists()
                || !applicationCacheDir.isDirectory()) return;

        File[] cachedFiles = applicationCacheDir.listFiles();
        // Deletes direct children only. A non-empty subdirectory fails to delete, and the boolean
        // result is ignored.
        for (File f : cachedFiles) {
            f.delete();
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        // Reading this value does not need any permission, unlike the telephony getters below.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // need permission: android.permission.ACCESS_WIFI_STATE.
    @Nullable
    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // May return null when there is no connection info.
        return wifiInfo != null ? wifiInfo.getMacAddress() : null;
    }

    // need permission: android.permission.READ_PHONE_STATE.
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getDeviceId();
    }

    // need permission: android.permission.READ_PHONE_STATE.
    @SuppressLint("HardwareIds")
    public static String getIMSI(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSubscriberId();
    }

    // need permission: android.permission.READ_PHONE_STATE.
    @SuppressLint("HardwareIds")
    public static String getPhoneNumber(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getLine1Number();
    }

    // need permission: android.permission.READ_PHONE_STATE.
    @SuppressLint("HardwareIds")
    public static String getSimSerial(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimSerialNumber();
    }

    /**
     * Gives a name-based (version 3, MD5) UUID, so the same input always yields the same UUID.
     * Returns null if encoding fails; a null input throws outside the try.
     */
    public static String getUUID(String pString) {
        String sUUID = null;
        try {
            // Bytes are encoded as UTF-8 so the UUID does not depend on the platform charset.
            UUID uuid = UUID.nameUUIDFromBytes(pString.getBytes("UTF-8"));
            sUUID = uuid.toString();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return sUUID;
    }

    public static int getActivityMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Value is in megabytes, the per-app heap limit.
        return activityManager.getMemoryClass();
    }

    public static File getRecorderAudioFile(Context context, boolean isResetFile) {
        // A fixed name, so each recording overwrites the last one unless it is renamed first.
        File audioFile = new File(EnvironmentUtil.getApplicationCacheName(context, "audio", "recorder.3gp"));
        if (isResetFile) {
            if (audioFile.exists()) {
                audioFile.delete();
            }
        }
        return audioFile;
    }

    public static File getCameraImageFile(Context context, boolean isResetFile) {
        // Shares one fixed cache file across captures; resetting removes the previous capture
        // before a new one is written.
        File imageFile = new File(EnvironmentUtil.getApplicationCacheName(context, "picture", "camera.jpg"));
        if (isResetFile) {
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }
        return imageFile;
    }

    public static File getCameraImageFile(Context context, boolean isResetFile, String imagePath) {
        // The context is not used; the caller's path is taken as given.
        File imageFile = new File(imagePath);
        if (isResetFile) {
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }
        return imageFile;
    }

    public static File getCameraVideoFile(Context context, boolean isResetFile) {
        File videoFile = new File(EnvironmentUtil.getApplicationCacheName(context, "movie", "camera.mp4"));
        if (isResetFile) {
            if (videoFile.exists()) {
                videoFile.delete();
            }
        }
        return videoFile;
    }

    public static File getCameraVideoFile(Context context, boolean isResetFile, String videoPath) {
        File videoFile = new File(videoPath);
        if (isResetFile) {
            if (videoFile.exists()) {
                videoFile.delete();
            }
        }
        return videoFile;
    }

    public static String getRealImagePath(Context context, Uri uri) {
        String result = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        // The query result is used without a null check, so a provider that returns null makes
        // this throw. The DATA column may be null for non-file URIs.
        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }
        cursor.close();
        return result;
    }

    public static String getRealVideoPath(Context context, Uri uri) {
        String result = null;
        String[] filePathColumn = {MediaStore.Video.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }
        cursor.close();
        return result;
    }

    /**
     * A missing package is reported as false. The exception is still logged, so expect log noise
     * on ordinary misses.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed;
        try {
            PackageManager packageManager = context.getPackageManager();
            // throws NameNotFoundException when the package is not installed
            packageManager.getPackageInfo(packageName, 0);
            installed = true;
        } catch (Exception e) {
            LogUtil.logException(e);
            installed = false;
        }
        return installed;
    }

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static boolean isExecutorEligible() {
        // The trailing "&& true" has no effect; the result is only the API-level check.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) && true;
    }

    public static boolean isServiceRunning(Context context, String packageName, String serviceName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Integer.MAX_VALUE asks for every running service so none is cut off before the
            // match.
            List<ActivityManager.RunningServiceInfo> runningServiceInfoList = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (runningServiceInfoList != null) {
                for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfoList) {
                    // Both package and class name must match; serviceName must be the fully
                    // qualified class name.
                    if (packageName.equals(serviceInfo.service.getPackageName())
                            && serviceName.equals(serviceInfo.service.getClassName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void fakeLocale(Context context, Locale targetLocale) {
        final Resources resources = context.getResources();
        final AssetManager am = resources.getAssets();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // The current configuration is copied so the original is not changed.
        final Configuration config = new Configuration(resources.getConfiguration());
        config.locale = targetLocale;
        // The new Resources object is discarded; this call leaves the context's own resources as
        // they are.
        new Resources(am, metrics, config);
    }
}
