/*
 * Holds the reply to a profile update as two strings that Gson fills from the JSON keys
 * update_profile and status. A key missing from the reply leaves its field null.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponse {

    @SerializedName("update_profile")
    @Expose
    private String updateProfile;
    @SerializedName("status")
    @Expose
    private String status;

    public String getUpdateProfile() {
        return updateProfile;
    }

    public void setUpdateProfile(String updateProfile) {
        this.updateProfile = updateProfile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
