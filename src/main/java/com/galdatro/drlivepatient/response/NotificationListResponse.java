/*
 * Gson model for a notification-list reply: a status string plus a list of Mynotification under
 * "mynotification", read through the getters after parsing.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListResponse {


    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The list starts as null and stays null when the reply lacks the key, so callers must check
     * it before iterating.
     */
    @SerializedName("mynotification")
    @Expose
    private List<Mynotification> mynotification = null;

    public List<Mynotification> getMynotification() {
        return mynotification;
    }

    public void setMynotification(List<Mynotification> mynotification) {
        this.mynotification = mynotification;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
