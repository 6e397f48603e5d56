/*
 * Maps the JSON key time onto one string through Gson; the getter returns null when the key is
 * absent.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailablityCallsData {

    @SerializedName("time")
    @Expose
    private String time;

    public String getTime() {
        return time;
    }

}
