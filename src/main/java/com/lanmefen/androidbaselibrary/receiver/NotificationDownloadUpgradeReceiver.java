package com.lanmefen.androidbaselibrary.receiver;

import android.content.Context;
import android.content.Intent;

import app.util.AppUpdater;

/**
 * A BroadcastReceiver that handles download update notification actions.
 * <p>
 * When triggered, it extends {@link NotificationDismissReceiver} to
 * dismiss the notification and additionally starts the download
 * process via {@link AppUpdater}.
 */
public class NotificationDownloadUpgradeReceiver extends NotificationDismissReceiver {

    /**
     * Called when a broadcast is received.
     * Dismisses the associated notification and initiates
     * the app update download.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received (contains notification tag and ID).
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The notification is dismissed first, and then the download starts.
        super.onReceive(context, intent);
        // Every broadcast that reaches here starts a download; this receiver does no duplicate
        // check of its own.
        AppUpdater.getInstance().startDownload();
    }
}
