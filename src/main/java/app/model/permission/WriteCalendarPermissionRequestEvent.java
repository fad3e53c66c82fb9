/*
 * A permission-rationale event whose permission is always WRITE_CALENDAR; the caller supplies only
 * the request code and the title and message string resources.
 */
package app.model.permission;

import android.Manifest;

public class WriteCalendarPermissionRequestEvent extends PermissionRationaleEvent {
    public WriteCalendarPermissionRequestEvent(int requestCode, int titleResId, int messageResId) {
        super(requestCode, titleResId, messageResId);
        // Fixed here, so every instance of this type carries WRITE_CALENDAR.
        this.permission = Manifest.permission.WRITE_CALENDAR;
    }
}
