/*
 * Gives program details results their own HttpEvent subtype, distinguishable by class from other
 * HTTP results; the constructor hands response and request straight to HttpEvent.
 */
package lib.app.core.event;

import app.model.pair.HttpEvent;

import f.c.a.request.HttpRequest;
import f.c.a.request.HttpResponse;

/**
 * Posted once per program details request: response is a ResponseGetProgramDetails, or null when the request failed;
 * request is the originating RequestGetProgramDetails.
 */
public class GetProgramDetailsEvent extends HttpEvent {
    public GetProgramDetailsEvent(HttpResponse response, HttpRequest request) {
        super(response, request);
    }
}
