/*
 * Gives listing results their own HttpEvent subtype, so they can be told apart from other HTTP
 * results by class; both arguments go straight to HttpEvent's constructor.
 */
package lib.app.core.event;

import app.model.pair.HttpEvent;

import f.c.a.request.HttpRequest;
import f.c.a.request.HttpResponse;

/**
 * Posted once per listing request: response is a ResponseGetListing, or null when the request failed;
 * request is the originating RequestGetListing.
 */
public class GetListingEvent extends HttpEvent {
    public GetListingEvent(HttpResponse response, HttpRequest request) {
        super(response, request);
    }
}
