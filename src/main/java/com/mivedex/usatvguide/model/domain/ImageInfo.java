package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import f.d.e.u.c;

/**
 * An image reference with its size and type.
 */
@SuppressWarnings("unused")
public class ImageInfo extends BaseModel
{
    @c("url")
    public String url;
    @c("width")
    public int width;
    @c("height")
    public int height;

    @c("type")
    public String type;
    @c("phototype")
    public int phototype;

}
//--------------------------------------------------------------------------------
