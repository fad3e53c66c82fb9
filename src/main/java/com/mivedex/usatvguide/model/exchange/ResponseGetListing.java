/*
 * Holds the listing parsed from the JSON key data and turns itself into a GetListingEvent, the
 * same event type RequestGetListing produces on failure.
 */
package com.mivedex.usatvguide.model.exchange;

import com.google.gson.annotations.SerializedName;
import com.mivedex.usatvguide.model.domain.ListingData;

import lib.app.core.event.GetListingEvent;
import app.model.pair.HttpEvent;
import f.c.a.request.HttpRequest;

import java.io.Serializable;

public class ResponseGetListing extends ResponseApp implements Serializable {

    @SerializedName("data")
    public ListingData listingData;

    public ResponseGetListing() {
        super();
    }

    /**
     * The request must be a RequestGetListing, otherwise the cast throws.
     */
    @Override
    public HttpEvent getReturnedEvent(HttpRequest request) {
        return new GetListingEvent(this, (RequestGetListing) request);
    }

}
