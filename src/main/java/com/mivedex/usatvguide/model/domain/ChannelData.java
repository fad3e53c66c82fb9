/*
 * Pairs one channel with its program schedule from a listing response. Sorting follows
 * TelevisionChannel's order: favorites first, then by channel number.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ChannelData extends BaseModel
        implements Comparable<ChannelData>
{
    @SerializedName("channel")
    public TelevisionChannel    channel;
    @SerializedName("programSchedules")
    public List<TelevisionProgram> programSchedules;
    //--------------------------------------------------------------------------------
    @Override
    public int compareTo(final ChannelData rhs)
    {
        // channel must be non-null on both sides.
        return this.channel.compareTo(rhs.channel);
    }
}
//--------------------------------------------------------------------------------
