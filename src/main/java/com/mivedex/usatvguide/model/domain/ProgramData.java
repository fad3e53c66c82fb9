package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import f.d.e.u.c;

/**
 * Wraps the "item" payload of a program.
 */
@SuppressWarnings("unused")
public class ProgramData extends BaseModel
{
    @c("item")
    public ProgramDetails programDetails;
}
//--------------------------------------------------------------------------------
