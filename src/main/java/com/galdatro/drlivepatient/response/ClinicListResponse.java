/*
 * Wraps a list of Cliniclisting entries under cliniclisting together with a status string. The
 * list's initializer is null, so a reply without that key yields null rather than an empty list.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClinicListResponse {


    @SerializedName("cliniclisting")
    @Expose
    private List<Cliniclisting> cliniclisting = null;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Cliniclisting> getCliniclisting() {
        return cliniclisting;
    }

    public void setCliniclisting(List<Cliniclisting> cliniclisting) {
        this.cliniclisting = cliniclisting;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
