/*
 * Builds absolute paths inside a public external storage directory, optionally within a subfolder
 * it creates. It never creates the file itself.
 */
package app.util;

import android.os.Environment;

import java.io.File;

public class FileHelper {
    public static String getPublicPath(String publicDir, String subDir, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(publicDir);
        File file;
        if (subDir != null) {
            dir = new File(dir, subDir);
            dir.mkdirs();
        }
        if (fileName != null) {
            file = new File(dir, fileName);
            return file.getAbsolutePath();
        } else {
            // With no file name, the directory path is returned.
            return dir.getAbsolutePath();
        }
    }
}
