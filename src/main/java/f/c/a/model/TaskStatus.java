/*
 * Four task states; as an enum it serializes by constant name.
 */
package f.c.a.model;

import java.io.Serializable;

public enum TaskStatus implements Serializable {
    INITIALIZED,
    ONGOING,
    DONE,
    FAILED
}
