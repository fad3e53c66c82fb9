/*
 * Shows a modal alert with a title, a message and a single OK button, and reports the OK tap to an
 * optional callback.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {
    public static void show(Context context, String title, String message, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title == null ? "" : title);
        builder.setMessage(message == null ? "" : message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogCallback cb = callback;
                if (cb != null) {
                    // The dialog carries no value, so the callback always receives null.
                    cb.onResult(null);
                }
            }
        });
        // Back presses and outside touches cannot dismiss it, so OK is the only way to close it.
        builder.setCancelable(false);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public interface DialogCallback {
        void onResult(Object result);
    }
}
