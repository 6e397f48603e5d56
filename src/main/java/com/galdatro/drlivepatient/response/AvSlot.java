package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One day of a doctor's slots. Serializable, because the list of days goes into a Bundle.
 * selected is screen state only (the highlighted day) and is not sent by the server.
 */
public class AvSlot implements Serializable {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("slots")
    @Expose
    private List<AvailabilitySlotPhaseNew> slots = null;
    private boolean selected;

    public String getDate() {
        return date;
    }

    public List<AvailabilitySlotPhaseNew> getSlots() {
        return slots;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
