/*
 * Permission event that passes its arguments to CodedEvent, which stores the first one as
 * requestCode.
 */
package app.model.permission;

public class FineLocationPermissionEvent extends CodedEvent {
    public FineLocationPermissionEvent(int result, int code) {
        super(result, code);
    }
}
