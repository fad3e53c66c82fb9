/*
 * A TV provider as Gson reads it from JSON: id, type, name, location and a list of devices. All of
 * its classes are Serializable. TimeOffset and Device are inner classes, not static ones, so each
 * instance keeps a reference to an enclosing Provider.
 */
package com.mivedex.usatvguide.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Provider implements Serializable {

    /**
     * Gson maps the JSON "Type" string to one of these three constants by name.
     */
    public enum ProviderType implements Serializable {
        cable,
        satellite,
        broadcast,
    }

    @SerializedName("Id")
    public int id;

    @SerializedName("Type")
    public ProviderType type;

    @SerializedName("Name")
    public String name;

    @SerializedName("City")
    public String city;

    @SerializedName("State")
    public String state;

    @SerializedName("Devices")
    public ArrayList<Device> devices;

    /**
     * Start and end are longs while offset and prime time are ints, as they arrive in the JSON.
     */
    public class TimeOffset implements Serializable {

        @SerializedName("End")
        public long end;

        @SerializedName("Offset")
        public int offset;

        @SerializedName("Start")
        public long start;

        @SerializedName("PrimeTime")
        public int primeTime;
    }

    public class Device implements Serializable {

        @SerializedName("DeviceFlag")
        public int deviceFlag;

        @SerializedName("DeviceName")
        public String deviceName;
    }
}
