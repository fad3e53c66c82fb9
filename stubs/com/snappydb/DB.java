// Stand-in for com.snappydb.DB (com.snappydb:snappydb-lib 0.5.x, native; not loadable on the
// JVM): the key-value store interface, only the members KryoStore calls.
package com.snappydb;

public interface DB {
    void close() throws SnappydbException;

    boolean isOpen() throws SnappydbException;

    void put(String key, Object value) throws SnappydbException;

    void del(String key) throws SnappydbException;

    <T> T getObject(String key, Class<T> className) throws SnappydbException;

    boolean exists(String key) throws SnappydbException;

    String[] findKeys(String prefix) throws SnappydbException;
}
