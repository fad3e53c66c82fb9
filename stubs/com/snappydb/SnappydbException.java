// Stand-in for com.snappydb.SnappydbException (com.snappydb:snappydb-lib 0.5.x, whose native
// library does not load on the JVM).
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
