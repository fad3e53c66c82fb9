/*
 * Gson-mapped detail record for one program, with optional links to a TVObject and a VideoInfo.
 * Only the title fallback and the episode check are computed here. Every other formatted string
 * comes from the shared GuideWidgetController, which is given this object.
 */
package com.mivedex.usatvguide.model.domain;

import app.guide.widget.GuideWidgetController;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProgramDetails extends BaseModel
{
    @SerializedName("id")
    public long           id;
    @SerializedName("title")
    public String         title;
    @SerializedName("name")
    public String         name;
    @SerializedName("description")
    public String         description;
    @SerializedName("rating")
    public String         rating;
    @SerializedName("tvRating")
    public String         tvRating;
    @SerializedName("checkinCount")
    public int            checkinCount;
    @SerializedName("seoUrl")
    public String         seoUrl;
    @SerializedName("releaseYear")
    public int            releaseYear;
    /**
     * The JSON key "originalAirdate" maps to originalAirDate; only the Java name has a capital D.
     */
    @SerializedName("originalAirdate")
    public long           originalAirDate;
    @SerializedName("parentId")
    public int            parentId;
    @SerializedName("categoryId")
    public int            categoryId;
    @SerializedName("subCategoryId")
    public int            subCategoryId;

    /**
     * The JSON keys "seasonNumber" and "episodeNumber" map to season and episode.
     */
    @SerializedName("seasonNumber")
    public int            season;
    @SerializedName("episodeNumber")
    public int            episode;
    @SerializedName("episodeTitle")
    public String         episodeTitle;
    @SerializedName("episodeSeoUrl")
    public String         episodeSeoUrl;
    @SerializedName("tvobject")
    public TVObject       tvObject;
    @SerializedName("video")
    public VideoInfo      videoInfo;

    /**
     * True only when both numbers are positive. A missing JSON field leaves 0, so season 2 with
     * episode 0 returns false.
     */
    public boolean youEpisodeInfo()
    {
        return season > 0 && episode > 0;
    }

    public String getTitleString()
    {
        // Falls back to name when title is null or empty; name can itself be null.
        if (title == null || title.isEmpty())
        {
            return name;
        }
        return title;
    }

    public String getFullTitle()
    {
        // Each getter below passes this object to the shared controller, so its result depends on
        // that controller's state.
        return GuideWidgetController.getShared().getFullTitle(this);
    }

    public String getSeasonAndEpisode()
    {
        return GuideWidgetController.getShared().getSeasonAndEpisode(this);
    }

    public String getSeasonAndEpisodeAbbr()
    {
        return GuideWidgetController.getShared().getSeasonAndEpisodeAbbr(this);
    }

    public String getSeasonAndEpisodeAbbrWithEpisodeTitle()
    {
        return GuideWidgetController.getShared().getSeasonEpisodeTitle(this);
    }

    public String getShortTitle()
    {
        return GuideWidgetController.getShared().getTitleWithYear(this);
    }

}
//--------------------------------------------------------------------------------
