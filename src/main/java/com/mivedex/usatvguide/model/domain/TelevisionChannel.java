/*
 * One channel in a provider's lineup. Favorite and displayed status are not stored here; they are
 * looked up by number in AppDataStore at call time, so the sort order changes as favorites change.
 * Display names come from GuideWidgetController.
 */
package com.mivedex.usatvguide.model.domain;

import app.guide.widget.AppDataStore;
import app.guide.widget.GuideWidgetController;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

@SuppressWarnings("unused")
public class TelevisionChannel extends BaseModel
        implements Comparable<TelevisionChannel>
{
    @SerializedName("sourceId")
    public long          sourceId;
    @SerializedName("legacySourceId")
    public int           legacySourceId;
    @SerializedName("number")
    public BigDecimal    number;
    @SerializedName("name")
    public String        name;
    @SerializedName("fullName")
    public String        fullName;

    //--------------------------------------------------------------------------------
    @Override
    public boolean equals(final Object obj)
    {
        // Both number and sourceId must match. number uses BigDecimal.equals, so 5.0 differs from
        // 5.00, and the other object's number must be non-null.
        return
                obj != null &&
                obj instanceof TelevisionChannel &&
                ((TelevisionChannel)obj).number.equals(number) &&
                ((TelevisionChannel)obj).sourceId == sourceId;
    }

    public int favoriteCompareValue()
    {
        // Returns 0 for favorites and 1 otherwise, so favorites sort first.
        return shiFavorite() ? 0 : 1;
    }

    public String getChannelNameAndNumber()
    {
        return GuideWidgetController.getShared().getChannelName(this);
    }

    public String getChannelNameAndNumber2Line()
    {
        return GuideWidgetController.getShared().getChannelNameTwoLines(this);
    }

    public boolean shiDisplayed()
    {
        return AppDataStore.getInstance().isDisplayedChannel(number);
    }

    public boolean shiFavorite()
    {
        return AppDataStore.getInstance().isFavoriteChannel(number);
    }

    public int compareTo(final TelevisionChannel rhs)
    {
        // Example: favorite 12 against non-favorite 3 gives 0-1 = -1, so 12 comes first. Two
        // non-favorites fall back to number order, so 3 comes before 12.
        int result = favoriteCompareValue() - rhs.favoriteCompareValue();
        if (result == 0)
        {
            return this.number.compareTo(rhs.number);
        }
        return result;
    }
}
//--------------------------------------------------------------------------------
