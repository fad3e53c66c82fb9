/*
 * Gson wrapper whose "item" field carries one program's ProgramDetails.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProgramData extends BaseModel
{
    @SerializedName("item")
    public ProgramDetails programDetails;
}
//--------------------------------------------------------------------------------
