/*
 * Holds one channel and its list of programs, filled by Gson from JSON keys named in the
 * SerializedName annotations. toString joins the channel line and each program line, separated by
 * newlines.
 */
package com.mivedex.usatvguide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelScheduleResponse {

    @SerializedName("Channel")
    public ChannelResponse mChannelResponse;

    @SerializedName("ProgramSchedules")
    public List<ProgramResponse> mProgramResponseList;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Both fields must be set: a null channel or a null program list throws a
        // NullPointerException here.
        sb.append(mChannelResponse.toString()).append("\n");
        for (ProgramResponse programResponse : mProgramResponseList) {
            sb.append(programResponse.toString()).append("\n");
        }
        return sb.toString();
    }

    /**
     * toString joins full name, name, number and source id with colons, in that order.
     */
    public static class ChannelResponse {

        @SerializedName("FullName")
        public String mFullName;

        @SerializedName("Name")
        public String mName;

        @SerializedName("Number")
        public String mNumber;

        @SerializedName("SourceId")
        public int mSourceId;

        @Override
        public String toString() {
            return mFullName + ":" + mName + ":" + mNumber + ":" + mSourceId;
        }
    }

    /**
     * Start and end times, airing attribute and category are plain ints exactly as they arrive in
     * the JSON.
     */
    public static class ProgramResponse {

        @SerializedName("AiringAttrib")
        public int mAiringAttrib;

        @SerializedName("CatId")
        public int mCatId;

        @SerializedName("EndTime")
        public int mEndTime;

        @SerializedName("ProgramId")
        public int mProgramId;

        @SerializedName("StartTime")
        public int mStartTime;

        @SerializedName("Title")
        public String mTitle;

        @Override
        public String toString() {
            return mStartTime + ":" + mEndTime + ":" + mProgramId + ":" + mTitle + ":" + mAiringAttrib + ":" + mCatId;
        }
    }
}
