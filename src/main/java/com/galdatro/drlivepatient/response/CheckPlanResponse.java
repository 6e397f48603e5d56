/*
 * Maps the plantranscation and status keys of a JSON reply to two strings. The key keeps that
 * exact spelling, so renaming the @SerializedName text would stop Gson from filling the field.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPlanResponse {

    @SerializedName("plantranscation")
    @Expose
    private String plantranscation;
    @SerializedName("status")
    @Expose
    private String status;

    public String getPlantranscation() {
        return plantranscation;
    }

    public void setPlantranscation(String plantranscation) {
        this.plantranscation = plantranscation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
