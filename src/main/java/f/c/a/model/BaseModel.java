/*
 * Serializable base for models whose toString is DateFormatter's shared toJson(this).
 */
package f.c.a.model;

import app.util.DateFormatter;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {

    @Override
    public String toString() {
        return DateFormatter.getInstance().toJson(this);
    }
}
