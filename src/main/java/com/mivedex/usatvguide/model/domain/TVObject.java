/*
 * Gson-mapped object referenced from ProgramDetails.tvObject. It has an id, type, name, URL, a
 * premiered value, a main image and a list of background images.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TVObject extends BaseModel
{
    @SerializedName("id")
    public int                   id;
    @SerializedName("type")
    public String                type;
    @SerializedName("name")
    public String                name;
    @SerializedName("url")
    public String                url;
    @SerializedName("premiered")
    public long                  premiered;
    @SerializedName("image")
    public ImageInfo             imageInfo;
    @SerializedName("backgroundImages")
    public List<ImageInfo> backgroundImageInfos;

}
//--------------------------------------------------------------------------------
