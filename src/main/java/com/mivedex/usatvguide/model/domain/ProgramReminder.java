/*
 * The key embeds programId, so a second reminder saved for the same program maps to the same store
 * key. Reminders sort by start time.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import f.c.a.model.StringKeyed;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Set;

/**
 * This model stores the programId, and also the eventId and startTime of a reminder.
 */
@SuppressWarnings("unused")
public class ProgramReminder extends BaseModel
        implements StringKeyed, Comparable<ProgramReminder>
{
    private static final String PERSISTENT_KEY_PREFIX = "PRXXX";

    @SerializedName("programId")
    public long      programId;
    @SerializedName("eventId")
    public long      eventId;
    @SerializedName("startTime")
    public long      startTime;
    //--------------------------------------------------------------------------------
    public static ProgramReminder create(
            final long programId, final long eventId, final long startTime)
    {
        final ProgramReminder result = new ProgramReminder();
        result.programId = programId;
        result.eventId = eventId;
        result.startTime = startTime;
        return result;
    }
    //--------------------------------------------------------------------------------
    public static String generatePersistentKey(final long programId)
    {
        // For example, programId 12345 gives "PRXXX:12345".
        return getFindableKey() + ":" + programId;
    }
    //--------------------------------------------------------------------------------
    @Override
    public Set<String> stringKeySet()
    {
        return Collections.singleton(generatePersistentKey(programId));
    }
    //--------------------------------------------------------------------------------
    @Override
    public int compareTo(final ProgramReminder rhs)
    {
        // Ascending by start time. Two reminders with equal start times compare as 0 even when
        // their programs differ.
        return (int)(this.startTime - rhs.startTime);
    }
    //--------------------------------------------------------------------------------
    public static String getFindableKey()
    {
        return PERSISTENT_KEY_PREFIX;
    }
}
//--------------------------------------------------------------------------------
