/*
 * Gson model for a reply with a status string, a "planpackages" list of Planpackage and a
 * "transcations" list of Transcation. Either list is null when its key is missing.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanPackageResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("planpackages")
    @Expose
    private List<Planpackage> planpackages = null;
    /**
     * Gson matches this key string against the reply, so it must stay "transcations" to keep
     * reading that array.
     */
    @SerializedName("transcations")
    @Expose
    private List<Transcation> transcations = null;

    public List<Planpackage> getPlanpackages() {
        return planpackages;
    }

    public void setPlanpackages(List<Planpackage> planpackages) {
        this.planpackages = planpackages;
    }

    public List<Transcation> getTranscations() {
        return transcations;
    }

    public void setTranscations(List<Transcation> transcations) {
        this.transcations = transcations;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
