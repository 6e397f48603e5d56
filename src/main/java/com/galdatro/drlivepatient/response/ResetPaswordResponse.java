/*
 * Gson model for a reply with two strings: the status and the value under the "updatepassword"
 * key.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPaswordResponse {


    /**
     * The field and its accessors are named forgotPassword, but the annotation maps it to
     * "updatepassword"; only the annotation decides which key is read.
     */
    @SerializedName("updatepassword")
    @Expose
    private String forgotPassword;
    @SerializedName("status")
    @Expose
    private String status;

    public String getForgotPassword() {
        return forgotPassword;
    }

    public void setForgotPassword(String forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
