/*
 * A permission-rationale event whose permission is always READ_CALENDAR; the caller supplies only
 * the request code and the title and message string resources.
 */
package app.model.permission;

import android.Manifest;

public class ReadCalendarPermissionRequestEvent extends PermissionRationaleEvent {
    public ReadCalendarPermissionRequestEvent(int requestCode, int titleResId, int messageResId) {
        super(requestCode, titleResId, messageResId);
        // Fixed here, so every instance of this type carries READ_CALENDAR.
        this.permission = Manifest.permission.READ_CALENDAR;
    }

}
