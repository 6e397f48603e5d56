/*
 * Gson model for a reply that carries a status string and a list of Mybooking entries. Gson fills
 * both fields from their JSON keys, and callers read them through the getters.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyBookingResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("mybooking")
    @Expose
    private List<Mybooking> mybooking = null;

    public List<Mybooking> getMybooking() {
        return mybooking;
    }

    public void setMybooking(List<Mybooking> mybooking) {
        this.mybooking = mybooking;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
