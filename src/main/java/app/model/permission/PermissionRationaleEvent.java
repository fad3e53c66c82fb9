/*
 * Event that BaseActivity receives as sticky and forwards to PermissionManager; the constructor
 * sets the request code and the title and message resource ids, and leaves permission null.
 */
package app.model.permission;

import app.model.BaseModel;

public abstract class PermissionRationaleEvent extends BaseModel {
    public String permission;
    public int requestCode;
    public int titleResId;
    public int messageResId;

    public PermissionRationaleEvent(int requestCode, int titleResId, int messageResId) {
        this.requestCode = requestCode;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }
}
