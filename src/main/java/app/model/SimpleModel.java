/*
 * Concrete empty model; RequestManager subscribes to it on EventBus.
 */
package app.model;

import java.io.Serializable;

public class SimpleModel extends BaseModel implements Serializable {
}
