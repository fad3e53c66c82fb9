/*
 * Pairs a program with the channel it airs on. Results order by program start time, then by
 * channel order.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;

public class SearchResult extends BaseModel
        implements Comparable<SearchResult>
{
    /**
     * These fields carry no serialized names and are filled through create.
     */
    public TelevisionChannel televisionChannel;
    public TelevisionProgram televisionProgram;
    //--------------------------------------------------------------------------------
    public static SearchResult create(
            final TelevisionChannel televisionChannel,
            final TelevisionProgram televisionProgram)
    {
        final SearchResult result = new SearchResult();
        result.televisionChannel = televisionChannel;
        result.televisionProgram = televisionProgram;
        return result;
    }
    //--------------------------------------------------------------------------------
    @Override
    public int compareTo(final SearchResult rhs)
    {
        // Start time decides first. Only when two start times are equal does the channel order
        // apply, with favorite channels first and then by number.
        int result = this.televisionProgram.compareTo(rhs.televisionProgram);
        if (result != 0)
        {
            return result;
        }
        return this.televisionChannel.compareTo(rhs.televisionChannel);
    }
    //--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
