/*
 * Wraps a date as a list row. Two items are equal when their dates are equal, and items sort in
 * the dates' chronological order.
 */
package com.mivedex.usatvguide.model.view;

import com.mivedex.usatvguide.R;

import app.common.list.GuideItem;

import java.io.Serializable;

import org.threeten.bp.LocalDate;

public class DateInListItem implements GuideItem<DateInListItem>, Serializable
{
    public LocalDate localDate;

    public static DateInListItem create(LocalDate localDate)
    {
        DateInListItem item = new DateInListItem();
        item.localDate = localDate;
        return item;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj != null)
        {
            if(obj instanceof DateInListItem)
            {
                DateInListItem other = (DateInListItem) obj;
                // The other item's date must be non-null because it receives the call; a null date
                // on this item just yields false.
                return other.localDate.equals(localDate);
            }
        }
        return false;
    }

    @Override
    public int compareTo(DateInListItem source)
    {
        return localDate.compareTo(source.localDate);
    }

    @Override
    public int getViewType()
    {
        return R.layout.view_date_in_list;
    }
}
