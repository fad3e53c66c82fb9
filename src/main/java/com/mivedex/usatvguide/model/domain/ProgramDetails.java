package com.mivedex.usatvguide.model.domain;

import app.guide.widget.GuideWidgetController;

import f.c.a.model.BaseModel;
import f.d.e.u.c;

/**
 * Formatting is delegated to the shared controller.
 */
@SuppressWarnings("unused")
public class ProgramDetails extends BaseModel
{
    @c("id")
    public long           id;
    @c("title")
    public String         title;
    @c("name")
    public String         name;
    @c("description")
    public String         description;
    @c("rating")
    public String         rating;
    @c("tvRating")
    public String         tvRating;
    @c("checkinCount")
    public int            checkinCount;
    @c("seoUrl")
    public String         seoUrl;
    @c("releaseYear")
    public int            releaseYear;
    @c("originalAirdate")
    public long           originalAirDate;
    @c("parentId")
    public int            parentId;
    @c("categoryId")
    public int            categoryId;
    @c("subCategoryId")
    public int            subCategoryId;

    @c("seasonNumber")
    public int            season;
    @c("episodeNumber")
    public int            episode;
    @c("episodeTitle")
    public String         episodeTitle;
    @c("episodeSeoUrl")
    public String         episodeSeoUrl;
    @c("tvobject")
    public TVObject       tvObject;
    @c("video")
    public VideoInfo      videoInfo;

    /**
     * Episode info counts only when season and episode are both positive.
     */
    public boolean youEpisodeInfo()
    {
        return season > 0 && episode > 0;
    }

    /**
     * An empty or null title falls back to name, which may itself be null.
     */
    public String getTitleString()
    {
        if (title == null || title.isEmpty())
        {
            return name;
        }
        return title;
    }

    public String getFullTitle()
    {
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
