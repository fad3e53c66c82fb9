/*
 * Gson-mapped answer to a provider lookup: zip code and country fields alongside the list of
 * TelevisionProvider items.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ProvidersData extends BaseModel
{
    @SerializedName("zipcode")
    public String zipcode;
    @SerializedName("country")
    public String country;
    @SerializedName("items")
    public List<TelevisionProvider> items;
}
//--------------------------------------------------------------------------------
