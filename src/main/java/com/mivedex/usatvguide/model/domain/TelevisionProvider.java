/*
 * A provider found for a location, with its devices and time offsets. Equality uses id alone,
 * while ordering goes by type, then name, then city. createTestLAProvider returns a fixed record
 * that the test settings use.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class TelevisionProvider extends BaseModel
    implements Comparable<TelevisionProvider>
{
    @SerializedName("id")
    public long                  id;
    @SerializedName("legacyId")
    public int                   legacyId;
    @SerializedName("type")
    public String                type;
    @SerializedName("state")
    public String                state;
    @SerializedName("city")
    public String                city;
    @SerializedName("name")
    public String                name;
    @SerializedName("devices")
    public List<ProviderDevice> devices;
    @SerializedName("timeOffsets")
    public List<TimeOffset> timeOffsets;

    public static TelevisionProvider createTestLAProvider()
    {
        // Fixed test values; legacyId stays 0.
        TelevisionProvider result = new TelevisionProvider();
        result.city = "Compton";
        result.id = 74989;
        result.name = "Time Warner (Compton)";
        result.type = "cable";
        result.state = "CA";
        result.devices = Collections.singletonList(ProviderDevice.createDigitalTest());
        result.timeOffsets = Collections.singletonList(TimeOffset.createLATest());
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        return
                obj != null &&
                obj instanceof TelevisionProvider &&
                ((TelevisionProvider)obj).id == this.id;
    }

    public ProviderDevice getDevice(final int deviceFlag)
    {
        // Linear scan that returns the first device with the matching flag, or null if none
        // matches. devices must be non-null.
        for (ProviderDevice device : devices)
        {
            if (device.deviceFlag == deviceFlag)
            {
                return device;
            }
        }
        return null;
    }

    @Override
    public int compareTo(final TelevisionProvider rhs)
    {
        // Case-sensitive String comparisons of type, then name, then city; all three must be
        // non-null on both sides.
        int cmp = this.type.compareTo(rhs.type);
        if (cmp == 0)
        {
            cmp = this.name.compareTo(rhs.name);
            if (cmp == 0)
            {
                cmp = this.city.compareTo(rhs.city);
            }
        }
        return cmp;
    }
}
//--------------------------------------------------------------------------------
