/*
 * Gson-mapped offset record for a provider: an offset value, start and end bounds, and a
 * prime-time value. createLATest returns fixed values for the test provider.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TimeOffset extends BaseModel
{
    @SerializedName("Offset")
    public int             offset;
    @SerializedName("Start")
    public long            start;
    @SerializedName("End")
    public long            end;
    @SerializedName("PrimeTime")
    public int             primeTime;

    public static TimeOffset createLATest()
    {
        TimeOffset result = new TimeOffset();
        result.offset = 480;
        result.start = 1509872400;
        result.end = 1520762400;
        result.primeTime = 20;
        return result;
    }
}
//--------------------------------------------------------------------------------
