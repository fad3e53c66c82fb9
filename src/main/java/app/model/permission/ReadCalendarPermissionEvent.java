/*
 * Permission event that passes its arguments to CodedEvent, which keeps only the first one, as
 * requestCode.
 */
package app.model.permission;

public class ReadCalendarPermissionEvent extends CodedEvent {
    public ReadCalendarPermissionEvent(int result, int code) {
        super(result, code);
    }
}
