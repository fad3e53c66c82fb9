/*
 * Base for permission events; the constructor stores its first argument as requestCode and keeps
 * nothing else.
 */
package app.model.permission;

import app.model.BaseModel;

public abstract class CodedEvent extends BaseModel {
    public int requestCode;

    public CodedEvent(int code, int result) {
        this.requestCode = code;
    }
}
