/*
 * A device option offered by a provider. Equality and ordering both use deviceFlag alone, so two
 * devices with different names but the same flag are equal.
 */
package com.mivedex.usatvguide.model.domain;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProviderDevice extends BaseModel
        implements Comparable<ProviderDevice>
{
    @SerializedName("DeviceName")
    public String           deviceName;
    @SerializedName("DeviceFlag")
    public int              deviceFlag;
    //--------------------------------------------------------------------------------
    public static ProviderDevice createDigitalTest()
    {
        ProviderDevice result = new ProviderDevice();
        result.deviceName = "Digital (non-rebuild)";
        // Fixed name and flag used by the test settings and by the test provider's device list.
        result.deviceFlag = 0x01000000;
        return result;
    }
    //--------------------------------------------------------------------------------
    @Override
    public boolean equals(final Object obj)
    {
        // The instanceof test already rejects null.
        return
                obj != null &&
                obj instanceof ProviderDevice &&
                ((ProviderDevice)obj).deviceFlag == this.deviceFlag;
    }
    //--------------------------------------------------------------------------------
    public int compareTo(final ProviderDevice rhs)
    {
        // Ascending by flag, computed by subtraction.
        return this.deviceFlag - rhs.deviceFlag;
    }
}
//--------------------------------------------------------------------------------
