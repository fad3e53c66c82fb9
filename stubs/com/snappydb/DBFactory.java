// Stand-in for com.snappydb.DBFactory (com.snappydb:snappydb-lib 0.5.x, native; not loadable on
// the JVM). The database is a folder <files dir>/snappydb holding one file per key (the file name
// is the key's UTF-8 bytes in hex); values are written with the given Kryo, as SnappyDB does, so
// the data survives a restart.
package com.snappydb;

import android.content.Context;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DBFactory {
    private static final String DEFAULT_DBNAME = "snappydb";

    // One process-wide lock: every handle on the folder reads and writes under it.
    private static final Object FILES_LOCK = new Object();

    public static DB open(Context ctx, Kryo... kryo) throws SnappydbException {
        File folder = new File(ctx.getFilesDir(), DEFAULT_DBNAME);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new SnappydbException("Failed to open database " + folder);
        }
        Kryo useKryo;
        if (kryo != null && kryo.length > 0) {
            useKryo = kryo[0];
        } else {
            useKryo = new Kryo();
        }
        return new FolderDB(folder, useKryo);
    }

    private static class FolderDB implements DB {
        private final File folder;
        private final Kryo kryo;
        private boolean open = true;

        FolderDB(File folder, Kryo kryo) {
            this.folder = folder;
            this.kryo = kryo;
        }

        @Override
        public void close() {
            // Only flags this handle as closed, with no files held open to release; the library
            // closes its native LevelDB here.
            open = false;
        }

        @Override
        public boolean isOpen() {
            return open;
        }

        @Override
        public void put(String key, Object value) throws SnappydbException {
            checkArgs(key);
            if (value == null) {
                throw new SnappydbException("Value must not be null");
            }
            File file = fileOf(key);
            File tmp = new File(folder, file.getName() + ".tmp");
            synchronized (FILES_LOCK) {
                try (Output output = new Output(new FileOutputStream(tmp))) {
                    kryo.writeObject(output, value);
                } catch (IOException | KryoException e) {
                    tmp.delete();
                    throw new SnappydbException("Failed to put " + key, e);
                }
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                    throw new SnappydbException("Failed to put " + key);
                }
            }
        }

        @Override
        public void del(String key) throws SnappydbException {
            checkArgs(key);
            synchronized (FILES_LOCK) {
                File file = fileOf(key);
                if (file.exists() && !file.delete()) {
                    throw new SnappydbException("Failed to delete " + key);
                }
            }
        }

        @Override
        public <T> T getObject(String key, Class<T> className) throws SnappydbException {
            checkArgs(key);
            synchronized (FILES_LOCK) {
                File file = fileOf(key);
                if (!file.isFile()) {
                    throw new SnappydbException("Failed to get " + key + ": NotFound");
                }
                try (Input input = new Input(new FileInputStream(file))) {
                    return kryo.readObject(input, className);
                } catch (IOException | KryoException e) {
                    throw new SnappydbException("Failed to get " + key, e);
                }
            }
        }

        @Override
        public boolean exists(String key) throws SnappydbException {
            checkArgs(key);
            synchronized (FILES_LOCK) {
                return fileOf(key).isFile();
            }
        }

        // Keys starting with prefix, sorted as LevelDB returns them.
        @Override
        public String[] findKeys(String prefix) throws SnappydbException {
            checkArgs(prefix);
            List<String> keys = new ArrayList<>();
            synchronized (FILES_LOCK) {
                String[] names = folder.list();
                if (names != null) {
                    for (String name : names) {
                        String key = keyOf(name);
                        if (key != null && key.startsWith(prefix)) {
                            keys.add(key);
                        }
                    }
                }
            }
            // String order compares UTF-16 units, so keys with characters beyond U+FFFF can sort
            // differently from LevelDB's bytewise order.
            Collections.sort(keys);
            return keys.toArray(new String[0]);
        }

        private void checkArgs(String key) throws SnappydbException {
            if (!open) {
                throw new SnappydbException("Database is not open");
            }
            if (key == null) {
                throw new SnappydbException("Key must not be null");
            }
        }

        private File fileOf(String key) {
            StringBuilder name = new StringBuilder("k");
            for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(folder, name.toString());
        }

        // Null for a name that is not a key file (e.g. a left-over ".tmp").
        private static String keyOf(String name) {
            if (!name.startsWith("k") || name.length() % 2 != 1) {
                return null;
            }
            byte[] bytes = new byte[(name.length() - 1) / 2];
            for (int i = 0; i < bytes.length; i++) {
                int hi = Character.digit(name.charAt(1 + 2 * i), 16);
                int lo = Character.digit(name.charAt(2 + 2 * i), 16);
                if (hi < 0 || lo < 0) {
                    return null;
                }
                bytes[i] = (byte) ((hi << 4) | lo);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }
}
