package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import f.d.e.u.c;

import java.util.List;

/**
 * Show metadata with its main and background images.
 */
public class TVObject extends BaseModel
{
    @c("id")
    public int                   id;
    @c("type")
    public String                type;
    @c("name")
    public String                name;
    @c("url")
    public String                url;
    @c("premiered")
    public long                  premiered;
    @c("image")
    public ImageInfo             imageInfo;
    @c("backgroundImages")
    public List<ImageInfo> backgroundImageInfos;

}
//--------------------------------------------------------------------------------
