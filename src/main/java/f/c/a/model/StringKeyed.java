/*
 * Contract for objects that expose their keys as a set of strings.
 */
package f.c.a.model;

import java.util.Set;

public interface StringKeyed {
    Set<String> stringKeySet();
}
