/*
 * Requests a provider's stylesheet file, which arrives as plain text rather than JSON. create
 * records the provider id, and getPaths turns it into a file name under the /sprites/ endpoint.
 * getResponseWrapString lets the raw text be parsed into ResponseGetProviderCSS. Failure and
 * success both produce a GetProviderCssEvent, with a null response on failure.
 */
package com.mivedex.usatvguide.model.exchange;

import com.google.gson.annotations.SerializedName;

import lib.app.core.event.GetProviderCssEvent;
import app.model.pair.HttpEvent;
import f.c.a.request.HttpResponse;

import java.io.Serializable;
import java.util.Set;

public class RequestGetProviderCSS extends RequestApp implements Serializable {

    @SerializedName("RequestBody")
    public RequestBody requestBody;

    @SerializedName("RequestHeaders")
    public RequestHeaders requestHeaders;

    @SerializedName("RequestParams")
    public RequestParams requestParams;

    @SerializedName("RequestPaths")
    public RequestPaths requestPaths;

    /**
     * Sets empty params but leaves body and headers null.
     */
    public static RequestGetProviderCSS create(int televisionProviderId) {
        RequestGetProviderCSS request = new RequestGetProviderCSS();
        request.requestPaths = new RequestPaths();
        request.requestPaths.providerId = televisionProviderId;
        request.requestParams = new RequestParams();
        return request;
    }

    @Override
    public Object getBody() {
        return requestBody;
    }

    @Override
    public HttpEvent getFailedEvent() {
        return new GetProviderCssEvent(null, this);
    }

    @Override
    public Object getHeaders() {
        return requestHeaders;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    @Override
    public Object getParams() {
        return requestParams;
    }

    /**
     * Provider 42 yields "42.css"; requestPaths must come from create.
     */
    @Override
    public String getPaths() {
        return requestPaths.providerId + ".css";
    }

    @Override
    public <T extends HttpResponse> Class<T> getResponseClass() {
        return (Class<T>) ResponseGetProviderCSS.class;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public String getEndPoint() {
        return "/sprites/";
    }

    @Override
    public Set<Integer> getExtraHandlingCodes() {
        return null;
    }

    @Override
    public void setAuthorization(String authorization) {

    }

    /**
     * Overrides RequestApp's default with a different host.
     */
    @Override
    public String getHost() {
        return "http://static.tvgcdn.net";
    }

    @Override
    public String getResponseWrapString() {
        // The raw CSS body is wrapped into JSON so it parses into providerCSS
        return "{providerCSS:\"%1$s\"}";
    }

    /**
     * The nested classes have private constructors, so within the code only this request, through
     * create, can instantiate them.
     */
    public static class RequestBody implements Serializable {

        private RequestBody() {
        }

    }

    public static class RequestHeaders implements Serializable {

        private RequestHeaders() {
        }

    }

    public static class RequestParams implements Serializable {

        private RequestParams() {
        }

    }

    public static class RequestPaths implements Serializable {

        public int providerId;

        private RequestPaths() {
        }

    }

}
