/*
 * Sends HTTP requests and reports the status code and body text, downloads images and files, and
 * reads device connectivity state. Each of the four request methods builds its own
 * CustomDefaultHttpClient, adds caller headers, executes the request, copies the status code and
 * body into a NetResponse, and shuts the client down, so no connection or cookie state is shared
 * between calls. The client asks servers for gzip, and its response interceptor wraps gzip-encoded
 * bodies in GzipDecompressingEntity so the readers always see decompressed bytes. The bitmap,
 * download and connectivity helpers use HttpURLConnection or Android system services.
 */
package com.mivedex.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HttpContext;

public class NetUtil {

	/**
	 * Result holder: code is the HTTP status, or 0 when an exception is thrown before the status
	 * is read; content is the body with line breaks removed, or null when there is no entity or
	 * the request failed.
	 */
	public static class NetResponse {
		public int code;
		public String content;
	}
	
	/**
	 * Failures are logged, not thrown; defaultExceptionCode is used only when the response has no
	 * status line. A null charsetName reads the body in the platform default charset.
	 */
	public static NetResponse doHttpGet(String urlString, HashMap<String, String> headers, ArrayList<BasicNameValuePair> queries, String charsetName, int defaultExceptionCode) {
		NetResponse rNetResponse = new NetResponse();
		CustomDefaultHttpClient httpclient = new CustomDefaultHttpClient();
		try {

			StringBuilder sb = new StringBuilder();
			sb.append(urlString);
			// Only values are URL-encoded, names are appended as given. Every pair is followed by
			// '&', and a non-null empty list still adds '?', so queries a=1 and b=x y give
			// "url?a=1&b=x+y&".
			if (queries != null) {
				sb.append("?");
				for (BasicNameValuePair pair : queries) {
					sb.append(pair.getName() + "=" + URLEncoder.encode(pair.getValue(), "UTF-8") + "&");
				}
			}

			HttpGet httpGet = new HttpGet(sb.toString());
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					httpGet.addHeader(entry.getKey(), entry.getValue());
				}
			}

			// execute get
			HttpResponse response = httpclient.execute(httpGet);

			// store
			StatusLine tStatusLine = response.getStatusLine();
			if (tStatusLine != null) {
				rNetResponse.code = tStatusLine.getStatusCode();
			} else {
				rNetResponse.code = defaultExceptionCode;
			}

			HttpEntity tHttpEntity = response.getEntity();
			if (tHttpEntity != null) {
				StringBuilder tStringBuilder = new StringBuilder();
				BufferedReader tBufferedReader;
				if (charsetName != null) {
					tBufferedReader = new BufferedReader(new InputStreamReader(tHttpEntity.getContent(), charsetName));
				} else {
					tBufferedReader = new BufferedReader(new InputStreamReader(tHttpEntity.getContent()));
				}
				String line = null;
				// readLine strips line terminators, so a body of "a\nb" is stored as "ab".
				while ((line = tBufferedReader.readLine()) != null) {
					tStringBuilder.append(line);
				}
				rNetResponse.content = tStringBuilder.toString();
			} else {
				rNetResponse.content = null;
			}

		} catch (Exception e) {
			AndroidUtil.logException(e);
		}
		// Runs after both success and a caught exception, releasing the per-call client's
		// connections.
		httpclient.getConnectionManager().shutdown();
		return rNetResponse;
	}

	/**
	 * Sends postString as a UTF-8 body; a null postString sends the POST with no entity. The
	 * response body is decoded in the platform default charset, unlike doHttpGet.
	 */
	public static NetResponse doHttpPost(String urlString, HashMap<String, String> headers, String postString, int defaultExceptionCode) {
		NetResponse rNetResponse = new NetResponse();
		CustomDefaultHttpClient httpclient = new CustomDefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(urlString);
			if (postString != null) {
				httpPost.setEntity(new StringEntity(postString, "UTF-8"));
			}
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					httpPost.addHeader(entry.getKey(), entry.getValue());
				}
			}
			HttpResponse response = httpclient.execute(httpPost);

			// store
			StatusLine tStatusLine = response.getStatusLine();
			if (tStatusLine != null) {
				rNetResponse.code = tStatusLine.getStatusCode();
			} else {
				rNetResponse.code = defaultExceptionCode;
			}

			HttpEntity tHttpEntity = response.getEntity();
			if (tHttpEntity != null) {
				StringBuilder tStringBuilder = new StringBuilder();
				BufferedReader tBufferedReader = new BufferedReader(new InputStreamReader(tHttpEntity.getContent()));
				String line = null;
				while ((line = tBufferedReader.readLine()) != null) {
					tStringBuilder.append(line);
				}
				rNetResponse.content = tStringBuilder.toString();
			} else {
				rNetResponse.content = null;
			}

		} catch (Exception e) {
			AndroidUtil.logException(e);
		}
		httpclient.getConnectionManager().shutdown();
		return rNetResponse;
	}

	/**
	 * Streams postFile as the body with the given content type; a null file sends no entity.
	 * Result and error handling match the other request methods.
	 */
	public static NetResponse doHttpPost(String urlString, HashMap<String, String> headers, File postFile, String contentType, int defaultExceptionCode) {
		NetResponse rNetResponse = new NetResponse();
		CustomDefaultHttpClient httpclient = new CustomDefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(urlString);
			if (postFile != null) {
				httpPost.setEntity(new FileEntity(postFile, contentType));
			}
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					httpPost.addHeader(entry.getKey(), entry.getValue());
				}
			}
			HttpResponse response = httpclient.execute(httpPost);

			// store
			StatusLine tStatusLine = response.getStatusLine();
			if (tStatusLine != null) {
				rNetResponse.code = tStatusLine.getStatusCode();
			} else {
				rNetResponse.code = defaultExceptionCode;
			}

			HttpEntity tHttpEntity = response.getEntity();
			if (tHttpEntity != null) {
				StringBuilder tStringBuilder = new StringBuilder();
				BufferedReader tBufferedReader = new BufferedReader(new InputStreamReader(tHttpEntity.getContent()));
				String line = null;
				while ((line = tBufferedReader.readLine()) != null) {
					tStringBuilder.append(line);
				}
				rNetResponse.content = tStringBuilder.toString();
			} else {
				rNetResponse.content = null;
			}

		} catch (Exception e) {
			AndroidUtil.logException(e);
		}
		httpclient.getConnectionManager().shutdown();
		return rNetResponse;
	}

	/**
	 * Sends the parameters as a UTF-8 form-encoded body; null parameters send no entity.
	 */
	public static NetResponse doHttpPost(String urlString, HashMap<String, String> headers, ArrayList<BasicNameValuePair> parameters, int defaultExceptionCode) {
		NetResponse rNetResponse = new NetResponse();
		CustomDefaultHttpClient httpclient = new CustomDefaultHttpClient();
		try {

			HttpPost httpPost = new HttpPost(urlString);
			if (parameters != null) {
				httpPost.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			}
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					httpPost.addHeader(entry.getKey(), entry.getValue());
				}
			}
			HttpResponse response = httpclient.execute(httpPost);

			// store
			StatusLine tStatusLine = response.getStatusLine();
			if (tStatusLine != null) {
				rNetResponse.code = tStatusLine.getStatusCode();
			} else {
				rNetResponse.code = defaultExceptionCode;
			}

			HttpEntity tHttpEntity = response.getEntity();
			if (tHttpEntity != null) {
				StringBuilder tStringBuilder = new StringBuilder();
				BufferedReader tBufferedReader = new BufferedReader(new InputStreamReader(tHttpEntity.getContent()));
				String line = null;
				while ((line = tBufferedReader.readLine()) != null) {
					tStringBuilder.append(line);
				}
				rNetResponse.content = tStringBuilder.toString();
			} else {
				rNetResponse.content = null;
			}

		} catch (Exception e) {
			AndroidUtil.logException(e);
		}
		httpclient.getConnectionManager().shutdown();
		return rNetResponse;
	}

	/**
	 * A DefaultHttpClient with browser-compatible cookie handling, 20-second connect and read
	 * timeouts, and transparent gzip handling on both request and response.
	 */
	public static class CustomDefaultHttpClient extends DefaultHttpClient {

		public static final int CONNECTION_TIMEOUT = 20000;
		public static final int SO_TIMEOUT = 20000;

		public CustomDefaultHttpClient() {
			super();
			getParams().setParameter(ClientPNames.COOKIE_POLICY, CookiePolicy.BROWSER_COMPATIBILITY);
			getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, CONNECTION_TIMEOUT);
			getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, SO_TIMEOUT);
			addRequestInterceptor(new HttpRequestInterceptor() {
				public void process(final HttpRequest request, final HttpContext context) {
					// A caller-supplied Accept-Encoding header is left untouched, so the client
					// only decompresses what the response declares as gzip.
					if (!request.containsHeader(HEADER_ACCEPT_ENCODING)) {
						request.addHeader(HEADER_ACCEPT_ENCODING, ENCODING_GZIP);
					}
				}
			});
			addResponseInterceptor(new HttpResponseInterceptor() {
				public void process(final HttpResponse response, final HttpContext context) {
					final HttpEntity entity = response.getEntity();
					if (entity == null) {
						return;
					}
					final Header encoding = entity.getContentEncoding();
					if (encoding != null) {
						// The Content-Encoding header may list several codings; finding gzip in
						// any element replaces the entity once and stops.
						for (HeaderElement element : encoding.getElements()) {
							if (element.getName().equalsIgnoreCase(ENCODING_GZIP)) {
								response.setEntity(new GzipDecompressingEntity(response.getEntity()));
								return;
							}
						}
					}
				}
			});
		}

		private static final String ENCODING_GZIP = "gzip";

		private static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";

	}

	/**
	 * Wraps a gzip-encoded entity so reads return decompressed bytes.
	 */
	public static class GzipDecompressingEntity extends DecompressingEntity {
		public GzipDecompressingEntity(final HttpEntity entity) {
			super(entity);
		}

		@Override
		InputStream getDecompressingInputStream(final InputStream wrapped) throws IOException {
			return new GZIPInputStream(wrapped);
		}

		/**
		 * Reports no content encoding so later code does not treat the already-decompressed stream
		 * as gzip again.
		 */
		@Override
		public Header getContentEncoding() {
			return null;
		}

		/**
		 * The decompressed size is unknown in advance, so -1 is returned instead of the compressed
		 * length.
		 */
		@Override
		public long getContentLength() {
			return -1;
		}
	}

	/**
	 * Base for entities that decode a wrapped entity's stream; subclasses supply the decoding
	 * stream.
	 */
	abstract static class DecompressingEntity extends HttpEntityWrapper {
		abstract InputStream getDecompressingInputStream(InputStream wrapped) throws IOException;

		private static final int BUFFER_SIZE = 2048;

		private InputStream content;

		public DecompressingEntity(final HttpEntity wrapped) {
			super(wrapped);
		}

		@Override
		public InputStream getContent() throws IOException {
			// A streaming entity's content can be read only once, so its decoding stream is cached
			// and returned on every call; repeatable entities get a fresh decoding stream each
			// time.
			if (wrappedEntity.isStreaming()) {
				if (content == null) {
					content = getDecompressingInputStream(wrappedEntity.getContent());
				}
				return content;
			} else {
				return getDecompressingInputStream(wrappedEntity.getContent());
			}
		}

		@Override
		public void writeTo(final OutputStream outstream) throws IOException {
			if (outstream == null) {
				throw new IllegalArgumentException("Output stream may not be null");
			}

			InputStream instream = getContent();
			try {
				int l;
				byte[] buffer = new byte[BUFFER_SIZE];
				while ((l = instream.read(buffer)) != -1) {
					outstream.write(buffer, 0, l);
				}
			} finally {
				instream.close();
			}
		}

	}

	/**
	 * Returns null if the connection or stream fails; BitmapFactory.decodeStream also yields null
	 * when the bytes are not a decodable image.
	 */
	public static Bitmap getBitmap(String pictureUrl) {
		Bitmap bitmap = null;
		try {
			URL myFileUrl = new URL(pictureUrl);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
		} catch (Exception e) {
			AndroidUtil.logException(e);
		}
		return bitmap;

	}

	/**
	 * Returns true only after the whole body has been written and both streams closed; any
	 * exception is logged and gives false.
	 */
	public static boolean download(String sourceURL, String targetPath, String targetFileName) {
		boolean result = false;
		try {
			URL fileUrl = new URL(sourceURL);
			HttpURLConnection httpURLConnection = (HttpURLConnection) fileUrl.openConnection();
			httpURLConnection.setDoInput(true);
			httpURLConnection.connect();
			InputStream inputStream = httpURLConnection.getInputStream();

			// mkdirs creates any missing parent directories and returns quietly when they exist;
			// the FileOutputStream then truncates an existing file of the same name.
			File file = new File(targetPath);
			file.mkdirs();
			file = new File(targetPath, targetFileName);
			file.createNewFile();

			FileOutputStream fileOutputStream = new FileOutputStream(file);
			byte[] buffer = new byte[1024 * 64];
			int length;
			// The 64 KiB buffer is filled repeatedly until read reports end of stream.
			while ((length = inputStream.read(buffer)) > 0) {
				fileOutputStream.write(buffer, 0, length);
			}
			fileOutputStream.close();

			inputStream.close();
			httpURLConnection.disconnect();
			result = true;
		} catch (Exception e) {
			AndroidUtil.logException(e);
		}
		return result;
	}

	/**
	 * True only when there is an active network and its state is CONNECTED; a null active network
	 * gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean isNetworkAvailable = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
				isNetworkAvailable = true;
			} else {
				isNetworkAvailable = false;
			}
		}
		return isNetworkAvailable;
	}

	public static boolean isWifiAvailable(Context context) {
		boolean isWifiAvailable = false;
		WifiManager tWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// A network id of -1 means the Wi-Fi interface is not associated with any configured
		// network.
		if (tWifiManager.isWifiEnabled()) {
			WifiInfo tWifiInfo = tWifiManager.getConnectionInfo();
			if (tWifiInfo != null) {
				// True whenever Wi-Fi is on and associated with a network with a non-null SSID.
				if (tWifiInfo.getSSID() != null && tWifiInfo.getNetworkId() != -1) {
					isWifiAvailable = true;
				} else {
					isWifiAvailable = false;
				}
			}
		}
		return isWifiAvailable;
	}

	public static String convertIntIPToStringIP(int intIP) {
		return (intIP & 0xFF) + "." + ((intIP >> 8) & 0xFF) + "." + ((intIP >> 16) & 0xFF) + "." + (intIP >> 24 & 0xFF);
	}
}
