package app.model.permission;

import android.Manifest;

public class PermissionResultEvent extends PermissionRationaleEvent {
    public PermissionResultEvent(int requestCode, int attempt, int retries) {
        super(requestCode, attempt, retries);
        // Fixed here, so every instance of this type carries WRITE_CALENDAR.
        this.permission = Manifest.permission.WRITE_CALENDAR;
    }
}
