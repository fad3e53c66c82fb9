/*
 * Abstract description of one HTTP call that subclasses fill in: URL parts, method, headers,
 * params, body, timeout, retry flag, response class and failure event. HttpClientManager reads
 * these to build, send and parse the call. Each instance gets a tag, which by default is its class
 * name, and an id, which by default is a random UUID.
 */
package f.c.a.request;

import app.model.pair.HttpEvent;
import f.c.a.typeadapter.GsonTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class HttpRequest implements Serializable {

    public enum HttpMethod {
        Get,
        Post
    }

    private String requestTag;
    private String requestId;

    public HttpRequest() {
        this.requestTag = this.getClass().getName();
        this.requestId = UUID.randomUUID().toString();
    }

    public HttpRequest(String requestTag) {
        this.requestTag = requestTag;
        this.requestId = UUID.randomUUID().toString();
    }

    public HttpRequest(String requestTag, String requestId) {
        this.requestTag = requestTag;
        this.requestId = requestId;
    }

    /**
     * Converts any headers object to a string map through a JSON round trip, so its fields become
     * keys. Null fields are dropped, and a number field such as count = 3 becomes "3".
     */
    public final Map<String, String> getHeadersMap() {
        Object headers = getHeaders();

        if(headers != null) {
            Gson fGson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            return fGson.fromJson(fGson.toJson(headers), type);
        }

        return null;
    }

    /**
     * Same JSON round trip as getHeadersMap, applied to getParams.
     */
    public final Map<String, String> getParamsMap() {
        Object paramsObj = getParams();

        if(paramsObj != null) {
            Gson fGson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {}.getType();
            return fGson.fromJson(fGson.toJson(paramsObj), type);
        }

        return null;
    }

    public abstract String getEndPoint();

    public abstract String getPaths();

    /**
     * In seconds; HttpClientManager applies it separately to connect, read and write.
     */
    public int getTimeOut() {
        return 30;
    }

    public abstract boolean isRetryable();

    public abstract HttpMethod getMethod();

    public abstract List<GsonTypeAdapter> getGsonTypeAdapterList();

    public abstract Object getHeaders();

    public abstract Object getParams();

    /**
     * Null leaves the response body as received; otherwise it must be a format string with one %s,
     * into which the body is inserted before parsing.
     */
    public String getResponseWrapString() {
        return null;
    }

    public abstract Object getBody();

    public abstract void setAuthorization(String authorization);

    public abstract <T extends HttpResponse> Class<T> getResponseClass();

    public abstract Set<Integer> getExtraHandlingCodes();

    public abstract HttpEvent getFailedEvent();

    public final String getRequestTag() {
        return requestTag;
    }

    public abstract String getHost();

    /**
     * A null endpoint or null paths are dropped, and no separators are added. For example, host
     * "h", endpoint "/api" and paths "/list" give "h/api/list".
     */
    public final String getUrl() {
        String ep = getEndPoint();
        String paths = getPaths();
        return getHost() + (ep != null ? ep : "") + (paths != null ? paths : "");
    }

    public final String getRequestId() {
        return requestId;
    }
}
