package app.model.permission;

import app.model.BaseModel;

/**
 * The constructor leaves permission null; each subclass assigns it, and BaseActivity hands these
 * events to PermissionManager.
 */
public abstract class PermissionRationaleEvent extends BaseModel {
    public String permission;
    public int requestCode;
    public int attempt;
    public int retries;

    public PermissionRationaleEvent(int requestCode, int attempt, int retries) {
        this.requestCode = requestCode;
        this.attempt = attempt;
        this.retries = retries;
    }
}
