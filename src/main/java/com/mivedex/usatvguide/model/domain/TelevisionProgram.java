/*
 * One airing in a channel's schedule. Times are epoch seconds, as getProgress compares them with
 * Instant.now().getEpochSecond(). Airing flags are bits in airingAttrib, and a programId of 0
 * marks a placeholder made by createDummy. Equality uses programId plus start time; ordering uses
 * start time alone.
 */
package com.mivedex.usatvguide.model.domain;

import app.guide.widget.AppDataStore;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;

@SuppressWarnings("unused")
public class TelevisionProgram extends BaseModel
        implements Comparable<TelevisionProgram>
{
    /**
     * Category codes. CAT_ALL equals 0, the catId that createDummy assigns.
     */
    public static final int CAT_ALL = 0;
    public static final int CAT_MOVIES = 1;
    public static final int CAT_SPORTS = 2;
    public static final int CAT_FAMILY = 3;
    public static final int CAT_NEWS = 4;
    public static final int CAT_ENTERTAINMENT = 5;

    /**
     * Bit masks for airingAttrib: value 5 has both bits set, so it is live and new; value 4 is
     * only new.
     */
    private static final int AIR_LIVE = 1;
    private static final int AIR_NEW = 4;

    public static final String PAID_PROGRAMMING = "Paid Programming";
    public static final String PAID_PROGRAMMING_LATINO = "Programaci\u00f3n pagada";

    @SerializedName("programId")
    public long    programId;
    @SerializedName("startTime")
    public long    startTime;
    @SerializedName("endTime")
    public long    endTime;
    @SerializedName("title")
    public String  title;
    @SerializedName("catId")
    public int     catId;
    @SerializedName("rating")
    public String  rating;
    @SerializedName("airingAttrib")
    public int     airingAttrib;
    @SerializedName("programDetails")
    public String  programDetails;

    /**
     * A placeholder spanning the given times, with programId 0 (so shiDummy is true), an empty
     * title and category 0.
     */
    public static TelevisionProgram createDummy(final long startTime, final long endTime)
    {
        final TelevisionProgram result = new TelevisionProgram();
        result.airingAttrib = 0;
        result.catId = 0;
        result.programId = 0;
        result.startTime = startTime;
        result.endTime = endTime;
        result.title = "";
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        return
                obj != null &&
                obj instanceof TelevisionProgram &&
                ((TelevisionProgram)obj).programId == this.programId &&
                ((TelevisionProgram)obj).startTime == this.startTime;
    }

    public boolean shiLive()
    {
        return (airingAttrib & AIR_LIVE) == AIR_LIVE;
    }

    public boolean shiNew()
    {
        return (airingAttrib & AIR_NEW) == AIR_NEW;
    }

    public boolean youReminder()
    {
        // The store looks the reminder up by programId.
        return AppDataStore.getInstance().hasReminder(programId);
    }

    public boolean shiDummy()
    {
        return programId == 0;
    }

    /**
     * Whole minutes, truncated: a span of 1799 seconds gives 29.
     */
    public int getLengthInMinutes()
    {
        return (int)((endTime - startTime) / 60);
    }

    /**
     * For a program that started before time, only the remaining part counts: start 1000, end 4600
     * and time 2800 give (4600-2800)/60 = 30.
     */
    public int getLengthInMinutesAfter(final long time)
    {
        if (startTime < time)
        {
            return (int)((endTime - time) / 60);
        }
        return (int)((endTime - startTime) / 60);
    }

    public int getProgress()
    {
        // Progress in hundredths of a percent. Start 0, end 3600 and now 900 give 2500. Values
        // before the start clamp to 0, and there is no upper cap after the end.
        long now = Instant.now().getEpochSecond();
        return Math.max(0, (int)(10000 * (now - startTime) / (endTime - startTime)));
    }

    public int compareTo(final TelevisionProgram rhs)
    {
        // Ascending by start time.
        return (int)(this.startTime - rhs.startTime);
    }
}
//--------------------------------------------------------------------------------
