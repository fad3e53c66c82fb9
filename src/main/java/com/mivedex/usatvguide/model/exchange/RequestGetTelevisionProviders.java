/*
 * Requests the TV service providers that serve a zip code. create stores the zip code, and
 * getPaths appends it to the service-provider endpoint on the overridden host. The reply is parsed
 * into ResponseGetTelevisionProviders. Failure and success both produce a
 * GetTelevisionProvidersEvent, and the failure event carries a null response.
 */
package com.mivedex.usatvguide.model.exchange;

import com.google.gson.annotations.SerializedName;

import lib.app.core.event.GetTelevisionProvidersEvent;
import app.model.pair.HttpEvent;
import f.c.a.request.HttpResponse;

import java.io.Serializable;
import java.util.Set;

public class RequestGetTelevisionProviders extends RequestApp implements Serializable {

    @SerializedName("RequestBody")
    public RequestBody requestBody;

    @SerializedName("RequestHeaders")
    public RequestHeaders requestHeaders;

    @SerializedName("RequestParams")
    public RequestParams requestParams;

    @SerializedName("RequestPaths")
    public RequestPaths requestPaths;

    /**
     * Only the path is filled. Unlike the listing and CSS requests, requestParams is left null,
     * along with body and headers.
     */
    public static RequestGetTelevisionProviders create(String zipCode) {
        RequestGetTelevisionProviders request = new RequestGetTelevisionProviders();
        request.requestPaths = new RequestPaths();
        request.requestPaths.zipcode = zipCode;
        return request;
    }

    @Override
    public Object getBody() {
        return requestBody;
    }

    @Override
    public HttpEvent getFailedEvent() {
        return new GetTelevisionProvidersEvent(null, this);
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
     * Zip 12345 yields "12345/web". A null zip code becomes "null/web" through string
     * concatenation, and requestPaths itself must come from create.
     */
    @Override
    public String getPaths() {
        return requestPaths.zipcode + "/web";
    }

    /**
     * ResponseGetTelevisionProviders casts the request back to this type.
     */
    @Override
    public <T extends HttpResponse> Class<T> getResponseClass() {
        return (Class<T>) ResponseGetTelevisionProviders.class;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public String getEndPoint() {
        return "/v1/xapi/tvschedules/tvguide/serviceproviders/zipcode/";
    }

    @Override
    public Set<Integer> getExtraHandlingCodes() {
        return null;
    }

    @Override
    public void setAuthorization(String authorization) {

    }

    /**
     * Uses the same host as the listing request, overriding RequestApp's default.
     */
    @Override
    public String getHost() {
        return "https://cmg-prod.apigee.net";
    }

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

    /**
     * The private constructor means that within the code only this class, via create, builds path
     * objects.
     */
    public static class RequestPaths implements Serializable {

        public String zipcode;

        private RequestPaths() {
        }

    }

}
