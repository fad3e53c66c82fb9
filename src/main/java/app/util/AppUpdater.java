/*
 * Downloads an app update APK through the system DownloadManager into the public Downloads folder,
 * under the package name, using one shared instance. Callers set context and updateInfo, then call
 * startDownload. The queue id it returns is kept in downloadId. getApkFile resolves the same path
 * the download writes to.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import f.c.a.model.AppLinkModel;

import java.io.File;

public class AppUpdater {
    /**
     * Queue id from DownloadManager.enqueue; zero until startDownload has run.
     */
    public long downloadId;
    public Context context;
    public AppLinkModel updateInfo;

    public static AppUpdater getInstance() {
        return AppUpdaterHolder.get();
    }

    public void startDownload() {
        File f = getApkFile();
        // Removes a leftover APK from an earlier run, so the new download lands at the path
        // getApkFile reports.
        if (f.exists() == true) //See if the file already exists, if true delete it
        {
            f.delete();
        }

        DownloadManager dm =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(updateInfo.latestAppLink);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, context.getPackageName() + ".apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.allowScanningByMediaScanner();

        downloadId = dm.enqueue(request);
    }

    public long getDownloadId() {
        return downloadId;
    }

    public File getApkFile() {
        File result = new File(FileHelper.getPublicPath(Environment.DIRECTORY_DOWNLOADS, null,
                context.getPackageName() + ".apk"));
        return result;
    }

    public static class AppUpdaterHolder {

        public static final AppUpdater instance = new AppUpdater();

        public static AppUpdater get() {
            return instance;
        }
    }
}
