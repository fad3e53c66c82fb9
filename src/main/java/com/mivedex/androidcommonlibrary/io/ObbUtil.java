/*
 * Copies an OBB file bundled in the app's assets to the shared external obb directory, and mounts
 * or unmounts it through StorageManager. Every path comes from one name pattern built from a
 * version number and the package name, so the asset, the copied file and the mount path must all
 * use the same version number. The copy runs on an AsyncTask and reports success to an optional
 * callback on the main thread. Mounting expects the file to exist already, which isFileObbExist
 * can check first.
 */
package com.mivedex.androidcommonlibrary.io;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.storage.OnObbStateChangeListener;
import android.os.storage.StorageManager;

import com.mivedex.androidcommonlibrary.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ObbUtil
{
    /**
     * Size in KiB; the copy buffer is 128 * 1024 = 131072 bytes.
     */
    private static final int BUFFER_SIZE = 128;

    private static String getObbName(Context pContext, int pVersionNumber)
    {
        // For version 3 and package a.b this gives "main_activity.3.a.b.obb", used both as the
        // asset name and as the destination file name.
        return "main_activity." + pVersionNumber + "." + pContext.getPackageName() + ".obb";
    }

    private static String getFileObbDirectory(Context pContext)
    {
        // Builds the directory from the external storage root plus "/Android/obb/" and the package
        // name.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + pContext.getPackageName();
    }

    private static String getFileObbFullPath(Context pContext, int pVersionNumber)
    {
        return getFileObbDirectory(pContext) + "/" + getObbName(pContext, pVersionNumber);
    }

    public static boolean isFileObbExist(Context pContext, int pVersionNumber)
    {
        File file = new File(getFileObbFullPath(pContext, pVersionNumber));
        return file.exists();
    }

    public static void copyAssetObbToFileObb(Context pContext, int pVersionNumber, ObbUtilCallbacks pObbUtilCallbacks)
    {
        new CopyAssetObbToFileObbTask(pContext, pVersionNumber, pObbUtilCallbacks).execute();
    }

    /**
     * Runs on the background thread: creates the directory, then copies in 128 KiB chunks. Returns
     * true only when every step completes; any exception is logged and gives false, and a partly
     * written file may remain.
     */
    private static boolean copyAssetObbToFileObb(Context pContext, int pVersionNumber)
    {
        boolean rCopyResult = false;
        AssetManager am = pContext.getAssets();
        InputStream myInput;
        try
        {
            myInput = am.open(getObbName(pContext, pVersionNumber));
            File fileObbDirectory = new File(getFileObbDirectory(pContext));
            // The mkdirs result is not checked; if the directory is missing, the FileOutputStream
            // constructor throws and the copy returns false.
            fileObbDirectory.mkdirs();
            OutputStream myOutput = new FileOutputStream(getFileObbFullPath(pContext, pVersionNumber));
            byte[] buffer = new byte[BUFFER_SIZE * 1024];
            int length;
            while ((length = myInput.read(buffer)) > 0)
            {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
            rCopyResult = true;
        } catch (Exception e)
        {
            LogUtil.logException(e);
        }

        return rCopyResult;
    }

    /**
     * mountObb only starts an asynchronous mount, and the outcome arrives on the listener. The key
     * may be null for an unencrypted OBB. Keep the returned StorageManager and pass it to
     * unmountOBB.
     */
    public static StorageManager mountOBB(Context pContext, int pVersionNumber, String pKey, OnObbStateChangeListener pOnObbStateChangeListener)
    {
        StorageManager tStorageManager = (StorageManager)pContext.getSystemService(Context.STORAGE_SERVICE);
        tStorageManager.mountObb(getFileObbFullPath(pContext, pVersionNumber), pKey, pOnObbStateChangeListener);

        return tStorageManager;
    }

    public static void unmountOBB(Context pContext, int pVersionNumber, StorageManager pStorageManager, OnObbStateChangeListener pOnObbStateChangeListener)
    {
        // force is false, so the unmount is not forced while the OBB is in use; the result arrives
        // on the listener.
        pStorageManager.unmountObb(getFileObbFullPath(pContext, pVersionNumber), false, pOnObbStateChangeListener);
    }

    /**
     * Holds the Context and callback until the task finishes; doInBackground copies off the main
     * thread, and onPostExecute runs on the main thread.
     */
    private static class CopyAssetObbToFileObbTask extends AsyncTask<Void, Void, Boolean>
    {
        private Context mContext;
        private ObbUtilCallbacks mObbUtilCallbacks;
        private int mVersionNumber;

        public CopyAssetObbToFileObbTask(Context pContext, int pVersionNumber, ObbUtilCallbacks pObbUtilCallbacks)
        {
            mContext = pContext;
            mVersionNumber = pVersionNumber;
            mObbUtilCallbacks = pObbUtilCallbacks;
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            boolean rCopyResult = false;
            rCopyResult = copyAssetObbToFileObb(mContext, mVersionNumber);

            return rCopyResult;
        }

        @Override
        protected void onPostExecute(Boolean pCopySuccess)
        {
            // The callback is optional; with null, the copy still runs and its result is dropped.
            if (mObbUtilCallbacks != null)
            {
                mObbUtilCallbacks.onObbCopied(pCopySuccess);
            }
        }
    }

    public interface ObbUtilCallbacks
    {
        void onObbCopied(boolean pCopySuccess);
    }
}
