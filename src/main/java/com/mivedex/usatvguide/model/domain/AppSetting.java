/*
 * Holds the user's preferences (zip code, orientation, listing span, reminder lead time, target
 * calendar, chosen provider and device, favorite and displayed channel numbers), mapped to JSON by
 * Gson field names. Every instance reports the same single store key, so saving any instance
 * targets one record. createNew fills in the defaults and empty sorted channel sets, and with test
 * set to true it also attaches a fixed zip code, provider and device.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import f.c.a.model.StringKeyed;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * This class and its values are saved to data store.
 */
@SuppressWarnings("unused")
public class AppSetting extends BaseModel
        implements StringKeyed
{
    /**
     * This constant is the whole key; generatePersistentKey and stringKeySet return it unchanged.
     */
    private static final String PERSISTENT_KEY_PREFIX = "ASXXX";
    private static final int LISTING_DAYS_DEFAULT = 3;
    private static final int REMINDER_ADVANCE_MINUTES_DEFAULT = 5;

    @SerializedName("zipcode")
    public String              zipcode;
    /**
     * ActivityMain reads 0 as unlocked rotation; any other value locks portrait.
     */
    @SerializedName("orientation")
    public int                 orientation;
    /**
     * Gson builds the object through its no-argument constructor, so a JSON record that lacks this
     * field keeps this default. createNew sets the same values again explicitly.
     */
    @SerializedName("listingDays")
    public int                 listingDays              = LISTING_DAYS_DEFAULT;
    @SerializedName("reminderAdvanceMinutes")
    public int                 reminderAdvanceMinutes   = REMINDER_ADVANCE_MINUTES_DEFAULT;
    /**
     * -1 is the value before any calendar has been chosen.
     */
    @SerializedName("targetCalendarId")
    public int                 targetCalendarId         = -1;
    @SerializedName("providerDevice")
    public ProviderDevice      providerDevice;
    @SerializedName("televisionProvider")
    public TelevisionProvider  televisionProvider;
    /**
     * In sets made by createNew, a TreeSet compares BigDecimals with compareTo, so 5.0 and 5.00
     * count as the same channel.
     */
    @SerializedName("favoriteChannels")
    public Set<BigDecimal>     favoriteChannels;
    @SerializedName("displayedChannels")
    public Set<BigDecimal>     displayedChannels;
    //--------------------------------------------------------------------------------
    public static AppSetting createNew(boolean test)
    {
        // Only test=true sets zipcode, televisionProvider and providerDevice; otherwise they stay
        // null.
        final AppSetting result = new AppSetting();
        result.orientation = 0;
        result.listingDays = LISTING_DAYS_DEFAULT;
        result.reminderAdvanceMinutes = REMINDER_ADVANCE_MINUTES_DEFAULT;
        result.targetCalendarId = -1;
        result.favoriteChannels = new TreeSet<>();
        result.displayedChannels = new TreeSet<>();
        if (test)
        {
            result.zipcode = "90001";
            result.televisionProvider = TelevisionProvider.createTestLAProvider();
            result.providerDevice = ProviderDevice.createDigitalTest();
        }
        return result;
    }
    //--------------------------------------------------------------------------------
    public static String generatePersistentKey()
    {
        return getFindableKey();
    }
    //--------------------------------------------------------------------------------
    public void addDisplayedChannel(final BigDecimal channelNumber)
    {
        // Needs a non-null set, which createNew provides. Adding a number that is already present
        // leaves the set unchanged.
        displayedChannels.add(channelNumber);
    }
    //--------------------------------------------------------------------------------
    public void addFavoriteChannel(final BigDecimal channelNumber)
    {
        favoriteChannels.add(channelNumber);
    }
    //--------------------------------------------------------------------------------
    public void removeDisplayedChannel(final BigDecimal channelNumber)
    {
        displayedChannels.remove(channelNumber);
    }
    //--------------------------------------------------------------------------------
    public void removeFavoriteChannel(final BigDecimal channelNumber)
    {
        favoriteChannels.remove(channelNumber);
    }
    //--------------------------------------------------------------------------------
    public boolean shiDisplayedChannel(final BigDecimal channelNumber)
    {
        return displayedChannels.contains(channelNumber);
    }
    //--------------------------------------------------------------------------------
    public boolean shiFavoriteChannel(final BigDecimal channelNumber)
    {
        return favoriteChannels.contains(channelNumber);
    }
    //--------------------------------------------------------------------------------
    @Override
    public Set<String> stringKeySet()
    {
        // A single constant key means the store holds at most one AppSetting under it.
        return Collections.singleton(generatePersistentKey());
    }
    //--------------------------------------------------------------------------------
    public static String getFindableKey()
    {
        return PERSISTENT_KEY_PREFIX;
    }
}
//--------------------------------------------------------------------------------
