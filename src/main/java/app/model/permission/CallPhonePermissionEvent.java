/*
 * Permission event that passes its arguments to CodedEvent, which keeps only the first one, as
 * requestCode.
 */
package app.model.permission;

public class CallPhonePermissionEvent extends CodedEvent {
    public CallPhonePermissionEvent(int result, int code) {
        super(result, code);
    }
}
