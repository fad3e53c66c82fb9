/*
 * Receives program details parsed from the data key and reports them, paired with the originating
 * request, as a GetProgramDetailsEvent.
 */
package com.mivedex.usatvguide.model.exchange;

import com.google.gson.annotations.SerializedName;
import com.mivedex.usatvguide.model.domain.ProgramData;

import lib.app.core.event.GetProgramDetailsEvent;
import app.model.pair.HttpEvent;
import f.c.a.request.HttpRequest;

import java.io.Serializable;

public class ResponseGetProgramDetails extends ResponseApp implements Serializable {

    @SerializedName("data")
    public ProgramData programData;

    public ResponseGetProgramDetails() {
        super();
    }

    /**
     * The cast throws ClassCastException unless the request is a RequestGetProgramDetails.
     */
    @Override
    public HttpEvent getReturnedEvent(HttpRequest request) {
        return new GetProgramDetailsEvent(this, (RequestGetProgramDetails) request);
    }

}
