/*
 * Gson-mapped details of one program: its program record, a linked object with photos, and a
 * check-in count. The outer class and its nested classes all implement Serializable, so the whole
 * tree can go through Java serialization.
 */
package com.mivedex.usatvguide.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgramDetails implements Serializable {

    @SerializedName("program")
    public Program program;

    @SerializedName("tvobject")
    public TvObject tvObject;

    @SerializedName("checkin_count")
    public int checkinCount;

    /**
     * Gson matches a JSON string to a constant by name, so here only "NR" maps to a constant and
     * other ratings leave the field null.
     */
    public enum Rating {
        NR
    }

    /**
     * Gson maps only the string "movie" to a constant, so any other type leaves the field null.
     */
    public enum ProgramType {
        movie
    }

    public static class Program implements Serializable {

        @SerializedName("release_year")
        public int releaseYear;

        @SerializedName("description")
        public String description;

        @SerializedName("category_id")
        public int categoryId;

        @SerializedName("title")
        public String title;

        @SerializedName("rating")
        public Rating rating;

        @SerializedName("sub_category_id")
        public int subCategoryId;

        @SerializedName("program_id")
        public int programId;

        @SerializedName("seo_url")
        public String seoUrl;
    }

    public static class TvObject implements Serializable {

        @SerializedName("photos")
        public ArrayList<Photo> photos;

        @SerializedName("type")
        public ProgramType type;

        @SerializedName("name")
        public String name;

        @SerializedName("url")
        public String url;

        @SerializedName("id")
        public int id;
    }

    /**
     * Gives the URL of one photo along with its pixel width and height as given in the JSON.
     */
    public static class Photo implements Serializable {

        @SerializedName("width")
        public int width;

        @SerializedName("url")
        public String url;

        @SerializedName("height")
        public int height;
    }
}
