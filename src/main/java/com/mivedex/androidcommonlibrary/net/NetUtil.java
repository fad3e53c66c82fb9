/*
 * Static networking helpers used across the library: connectivity checks, IPv4 formatting, a
 * Last-Modified lookup, a blocking GET, and launchers for the GET, POST and download tasks.
 * Download service requests go out as intents with a fixed action plus a category equal to the
 * caller's package name, with extras such as IDENTIFIER, REMOTE, LOCAL and CHECKSUM.
 * NetUtilCallbacks is the interface the asynchronous tasks report to.
 */
package com.mivedex.androidcommonlibrary.net;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.mivedex.androidcommonlibrary.AndroidUtil;
import com.mivedex.androidcommonlibrary.io.StreamUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.http.NameValuePair;

public class NetUtil {
    public static final String TAG = "NetUtil";
    // timeout in milliseconds
    public static final long CONNECT_TIMEOUT = 15000;
    public static final long READ_TIMEOUT = 10000;
    /**
     * Placed in the response code before a request, as the value callbacks see when no status was
     * read.
     */
    public static final int RESPONSE_CODE_ERROR = 7802;

    public static boolean isNetworkAvailable(Context context) {
        boolean networkAvailable;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        networkAvailable = networkInfo != null && networkInfo.isConnected();
        return networkAvailable;
    }

    public static boolean isWifiAvailable(Context context) {
        boolean wifiAvailable = false;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // A network id of -1 means the device is not associated with a network, even when
                // Wi-Fi is on.
                if (wifiInfo.getSSID() == null || wifiInfo.getNetworkId() == -1) {
                    wifiAvailable = false;
                } else {
                    wifiAvailable = true;
                }
            }
        }
        return wifiAvailable;
    }

    public static String convertIntIPToStringIP(int pIp) {
        return (pIp & 0xFF) + "." + ((pIp >> 8) & 0xFF) + "." + ((pIp >> 16) & 0xFF) + "." + (pIp >> 24 & 0xFF);
    }

    public static GregorianCalendar getLastModified(String httpUrl) {
        // setFollowRedirects is static, so it changes the redirect default for every
        // HttpURLConnection in the process.
        HttpURLConnection.setFollowRedirects(true);
        HttpURLConnection con = null;
        GregorianCalendar result = null;
        try {
            con = (HttpURLConnection) new URL(httpUrl).openConnection();
            long lastModified = con.getLastModified();
            // getLastModified returns 0 when the header is missing or unreadable, and the method
            // then returns null.
            if (lastModified != 0) {
                result = new GregorianCalendar();
                result.setTimeInMillis(lastModified);
            }
        } catch (Exception e) {
            AndroidUtil.logException(e);
        }
        return result;
    }

    /**
     * Returns the running task so the caller can cancel it; a cancelled task reports a null body.
     */
    public static AsyncTask doGet(NetUtilCallbacks netUtilCallbacks, int requestCode, String url, List<? extends NameValuePair> headers, List<? extends NameValuePair> parameters) {
        return new DoGetTask(netUtilCallbacks, requestCode, url, headers, parameters).execute();
    }

    /**
     * Builds the query exactly as DoGetTask does and blocks the calling thread. It returns the
     * body for any status that yields an input stream, and null on any exception.
     */
    public static String doGetSync(String url, List<? extends NameValuePair> headers, List<? extends NameValuePair> parameters) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            if (parameters != null) {
                if (!url.contains("?")) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                for (NameValuePair queryParameter : parameters) {
                    sb.append(queryParameter.getName() + "=" + URLEncoder.encode(queryParameter.getValue(), "UTF-8") + "&");
                }
            }

            URL urlConn = new URL(sb.toString());
            conn = (HttpURLConnection) urlConn.openConnection();
            // Starts the query
            conn.setConnectTimeout((int) CONNECT_TIMEOUT);
            conn.setReadTimeout((int) READ_TIMEOUT);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // add headers if not null
            if (headers != null) {
                for (NameValuePair header : headers) {
                    conn.addRequestProperty(header.getName(), header.getValue());
                }
            }
            conn.connect();
            is = conn.getInputStream();
            // The return sits inside try, so the finally block still closes the stream and
            // disconnects first.
            return StreamUtil.streamToString(is);
        } catch (Exception e) {
            AndroidUtil.logException(e);
        } finally {
            // close the stream
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    AndroidUtil.logException(e);
                }
            }
            // disconnect the connection
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    public static void doPost(NetUtilCallbacks netUtilCallbacks, int requestCode, String url, List<? extends NameValuePair> headers, List<? extends NameValuePair> parameters, String body) {
        new DoPostTask(netUtilCallbacks, requestCode, url, headers, parameters, body).execute();
    }

    public static void doDownload(DownloadTask.Callbacks callbacks, int requestCode, String urlString, String filePath) {
        new DownloadTask(callbacks, requestCode, urlString, filePath).execute();
    }

    public static void stopDownloadService(Context pContext) {
        // Matched by the fixed action plus the caller's package as a category.
        Intent intent = new Intent("com.mivedex.androidcommonlibrary.net.DownloadService");
        intent.addCategory(pContext.getPackageName());
        pContext.stopService(intent);
    }

    /**
     * Sends a request with the DUMMY flag and DUMMY_DATA in place of a remote URL and local path.
     */
    public static void doDownloadServiceDummy(Context pContext, int pRequestCode, String pRequestCodeString, String pDummyData) {
        Intent intent = new Intent("com.mivedex.androidcommonlibrary.net.DownloadService");
        intent.addCategory(pContext.getPackageName());
        intent.putExtra("IDENTIFIER", pRequestCode);
        intent.putExtra("IDENTIFIER_STRING", pRequestCodeString);
        intent.putExtra("DUMMY_DATA", pDummyData);
        intent.putExtra("DUMMY", true);
        pContext.startService(intent);
    }

    public static void doDownloadService(Context pContext, int pRequestCode, String pRequestCodeString, String pUrl, String pFilePath, String pCheckSum) {
        Intent intent = new Intent("com.mivedex.androidcommonlibrary.net.DownloadService");
        intent.addCategory(pContext.getPackageName());
        intent.putExtra("IDENTIFIER", pRequestCode);
        intent.putExtra("IDENTIFIER_STRING", pRequestCodeString);
        intent.putExtra("REMOTE", pUrl);
        intent.putExtra("LOCAL", pFilePath);
        intent.putExtra("CHECKSUM", pCheckSum);
        pContext.startService(intent);
    }

    /**
     * The lists are read by the same index as pUrlList, so pFilePathList and any non-null optional
     * list need at least as many items. Each item starts its own service request, all with the
     * same pRequestCode.
     */
    public static void doMultiDownloadService(Context pContext, int pRequestCode, List<String> pRequestCodeStringList, List<String> pUrlList, List<String> pFilePathList, List<String> pCheckSumList) {

        for (int i = 0; i < pUrlList.size(); i++) {
            Intent intent = new Intent("com.mivedex.androidcommonlibrary.net.DownloadService");
            intent.addCategory(pContext.getPackageName());
            intent.putExtra("IDENTIFIER", pRequestCode);
            if (pRequestCodeStringList != null) {
                intent.putExtra("IDENTIFIER_STRING", pRequestCodeStringList.get(i));
            }
            intent.putExtra("REMOTE", pUrlList.get(i));
            intent.putExtra("LOCAL", pFilePathList.get(i));
            if (pCheckSumList != null) {
                intent.putExtra("CHECKSUM", pCheckSumList.get(i));
            }
            pContext.startService(intent);
        }
    }

    public static Bitmap getBitmap(String pUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(pUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the data is not a decodable image, and any exception
            // also leaves bitmap null.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
        } catch (Exception e) {
            AndroidUtil.logException(e);
        }
        return bitmap;
    }

    /**
     * Results arrive with the request code given when the request started, so one implementer can
     * handle several requests.
     */
    public interface NetUtilCallbacks {
        public void doneNetRequest(int requestCode, int responseCode, String responseBody);

        public void progressNetRequest(int requestCode, int max, int progress);
    }
}
