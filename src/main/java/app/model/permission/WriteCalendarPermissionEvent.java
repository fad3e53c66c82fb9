/*
 * Permission event that passes its arguments to CodedEvent, which stores the first one as
 * requestCode.
 */
package app.model.permission;

public class WriteCalendarPermissionEvent extends CodedEvent {
    public WriteCalendarPermissionEvent(int result, int code) {
        super(result, code);
    }
}
