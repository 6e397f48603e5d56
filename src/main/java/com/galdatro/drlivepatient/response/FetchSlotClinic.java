/*
 * Maps one JSON object with an id string and an availability_slots array of AvSlot. The
 * underscored key is bound to the camelCase field availabilitySlots, which stays null when the
 * array is absent.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchSlotClinic {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("availability_slots")
    @Expose
    private List<AvSlot> availabilitySlots = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AvSlot> getAvailabilitySlots() {
        return availabilitySlots;
    }

    public void setAvailabilitySlots(List<AvSlot> availabilitySlots) {
        this.availabilitySlots = availabilitySlots;
    }

}
