/*
 * Reply with status and the "specialtyList" array. The list is null if the key is absent, and each
 * Specialty in it starts with selected false.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialtyListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("specialtyList")
    @Expose
    private List<Specialty> specialtyList = null;

    public String getStatus() {
        return status;
    }

    public List<Specialty> getSpecialtyList() {
        return specialtyList;
    }

}
