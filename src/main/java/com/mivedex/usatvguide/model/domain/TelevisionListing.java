/*
 * Built from a listing response for one date. The response's channel list is sorted in place and
 * kept, so the response's own items end up in the same order. Each date gets its own store record,
 * and listings order by date.
 */
package com.mivedex.usatvguide.model.domain;

import com.mivedex.usatvguide.model.exchange.ResponseGetListing;

import app.util.DateFormatter;

import f.c.a.model.BaseModel;
import f.c.a.model.StringKeyed;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.threeten.bp.LocalDate;

/**
 * This model represents programs airing for all channels on a given date.
 */
@SuppressWarnings("unused")
public class TelevisionListing extends BaseModel
        implements StringKeyed, Comparable<TelevisionListing>
{
    private static final String PERSISTENT_KEY_PREFIX = "TLXXX";

    @SerializedName("date")
    public LocalDate date;
    @SerializedName("channelDataList")
    public List<ChannelData> channelDataList;
    //--------------------------------------------------------------------------------
    public static TelevisionListing create(
            final LocalDate date, final ResponseGetListing response)
    {
        final TelevisionListing result = new TelevisionListing();
        // This assigns the response's list itself, not a copy, so the sort below also reorders
        // response.listingData.items.
        result.channelDataList = response.listingData.items;
        // The order reflects favorites at creation time only; this sort runs nowhere else in this
        // class.
        Collections.sort(result.channelDataList);
        result.date = date;
        return result;
    }
    //--------------------------------------------------------------------------------
    public static String generatePersistentKey(final LocalDate programDate)
    {
        // The key is the prefix, a colon and DateFormatter's formatIsoDate text for the date.
        return getFindableKey() + ":" + DateFormatter.getInstance().formatIsoDate(programDate);
    }
    //--------------------------------------------------------------------------------
    @Override
    public Set<String> stringKeySet()
    {
        return Collections.singleton(generatePersistentKey(date));
    }
    //--------------------------------------------------------------------------------
    @Override
    public int compareTo(final TelevisionListing rhs)
    {
        // Ascending by date; both dates must be non-null.
        return this.date.compareTo(rhs.date);
    }
    //--------------------------------------------------------------------------------
    public static String getFindableKey()
    {
        return PERSISTENT_KEY_PREFIX;
    }
}
//--------------------------------------------------------------------------------
