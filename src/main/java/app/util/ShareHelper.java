/*
 * Builds an ACTION_SEND text intent with a subject and body and starts it through a chooser from
 * any kind of context.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shares plain text (a subject and a body) through the system chooser.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void share(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser's heading to the system; the chooser shows the app
        // picker even when the user has set a default app.
        Intent chooser = Intent.createChooser(intent, null);
        // A context outside an Activity can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
