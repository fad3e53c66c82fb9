/*
 * Base class for the HTTP requests in this package. It supplies a default host and the Gson type
 * adapters that subclasses inherit for reading and writing numbers and dates. Subclasses may
 * override getHost to use a different server.
 */
package com.mivedex.usatvguide.model.exchange;

import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterBigDecimal;
import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterDate;
import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterLocalDateTime;
import com.lanmefen.androidbaselibrary.json.GsonTypeAdapterZonedDateTime;

import f.c.a.request.HttpRequest;
import f.c.a.typeadapter.GsonTypeAdapter;

import java.util.Arrays;
import java.util.List;

public abstract class RequestApp extends HttpRequest {
    @Override
    public String getHost() {
        return "http://mobilelistings.tvguide.com";
    }

    /**
     * Four adapters are registered: BigDecimal, Date with a millisecond and zone-offset pattern,
     * LocalDateTime with milliseconds and no zone, and ZonedDateTime with an ISO offset.
     * Arrays.asList makes the returned list fixed-size.
     */
    @Override
    public List<GsonTypeAdapter> getGsonTypeAdapterList() {
        return Arrays.asList(
                GsonTypeAdapterBigDecimal.create(),
                GsonTypeAdapterDate.create("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", null, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", null, true),
                GsonTypeAdapterLocalDateTime.create("yyyy-MM-dd'T'HH:mm:ss.SSS", null, "yyyy-MM-dd'T'HH:mm:ss.SSS", null),
                GsonTypeAdapterZonedDateTime.create("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", false)
        );
    }
}
