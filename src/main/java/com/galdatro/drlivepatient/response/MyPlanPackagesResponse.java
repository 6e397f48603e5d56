/*
 * Gson model for a reply holding a status string, a "planpackages" list of PlanPackagesNew and a
 * "transcations" list of TransactionNew. Each is read through its getter after parsing, and either
 * list is null when its key is missing.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPlanPackagesResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("planpackages")
    @Expose
    private List<PlanPackagesNew> planpackages = null;
    /**
     * The annotation, not the Java name, fixes the key "transcations", so this string must stay as
     * it is for Gson to keep reading that array.
     */
    @SerializedName("transcations")
    @Expose
    private List<TransactionNew> transcations = null;

    public List<PlanPackagesNew> getPlanpackages() {
        return planpackages;
    }

    public void setPlanpackages(List<PlanPackagesNew> planpackages) {
        this.planpackages = planpackages;
    }

    public List<TransactionNew> getTranscations() {
        return transcations;
    }

    public void setTranscations(List<TransactionNew> transcations) {
        this.transcations = transcations;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
