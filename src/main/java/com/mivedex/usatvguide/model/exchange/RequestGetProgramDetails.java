/*
 * Fetches a program's details from an address carried by the program itself and parses the reply
 * into ResponseGetProgramDetails. The whole address is returned as the host, so endpoint and paths
 * are null. Body, headers and params stay null because create sets none of them. Failure and
 * success both surface as a GetProgramDetailsEvent.
 */
package com.mivedex.usatvguide.model.exchange;

import com.google.gson.annotations.SerializedName;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;

import lib.app.core.event.GetProgramDetailsEvent;
import app.model.pair.HttpEvent;
import f.c.a.request.HttpResponse;

import java.io.Serializable;
import java.util.Set;

public class RequestGetProgramDetails extends RequestApp implements Serializable {

    @SerializedName("RequestBody")
    public RequestBody requestBody;

    @SerializedName("RequestHeaders")
    public RequestHeaders requestHeaders;

    @SerializedName("RequestParams")
    public RequestParams requestParams;

    @SerializedName("RequestPaths")
    public RequestPaths requestPaths;

    @SerializedName("fullUrl")
    public String fullUrl;

    /**
     * Copies p.programDetails verbatim; p must be non-null.
     */
    public static RequestGetProgramDetails create(TelevisionProgram p) {
        RequestGetProgramDetails request = new RequestGetProgramDetails();
        request.fullUrl = p.programDetails;
        return request;
    }

    @Override
    public Object getBody() {
        return requestBody;
    }

    @Override
    public HttpEvent getFailedEvent() {
        // A null response signals failure; on success, ResponseGetProgramDetails passes itself
        // instead.
        return new GetProgramDetailsEvent(null, this);
    }

    @Override
    public Object getHeaders() {
        return requestHeaders;
    }

    /**
     * Returns the complete address stored by create rather than a fixed server, overriding
     * RequestApp's default host.
     */
    @Override
    public String getHost() {
        return fullUrl;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    @Override
    public Object getParams() {
        return requestParams;
    }

    @Override
    public String getEndPoint() {
        return null;
    }

    @Override
    public String getPaths() {
        return null;
    }

    /**
     * ResponseGetProgramDetails casts the request back to this class when it builds its event, so
     * these two classes must stay paired.
     */
    @Override
    public <T extends HttpResponse> Class<T> getResponseClass() {
        return (Class<T>) ResponseGetProgramDetails.class;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public Set<Integer> getExtraHandlingCodes() {
        return null;
    }

    @Override
    public void setAuthorization(String authorization) {

    }

    @Override
    public int getTimeOut() {
        return 10;
    }

    public static class RequestBody implements Serializable {

    }

    public static class RequestHeaders implements Serializable {

    }

    public static class RequestParams implements Serializable {

    }

    public static class RequestPaths implements Serializable {

    }

}
