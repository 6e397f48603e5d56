/*
 * Gson model for a reply with a status string and a list of SpecialityDrList read from
 * "speciality_doctors". The Java name specialityDoctors differs from the key, so the annotation is
 * what links them, and the list is null when the key is absent.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialityDrResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("speciality_doctors")
    @Expose
    private List<SpecialityDrList> specialityDoctors = null;

    public List<SpecialityDrList> getSpecialityDoctors() {
        return specialityDoctors;
    }

    public void setSpecialityDoctors(List<SpecialityDrList> specialityDoctors) {
        this.specialityDoctors = specialityDoctors;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
