/*
 * Gson-mapped video entry attached to ProgramDetails: a numeric id and duration, plus slug, title,
 * file and image strings as sent.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class VideoInfo extends BaseModel
{
    @SerializedName("id")
    public int        id;
    @SerializedName("duration")
    public int        duration;
    @SerializedName("slug")
    public String     slug;
    @SerializedName("title")
    public String     title;
    @SerializedName("file")
    public String     file;
    @SerializedName("image")
    public String     image;
}
//--------------------------------------------------------------------------------
