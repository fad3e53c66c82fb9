/*
 * Gson-mapped body of a listing response. Provider id, duration and start time are kept as
 * received strings, and the per-channel items are sorted and kept by TelevisionListing.create.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ListingData extends BaseModel
{
    @SerializedName("providerId")
    public String                    providerId;
    @SerializedName("duration")
    public String                    duration;
    @SerializedName("startTime")
    public String                    startTime;
    @SerializedName("items")
    public List<ChannelData> items;
}
//--------------------------------------------------------------------------------
