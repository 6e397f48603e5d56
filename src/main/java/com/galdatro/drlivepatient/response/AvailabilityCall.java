/*
 * Pairs a days string with the list of AvailablityCallsData read from the slots key. The list's
 * initializer is null and Gson leaves it that way when the key is absent, so check it before
 * iterating.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailabilityCall {
    @SerializedName("days")
    @Expose
    private String days;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public List<AvailablityCallsData> getSlots() {
        return slots;
    }

    public void setSlots(List<AvailablityCallsData> slots) {
        this.slots = slots;
    }

    @SerializedName("slots")
    @Expose
    private List<AvailablityCallsData> slots = null;

}
