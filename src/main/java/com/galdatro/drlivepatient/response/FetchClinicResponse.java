/*
 * Wraps a single FetchSlotClinic object under fetchslotbyclinic together with a status string.
 * Either one is null when its key is missing, so check it before reading slots through it.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchClinicResponse {

    @SerializedName("fetchslotbyclinic")
    @Expose
    private FetchSlotClinic fetchslotbyclinic;
    @SerializedName("status")
    @Expose
    private String status;

    public FetchSlotClinic getFetchslotbyclinic() {
        return fetchslotbyclinic;
    }

    public void setFetchslotbyclinic(FetchSlotClinic fetchslotbyclinic) {
        this.fetchslotbyclinic = fetchslotbyclinic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
