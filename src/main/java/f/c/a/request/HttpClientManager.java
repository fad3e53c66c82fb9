/*
 * Process-wide singleton that sends HttpRequest objects through OkHttp asynchronously and reports
 * each outcome as an EventBus event. initClients must run before enqueueRequest, because the retry
 * and non-retry clients stay null until then. For each request, enqueueRequest wraps it with a
 * Gson built from the request's adapters, derives a client with the request's timeouts, and lets
 * buildRequest turn the request into an OkHttp Request. ResponseCallback parses the reply into the
 * request's response class with that same Gson. postEvent then sends either the response's
 * returned event or the request's failed event.
 */
package f.c.a.request;

import com.lanmefen.androidbaselibrary.json.SuperGsonEnumTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.imageload.fragment.DebugLog;
import f.c.a.typeadapter.GsonTypeAdapter;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("rawtypes")
public class HttpClientManager {

    /**
     * All three clients are null until initClients runs, and each call to it replaces all three.
     */
    public OkHttpClient nonRetryClient;
    public OkHttpClient retryClient;
    public OkHttpClient singleThreadClient;

    /**
     * Content type for POST bodies serialized from getBody.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Holder idiom: the JVM creates instance when InstanceHolder is first used, giving one
     * instance without explicit locking.
     */
    public static class InstanceHolder {
        public static final HttpClientManager instance = new HttpClientManager();

        public static HttpClientManager getInstance() {
            return instance;
        }
    }

    public static HttpClientManager getInstance() {
        return HttpClientManager.InstanceHolder.getInstance();
    }

    public void initClients(boolean isForceTls) {
        //create client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The base builder disables connection-failure retry, so nonRetryClient never retries and
        // retryClient differs only by turning it back on.
        builder.retryOnConnectionFailure(false);

        if(isForceTls) {
            configureTrustAllSsl(builder);
        }

        nonRetryClient = builder.build();
        // Built from nonRetryClient's builder, so it shares its settings and SSL setup and differs
        // only in the flag passed to retryOnConnectionFailure().
        retryClient = nonRetryClient.newBuilder().retryOnConnectionFailure(true).build();

        //create single thread client
        builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(false);

        if(isForceTls) {
            configureTrustAllSsl(builder);
        }

        // A fresh Builder gets its own Dispatcher, so the one-request limit below applies only to
        // this client; retryClient shares nonRetryClient's dispatcher because it comes from
        // newBuilder().
        singleThreadClient = builder.build();
        // dispatcher of this client limited to 1
        singleThreadClient.dispatcher().setMaxRequests(1);
        singleThreadClient.newBuilder().retryOnConnectionFailure(true).build();
    }

    /**
     * Installs a TLS socket factory backed by the platform's default X509 trust manager; if none
     * is found or any step throws, the builder is left unchanged and the exception is only
     * printed.
     */
    public final void configureTrustAllSsl(OkHttpClient.Builder builder) {

        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            tmf.init((KeyStore) null);

            X509TrustManager tm = null;
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    tm = (X509TrustManager) trustManager;
                    break;
                }
            }

            if (tm == null) {
                return;
            }

            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{tm}, new SecureRandom());

            // OkHttp needs the trust manager alongside the socket factory, so the same tm used to
            // init the context is passed again.
            builder.sslSocketFactory(sc.getSocketFactory(), tm);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When the system property usatvguide.server (e.g. "http://localhost:8089") is set, the
     * scheme, host and port of url are replaced by it; path and query are kept. Otherwise url is
     * returned unchanged.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty("usatvguide.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        // The pattern matches the scheme and authority up to the first slash, '?' or '#'. A url
        // without a scheme does not match and comes back unchanged. Trailing slashes are stripped
        // from server so the kept path's leading slash is not doubled, and quoteReplacement keeps
        // any '$' or '\' in server literal.
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(server.replaceAll("/+$", "")));
    }

    /**
     * Example: params {q="a b"} give baseUrl + "?q=a+b", since URLEncoder encodes a space as '+'.
     */
    public final String buildUrl(String baseUrl, Map<String, String> params) {
        return baseUrl + encodeQuery(params);
    }

    /**
     * Null or empty params give an empty string. Pair order follows the map's iteration order. If
     * encoding throws, the pairs appended before the failure are still returned.
     */
    public final String encodeQuery(Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();

        if(params != null && !params.isEmpty()) {
            try {
                boolean first = true;
                for (Map.Entry<String, String> param : params.entrySet()) {
                    stringBuilder.append(first ? "?" : "&");
                    stringBuilder.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                    stringBuilder.append("=");
                    stringBuilder.append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    first = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns as soon as the call is queued; the outcome arrives later through ResponseCallback on
     * an OkHttp thread.
     */
    public void enqueueRequest(final HttpRequest request) {
        final RequestWrapper wrapper = new RequestWrapper(request);

        OkHttpClient.Builder clientBuilder;

        //Init client.
        if(request.isRetryable()) {
            // newBuilder() keeps the base client's connection pool and dispatcher, so per-request
            // timeouts do not create new pools.
            clientBuilder = retryClient.newBuilder();
        }
        else {
            clientBuilder = nonRetryClient.newBuilder();
        }

        //Set request specific to new client object.
        clientBuilder
                .connectTimeout(request.getTimeOut(), TimeUnit.SECONDS)
                .readTimeout(request.getTimeOut(), TimeUnit.SECONDS)
                .writeTimeout(request.getTimeOut(), TimeUnit.SECONDS);

        // buildRequest runs on the caller's thread, so an exception there (for example a URL that
        // Request.Builder.url rejects) reaches the caller and no event is posted.
        Call call = clientBuilder.build().newCall(buildRequest(wrapper));
        call.enqueue(new ResponseCallback(wrapper));
    }

    public final Request buildRequest(RequestWrapper wrapper) {
        String clsName = wrapper.request.getClass().getSimpleName();
        Request.Builder request = new Request.Builder();

        HttpRequest.HttpMethod method = wrapper.request.getMethod();

        // For GET the params become the query string; for POST they are left off the URL and can
        // only go into a form body. resolveUrl runs after the query is appended, so the query is
        // kept.
        String url = resolveUrl((method == HttpRequest.HttpMethod.Post) ? wrapper.request.getUrl() : buildUrl(wrapper.request.getUrl(), wrapper.request.getParamsMap()));

        request.url(url);
        DebugLog.logDebug(clsName, "Url:<" + wrapper.request.getTimeOut() + ">" + url);

        Map<String, String> headers = wrapper.request.getHeadersMap();

        if(headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value with the same name.
                request.header(header.getKey(), header.getValue());
            }

            DebugLog.logDebug(clsName, "Headers:" + wrapper.gson.toJson(headers));
        }

        // A non-null JSON body wins over params. With neither a body nor any params, post() is
        // never called and the builder keeps its default GET method.
        if(method == HttpRequest.HttpMethod.Post) {
            Object body = wrapper.request.getBody();

            if(body != null) {
                // Serialized with the wrapper's Gson, so the request's own type adapters apply to
                // the body.
                String jsonData = wrapper.gson.toJson(body);

                request.post(RequestBody.create(jsonMediaType, jsonData));
                DebugLog.logDebug(clsName, "Body:" + jsonData);
            } else {

                Map<String, String> paramsMap = wrapper.request.getParamsMap();

                if(paramsMap != null && !paramsMap.isEmpty()) {
                    FormBody.Builder builder = new FormBody.Builder();

                    for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                        builder.add(param.getKey(), param.getValue());
                    }

                    request.post(builder.build());

                    DebugLog.logDebug(clsName, "Form Body:" + wrapper.gson.toJson(paramsMap));
                }
            }
        }

        // The request tag, which defaults to the request class's name, is attached so the call's
        // Request can be identified by it.
        request.tag(wrapper.request.getRequestTag());
        return request.build();
    }

    /**
     * Pairs a request with a Gson built once from that request's adapters; the same Gson
     * serializes the body and parses the reply.
     */
    public class RequestWrapper {
        public HttpRequest request;
        public Gson gson;

        public RequestWrapper(HttpRequest request) {
            this.request = request;

            GsonBuilder gsonBuilder = new GsonBuilder();
            List<GsonTypeAdapter> adapters = request.getGsonTypeAdapterList();

            if(adapters != null) {
                for(GsonTypeAdapter adapter : adapters) {
                    // Each adapter is registered for the class its getType returns.
                    gsonBuilder = gsonBuilder.registerTypeAdapter(adapter.getType(), adapter);
                }
            }

            gsonBuilder = gsonBuilder.registerTypeAdapterFactory(SuperGsonEnumTypeAdapter.FACTORY);
            gson = gsonBuilder.create();
        }
    }

    /**
     * Its methods run on OkHttp's callback thread, which is also the posting thread EventBus sees.
     */
    public class ResponseCallback implements Callback {

        public RequestWrapper requestWrapper;

        public ResponseCallback(RequestWrapper requestWrapper) {
            this.requestWrapper = requestWrapper;
        }

        @Override
        public void onFailure(Call call, IOException e) {

            // A cancelled call only logs and posts nothing; any other I/O failure posts the
            // request's failed event.
            if(!call.isCanceled()) {
                e.printStackTrace();
                postEvent(null, requestWrapper.request);
            }
            else {
                DebugLog.logInfo(requestWrapper.request.getClass().getSimpleName(), "Cancelled");
            }
        }

        /**
         * Except on cancellation, every path posts exactly one event. The body is closed on every
         * path.
         */
        @Override
        public void onResponse(Call call, Response response) {
            String clsName = requestWrapper.request.getClass().getSimpleName();

            // OkHttp counts only codes 200 to 299 as successful; every other code closes the
            // response and posts the failed event.
            if(response.isSuccessful()) {
                try(ResponseBody body = response.body()) {
                    if(body != null) {
                        String responseBodyStr = body.string();
                        String wrapper = requestWrapper.request.getResponseWrapString();

                        if (wrapper != null) {
                            // The raw body is the single format argument. For example, a wrap
                            // string of {"data":%s} turns a body of [1,2] into {"data":[1,2]}; any
                            // other '%' in the wrap string must be written as %%.
                            responseBodyStr = String.format(wrapper, responseBodyStr);
                        }

                        DebugLog.logDebug(clsName, "Response:<" + response.code() + ">" + responseBodyStr);

                        Class<? extends HttpResponse> responseClass = requestWrapper.request.getResponseClass();

                        if (responseClass != null) {
                            // Gson returns null for an empty body, which postEvent treats as a
                            // failure; malformed JSON throws and is caught below.
                            HttpResponse requestResponse = requestWrapper.gson.fromJson(responseBodyStr, responseClass);
                            postEvent(requestResponse, requestWrapper.request);
                        } else {
                            // Without a response class, even a 2xx reply is reported through the
                            // failed event.
                            postEvent(null, requestWrapper.request);
                        }
                    }
                    else {
                        DebugLog.logWarning(clsName, "Response:<" + response.code() + ">null");
                        postEvent(null, requestWrapper.request);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logWarning(clsName, "Response:<" + response.code() + ">");
                    postEvent(null, requestWrapper.request);
                }
            }
            else {
                response.close();
                DebugLog.logWarning(clsName, "Response:<" + response.code() + ">");
                postEvent(null, requestWrapper.request);
            }
        }

        /**
         * A null response posts request.getFailedEvent(); otherwise the response builds the event
         * from the request.
         */
        public final void postEvent(HttpResponse response, HttpRequest request) {

            if(response != null) {
                EventBus.getDefault().post(response.getReturnedEvent(request));
            }
            else {
                EventBus.getDefault().post(request.getFailedEvent());
            }
        }
    }
}
