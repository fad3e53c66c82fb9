/*
 * Serializable model base whose toString returns DateFormatter's toJson output for the object.
 */
package app.model;

import app.util.DateFormatter;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {
    @Override
    public String toString() {
        return DateFormatter.getInstance().toJson(this);
    }
}
