/*
 * One experience entry, read by Gson from the "designation" and "institute" keys into Strings.
 * Either getter returns null when its key is missing from the JSON.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, because DoctorDetailNew holds a list of these.
 */
public class Experience implements Serializable {

    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("institute")
    @Expose
    private String institute;

    public String getDesignation() {
        return designation;
    }

    public String getInstitute() {
        return institute;
    }

}
