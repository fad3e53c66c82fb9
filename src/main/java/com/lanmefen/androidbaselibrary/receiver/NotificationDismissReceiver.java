package com.lanmefen.androidbaselibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

/**
 * A BroadcastReceiver that handles dismissal of a notification.
 * It cancels the notification given by tag and ID and closes any
 * system dialogs that may be open.
 */
public class NotificationDismissReceiver extends BroadcastReceiver {

    /**
     * Called when a broadcast is received.
     * Cancels the specified notification and sends an intent
     * to close system dialogs.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received (contains notification tag and ID).
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null tag is allowed; the notification is then identified by its ID alone.
        String strNotificationTag = intent.getStringExtra("ARG_NOTIFICATION_TAG");
        // Zero is the fallback when the ID extra is missing.
        int nNotificationID = intent.getIntExtra("ARG_NOTIFICATION_ID", 0);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The tag and ID must match the values used when the notification was posted, or nothing
        // is cancelled.
        notificationManager.cancel(strNotificationTag, nNotificationID);

        // Close system UI dialogs if open
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

}
