/*
 * Builds the GET request for a provider's TV listing starting on a given date. create fills the
 * path and query objects, and the getters pass them, along with the fixed endpoint, host and
 * response class, to the HttpRequest machinery. The reply is parsed into ResponseGetListing.
 * Failure and success are both reported as a GetListingEvent, with a null response on failure.
 */
package com.mivedex.usatvguide.model.exchange;

import com.google.gson.annotations.SerializedName;

import lib.app.core.event.GetListingEvent;
import app.imageload.fragment.AppConstants;
import app.model.pair.HttpEvent;
import f.c.a.request.HttpResponse;

import java.io.Serializable;
import java.util.Set;

import org.threeten.bp.LocalDate;

public class RequestGetListing extends RequestApp implements Serializable {

    @SerializedName("RequestBody")
    public RequestBody requestBody;

    @SerializedName("RequestHeaders")
    public RequestHeaders requestHeaders;

    @SerializedName("RequestParams")
    public RequestParams requestParams;

    @SerializedName("RequestPaths")
    public RequestPaths requestPaths;

    /**
     * dateStart must be non-null. start is midnight of dateStart at the
     * AppConstants.defaultDateTime offset, in epoch seconds: 1970-01-02 at offset zero gives
     * 86400.
     */
    public static RequestGetListing create(long providerId, int duration, LocalDate dateStart) {
        RequestGetListing request = new RequestGetListing();
        request.requestPaths = new RequestPaths();
        request.requestPaths.televisionProviderId = providerId;
        request.requestPaths.startTime = dateStart;
        request.requestParams = new RequestParams();
        request.requestParams.start = dateStart.atStartOfDay().toEpochSecond(AppConstants.defaultDateTime);
        return request;
    }

    @Override
    public Object getBody() {
        return requestBody;
    }

    @Override
    public HttpEvent getFailedEvent() {
        // A null response in the event marks the failure. ResponseGetListing builds the same event
        // type with itself on success.
        return new GetListingEvent(null, this);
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
     * Needs requestPaths from create; provider 123 yields "123/web".
     */
    @Override
    public String getPaths() {
        return requestPaths.televisionProviderId + "/web";
    }

    @Override
    public <T extends HttpResponse> Class<T> getResponseClass() {
        return (Class<T>) ResponseGetListing.class;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public String getEndPoint() {
        return "/v1/xapi/tvschedules/tvguide/";
    }

    @Override
    public Set<Integer> getExtraHandlingCodes() {
        return null;
    }

    @Override
    public void setAuthorization(String authorization) {

    }

    /**
     * Overrides RequestApp's host, while RequestApp's Gson adapters still apply.
     */
    @Override
    public String getHost() {
        return "https://cmg-prod.apigee.net";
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

        /**
         * Defaults to 24 * 60 = 1440; create leaves it unchanged.
         */
        @SerializedName("duration")
        public int duration = 24 * 60;

        @SerializedName("start")
        public long start;

    }

    public static class RequestPaths implements Serializable {

        public long televisionProviderId;

        public LocalDate startTime;

    }

}
