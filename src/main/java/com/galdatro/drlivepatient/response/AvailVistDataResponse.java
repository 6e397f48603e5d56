/*
 * Maps a JSON reply's clinic_name and time keys onto two strings through Gson; a missing key
 * leaves its getter returning null.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailVistDataResponse {

    @SerializedName("clinic_name")
    @Expose
    private String clinic_name;
    @SerializedName("time")
    @Expose
    private String time;

    public String getClinic_name() {
        return clinic_name;
    }

    public String getTime() {
        return time;
    }

}
