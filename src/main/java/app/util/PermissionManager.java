/*
 * Requests Android runtime permissions from an activity, keeps a per-permission counter in private
 * SharedPreferences, and turns request results into EventBus events. The counter is 0 when the
 * permission was never asked for or is granted, and positive after asks. It is -1 once the code
 * concludes the user chose never ask again. isGranted and a granted result reset it to 0. Sticky
 * request events are posted for subscribers. handleRationaleEvent and requestPermission make the
 * ask, and handleRequestPermissionResult posts a typed event carrying the same request code.
 * setContext must run before anything that reads prefs or checks a permission.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.imageload.fragment.DebugLog;
import app.model.permission.CallPhonePermissionEvent;
import app.model.permission.CameraPermissionEvent;
import app.model.permission.FineLocationPermissionEvent;
import app.model.permission.NoPermissionResultEvent;
import app.model.permission.PermissionRationaleEvent;
import app.model.permission.ReadCalendarPermissionRequestEvent;
import app.model.permission.WriteCalendarPermissionRequestEvent;
import app.model.permission.ReadCalendarPermissionEvent;
import app.model.permission.StoragePermissionEvent;
import app.model.permission.WriteCalendarPermissionEvent;

import org.greenrobot.eventbus.EventBus;

public class PermissionManager {
    public static final String TAG = "h";
    public Context context;

    public static PermissionManager getInstance() {
        return PermissionManagerHolder.get();
    }

    /**
     * A count of 0 means no pending ask, which requestPermission treats as a first request.
     */
    public final void resetCount(String permission) {
        SharedPreferences sp = getPrefs();
        sp.edit().putInt(permission, 0).apply();
    }

    public final int getCount(String permission) {
        SharedPreferences sp = getPrefs();
        return sp.getInt(permission, 0);
    }

    /**
     * apply writes to disk later, but SharedPreferences updates its in-memory values at once. The
     * re-read therefore returns the new count, for example 1 after a first ask.
     */
    public final int incrementCount(String permission) {
        SharedPreferences sp = getPrefs();
        int count = sp.getInt(permission, 0);
        sp.edit().putInt(permission, ++count).apply();
        return sp.getInt(permission, 0);
    }

    /**
     * Incrementing up from 0 can't give -1, so isNeverAskAgain can tell this mark apart from a
     * count.
     */
    public final void setNeverAskAgain(String permission) {
        SharedPreferences sp = getPrefs();
        sp.edit().putInt(permission, -1).apply();
    }

    public final boolean isNeverAskAgain(String permission) {
        SharedPreferences sp = getPrefs();
        return sp.getInt(permission, 0) == -1;
    }

    /**
     * One preferences file per app, named after the package, holds a count keyed by each
     * permission name.
     */
    public final SharedPreferences getPrefs() {
        SharedPreferences sp = context.getSharedPreferences(
                context.getPackageName() + ".permission", Context.MODE_PRIVATE);
        return sp;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because context may not be an activity. If settings cannot
     * be started, the error is only printed.
     */
    public void openAppSettings() {
        try {
            Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myAppSettings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleRationaleEvent(Activity activity, PermissionRationaleEvent event) {
        DebugLog.logDebug(TAG, "handleRequestPermissionEvent " + event.permission);

        requestPermission(activity, event.permission, event.requestCode, event.titleResId,
                event.messageResId);

        // Removing the sticky event stops it from reaching subscribers that register later, which
        // would repeat the prompt.
        EventBus.getDefault().removeStickyEvent(event);
    }

    public void handleRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission and result are read, since requestPermission always asks for
        // one permission at a time. Empty arrays lead to NoPermissionResultEvent, so waiting code
        // still hears back.
        if (permissions.length > 0 && grantResults.length > 0) {
            String permission = permissions[0];
            int result = grantResults[0];
            DebugLog.logDebug(TAG, "handleRequestPermissionResult [" + permission + "]"
                    + " [" + result + "]");
            if (result == PackageManager.PERMISSION_GRANTED) {
                // Clearing the count on grant means a later revocation is treated as a first ask
                // again.
                resetCount(permission);
            }
            // Permissions without a case post nothing.
            switch (permission) {
                case Manifest.permission.CALL_PHONE:
                    EventBus.getDefault().post(new CallPhonePermissionEvent(requestCode, result));
                    break;
                case Manifest.permission.CAMERA:
                    EventBus.getDefault().post(new CameraPermissionEvent(requestCode, result));
                    break;
                case Manifest.permission.READ_CALENDAR:
                    EventBus.getDefault().post(new ReadCalendarPermissionEvent(requestCode, result));
                    break;
                case Manifest.permission.WRITE_CALENDAR:
                    EventBus.getDefault().post(new WriteCalendarPermissionEvent(requestCode, result));
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    EventBus.getDefault().post(new FineLocationPermissionEvent(requestCode, result));
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    EventBus.getDefault().post(new StoragePermissionEvent(requestCode, result));
                    break;
            }
        } else {
            EventBus.getDefault().post(new NoPermissionResultEvent(requestCode));
        }
    }

    /**
     * When the platform says a rationale is due, the dialog is shown and the system request is
     * made only after OK. Otherwise, a zero count marks a first ask. A nonzero count means an
     * earlier ask was refused with no rationale now offered, which is recorded as never ask again.
     * The system request is sent in both branches.
     */
    public final void requestPermission(final Activity activity, final String permission,
                                        final int requestCode, int titleId, int messageId) {
        if (shouldShowRationale(activity, permission)) {
            DebugLog.logDebug(TAG, "shouldShowRationale true");
            // Title and message are resolved from this manager's context, not from the activity.
            DialogHelper.show(activity,
                    context.getString(titleId),
                    context.getString(messageId),
                    new DialogHelper.DialogCallback() {
                        @Override
                        public void onResult(Object result) {
                            incrementCount(permission);

                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    });
        } else {
            DebugLog.logDebug(TAG, "shouldShowRationale false");
            if (getCount(permission) == 0) {
                //first asking
                DebugLog.logDebug(TAG, "first asking");
                incrementCount(permission);
            } else {
                //user has checked 'never ask again' and deny last time
                DebugLog.logDebug(TAG, "user checked never ask last time");
                setNeverAskAgain(permission);
            }

            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * A grant found here resets the counter, so a permission check also clears a never ask again
     * mark.
     */
    public final boolean isGranted(String permission) {
        boolean result = ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
        if (result) {
            resetCount(permission);
        }
        return result;
    }

    public final boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Posting it sticky keeps the request available to a subscriber that registers after it was
     * posted.
     */
    public void postReadCalendarPermissionRequestEvent(int requestCode, int titleResId, int messageResId) {
        EventBus.getDefault().postSticky(
                new ReadCalendarPermissionRequestEvent(
                        requestCode,
                        titleResId,
                        messageResId
                ));
    }

    public void postWriteCalendarPermissionRequestEvent(int requestCode, int titleResId, int messageResId) {
        EventBus.getDefault().postSticky(
                new WriteCalendarPermissionRequestEvent(
                        requestCode,
                        titleResId,
                        messageResId
                ));
    }

    public boolean hasReadCalendarPermission() {
        return isGranted(Manifest.permission.READ_CALENDAR);
    }

    public boolean hasWriteCalendarPermission() {
        return isGranted(Manifest.permission.WRITE_CALENDAR);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * True only when the stored count is the -1 mark set by requestPermission.
     */
    public boolean isReadCalendarNeverAsk() {
        return isNeverAskAgain(Manifest.permission.READ_CALENDAR);
    }

    public boolean isWriteCalendarNeverAsk() {
        return isNeverAskAgain(Manifest.permission.WRITE_CALENDAR);
    }

    public static class PermissionManagerHolder {

        public static final PermissionManager instance = new PermissionManager();

        public static PermissionManager get() {
            return instance;
        }
    }
}
