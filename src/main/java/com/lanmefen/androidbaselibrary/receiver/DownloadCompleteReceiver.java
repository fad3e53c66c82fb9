package com.lanmefen.androidbaselibrary.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import app.util.AppUpdater;

/**
 * A BroadcastReceiver that listens for the completion of a file download.
 * Once the expected download is finished, it starts the installation intent
 * for the downloaded APK file.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    /**
     * Called when a broadcast is received. Checks if the received
     * download ID matches the expected one and starts the install intent.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Zero is used when the extra is absent, so such a broadcast matches only if the stored ID
        // is also zero.
        long downloadId = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, 0);

        // Check if the completed download matches the expected ID
        if (downloadId == AppUpdater.getInstance().getDownloadId()) {
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW);

            // A file:// URI may not leave the app from Android 7 on, so the installer gets a
            // content URI it is allowed to read.
            downloadIntent.setDataAndType(
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                            AppUpdater.getInstance().getApkFile()),
                    "application/vnd.android.package-archive");
            downloadIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // A receiver context has no task of its own, so starting an activity from it needs
            // this flag.
            downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(downloadIntent);
        }
    }
}
