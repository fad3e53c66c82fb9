/*
 * Holds the per-channel schedules of one day as parsed by Gson from the "ChannelSchedules" key.
 */
package com.mivedex.usatvguide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DayScheduleResponse {

    @SerializedName("ChannelSchedules")
    public List<ChannelScheduleResponse> mChannelScheduleResponseList;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ChannelScheduleResponse channelScheduleResponse : mChannelScheduleResponseList) {
            // Each channel's text already ends with a newline, so this extra newline leaves a
            // blank line between channels.
            sb.append(channelScheduleResponse.toString()).append("\n");
        }
        return sb.toString();
    }
}
