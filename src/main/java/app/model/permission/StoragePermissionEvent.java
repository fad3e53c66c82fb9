/*
 * Permission event that passes its arguments to CodedEvent, where the first one becomes
 * requestCode.
 */
package app.model.permission;

public class StoragePermissionEvent extends CodedEvent {
    public StoragePermissionEvent(int result, int code) {
        super(result, code);
    }
}
