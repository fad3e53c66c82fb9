/*
 * Gson-mapped description of one image: its URL, width and height, a type string and a numeric
 * phototype, all as sent.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ImageInfo extends BaseModel
{
    @SerializedName("url")
    public String url;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;

    @SerializedName("type")
    public String type;
    @SerializedName("phototype")
    public int phototype;

}
//--------------------------------------------------------------------------------
