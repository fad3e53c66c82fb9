/*
 * Event carrying only a request code; the -1 it passes as the second argument is not stored by
 * CodedEvent.
 */
package app.model.permission;

public class NoPermissionResultEvent extends CodedEvent {
    public NoPermissionResultEvent(int requestCode) {
        super(requestCode, -1);
    }
}
