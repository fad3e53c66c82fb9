/*
 * Permission event that passes its arguments to CodedEvent, where the first one becomes
 * requestCode.
 */
package app.model.permission;

public class CameraPermissionEvent extends CodedEvent {
    public CameraPermissionEvent(int result, int code) {
        super(result, code);
    }
}
