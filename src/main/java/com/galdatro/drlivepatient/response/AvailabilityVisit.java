/*
 * Pairs a days string with the AvailVistDataResponse list read from slots. slots starts as null
 * and stays null if the JSON omits it, so callers should check it before looping.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailabilityVisit {
    @SerializedName("days")
    @Expose
    private String days;
    @SerializedName("slots")
    @Expose
    private List<AvailVistDataResponse> slots = null;


    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public List<AvailVistDataResponse> getSlots() {
        return slots;
    }

    public void setSlots(List<AvailVistDataResponse> slots) {
        this.slots = slots;
    }
}
