/*
 * Runs one HTTP GET on an AsyncTask background thread and hands the status code and body to a
 * NetUtil.NetUtilCallbacks on completion. doInBackground stores its results in fields and returns
 * null. The callback hooks read those fields, which are set before the hooks run.
 */
package com.mivedex.androidcommonlibrary.net;

import android.os.AsyncTask;

import com.mivedex.androidcommonlibrary.io.StreamUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class DoGetTask extends AsyncTask<Void, Void, String> {
    public static final String TAG = "DoGetTask";

    private NetUtil.NetUtilCallbacks mNetUtilCallbacks;
    private int mRequestCode;
    private String mUrl;
    private List<? extends NameValuePair> mHeaders;
    private List<? extends NameValuePair> mParameters;
    private int mResponseCode;
    private String mResponseBody;

    public DoGetTask(NetUtil.NetUtilCallbacks netUtilCallbacks, int requestCode, String url, List<? extends NameValuePair> headers, List<? extends NameValuePair> parameters) {
        mNetUtilCallbacks = netUtilCallbacks;
        mRequestCode = requestCode;
        mUrl = url;
        mHeaders = headers;
        mParameters = parameters;
        // The sentinel stays in place if the request fails before a status line is read.
        mResponseCode = NetUtil.RESPONSE_CODE_ERROR;
        mResponseBody = null;
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(mUrl);
            if (mParameters != null) {
                if (!mUrl.contains("?")) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                for (NameValuePair queryParameter : mParameters) {
                    sb.append(queryParameter.getName() + "=" + URLEncoder.encode(queryParameter.getValue(), "UTF-8") + "&");
                }
            }

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();

            // Starts the query
            conn.setConnectTimeout((int) NetUtil.CONNECT_TIMEOUT);
            conn.setReadTimeout((int) NetUtil.READ_TIMEOUT);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // add headers if not null
            if (mHeaders != null) {
                for (NameValuePair header : mHeaders) {
                    conn.addRequestProperty(header.getName(), header.getValue());
                }
            }
            conn.connect();
            // The status is read before the body, so if getInputStream throws, as
            // HttpURLConnection does for 4xx responses, the code is kept and the body stays null.
            mResponseCode = conn.getResponseCode();

            is = conn.getInputStream();
            mResponseBody = StreamUtil.streamToString(is);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // one for closing the stream
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // a second for disconnecting the connection
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // The result argument is always null here; the data comes from the fields.
        mNetUtilCallbacks.doneNetRequest(mRequestCode, mResponseCode, mResponseBody);
    }

    @Override
    protected void onCancelled(String result) {
        // On cancellation the body is always null, but any status already read is passed on.
        mNetUtilCallbacks.doneNetRequest(mRequestCode, mResponseCode, null);
    }
}
