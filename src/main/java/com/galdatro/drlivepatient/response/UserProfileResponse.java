/*
 * Wraps the reply to a profile lookup. Gson fills the nested userprofile object and the status and
 * message strings, and each stays null if its key is absent.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    @SerializedName("userprofile")
    private Userprofile userprofile;
    @SerializedName("status")
    private String status;

    /**
     * message has a getter but no setter, so only deserialization sets it.
     */
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setUserprofile(Userprofile userprofile) {
        this.userprofile = userprofile;
    }

    public Userprofile getUserprofile() {
        return userprofile;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
