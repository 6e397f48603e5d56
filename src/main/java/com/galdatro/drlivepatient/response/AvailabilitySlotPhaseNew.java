package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One time slot of an AvSlot day. selected is screen state only (the chosen slot).
 */
public class AvailabilitySlotPhaseNew implements Serializable {

    @SerializedName("slot")
    @Expose
    private String slot;
    private boolean selected;

    public String getSlot() {
        return slot;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
