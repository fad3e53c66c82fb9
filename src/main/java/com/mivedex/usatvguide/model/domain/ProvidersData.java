package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import f.d.e.u.c;

import java.util.List;

/**
 * The providers found for a zip code.
 */
@SuppressWarnings("unused")
public class ProvidersData extends BaseModel
{
    @c("zipcode")
    public String zipcode;
    @c("country")
    public String country;
    @c("items")
    public List<TelevisionProvider> items;
}
//--------------------------------------------------------------------------------
