package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import f.d.e.u.c;

@SuppressWarnings("unused")
public class VideoInfo extends BaseModel
{
    @c("id")
    public int        id;
    @c("duration")
    public int        duration;
    @c("slug")
    public String     slug;
    @c("title")
    public String     title;
    @c("file")
    public String     file;
    @c("image")
    public String     image;
}
//--------------------------------------------------------------------------------
