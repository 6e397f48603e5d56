/*
 * Carries the reply to a password change: Gson maps the JSON keys updatepassword and status onto
 * two string fields, leaving either null when its key is missing.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.SerializedName;

public class UpdateResponse {

    @SerializedName("updatepassword")
    private String updatepassword;
    @SerializedName("status")
    private String status;

    public String getUpdatepassword() {
        return updatepassword;
    }

    public void setUpdatepassword(String updatepassword) {
        this.updatepassword = updatepassword;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
