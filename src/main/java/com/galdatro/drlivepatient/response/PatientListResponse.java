/*
 * Gson model for a reply with a status string and a list of Patientrecord under "patientrecord".
 * The list is null, not empty, when the key is absent.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatientListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("patientrecord")
    @Expose
    private List<Patientrecord> patientrecord = null;

    public List<Patientrecord> getPatientrecord() {
        return patientrecord;
    }

    public void setPatientrecord(List<Patientrecord> patientrecord) {
        this.patientrecord = patientrecord;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
