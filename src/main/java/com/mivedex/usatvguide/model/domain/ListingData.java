package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import f.d.e.u.c;

import java.util.List;

/**
 * Times and duration arrive as strings; items holds the channels.
 */
@SuppressWarnings("unused")
public class ListingData extends BaseModel
{
    @c("providerId")
    public String                    providerId;
    @c("duration")
    public String                    duration;
    @c("startTime")
    public String                    startTime;
    @c("items")
    public List<ChannelData> items;
}
//--------------------------------------------------------------------------------
