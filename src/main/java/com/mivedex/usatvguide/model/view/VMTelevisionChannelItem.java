/*
 * Wraps a television channel as a guide item whose layout the caller chooses at creation. Equality
 * and ordering both depend on the channel alone.
 */
package com.mivedex.usatvguide.model.view;

import com.mivedex.usatvguide.model.domain.TelevisionChannel;

import app.common.list.GuideItem;

import java.io.Serializable;

public class VMTelevisionChannelItem implements GuideItem<VMTelevisionChannelItem>, Serializable
{
    public TelevisionChannel televisionChannel;

    /**
     * Layout resource id returned as the view type; it is stored as given, with no default.
     */
    private int viewType;

    public static VMTelevisionChannelItem create(TelevisionChannel televisionChannel, int viewType)
    {
        VMTelevisionChannelItem item = new VMTelevisionChannelItem();

        item.televisionChannel = televisionChannel;
        item.viewType = viewType;

        return item;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj != null)
        {
            if(obj instanceof VMTelevisionChannelItem)
            {
                VMTelevisionChannelItem other = (VMTelevisionChannelItem) obj;
                // viewType is left out of this test, so two items for the same channel with
                // different layouts still count as equal.
                return other.televisionChannel.equals(televisionChannel);
            }
        }
        return false;
    }

    @Override
    public int getViewType()
    {
        return viewType;
    }

    @Override
    public int compareTo(VMTelevisionChannelItem source)
    {
        return televisionChannel.compareTo(source.televisionChannel);
    }
}
