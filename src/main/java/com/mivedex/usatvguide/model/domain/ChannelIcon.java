/*
 * Locates one channel logo inside a shared sprite image by its source id and a pixel offset parsed
 * from style text.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ChannelIcon extends BaseModel
{
    @SerializedName("sourceId")
    public int sourceId;
    @SerializedName("x")
    public int x;
    @SerializedName("y")
    public int y;

    public static ChannelIcon create(final String idString, final String xString, final String yString)
    {
        ChannelIcon result = new ChannelIcon();
        try
        {
            // The source id is the number after the last '-' in idString. For each offset, the
            // last two characters are dropped and the value is negated, so "-60px" becomes -60 and
            // then 60.
            String[] parts = idString.split("-");
            result.sourceId = Integer.valueOf(parts[parts.length - 1]);
            result.x = 0 - Integer.valueOf(xString.substring(0, xString.length() - 2));
            result.y = 0 - Integer.valueOf(yString.substring(0, yString.length() - 2));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return result;
    }
}
//--------------------------------------------------------------------------------
