/*
 * Wraps a date-time as a time slot in the guide grid. Items are equal when their date-times are
 * equal, and they sort chronologically by date first and then by time of day.
 */
package com.mivedex.usatvguide.model.view;

import com.mivedex.usatvguide.R;

import app.common.list.GuideItem;

import java.io.Serializable;

import org.threeten.bp.LocalDateTime;

public class TimeInGridItem implements GuideItem<TimeInGridItem>, Serializable
{
    public LocalDateTime localDateTime;

    public static TimeInGridItem create(LocalDateTime localDateTime)
    {
        TimeInGridItem item = new TimeInGridItem();
        item.localDateTime = localDateTime;
        return item;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj != null)
        {
           if(obj instanceof TimeInGridItem)
           {
               TimeInGridItem other = (TimeInGridItem) obj;
               // The other item's date-time must be non-null since it receives the call; an object
               // of any other type is unequal.
               return other.localDateTime.equals(localDateTime);
           }
        }
        return false;
    }

    @Override
    public int compareTo(TimeInGridItem source)
    {
        return localDateTime.compareTo(source.localDateTime);
    }

    @Override
    public int getViewType()
    {
        return R.layout.view_time_in_grid;
    }
}
