/*
 * Gson model for a reply with two plain strings, "notificationread" and "status". Each has a
 * getter and setter that do no checks or conversion.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationReadResponse {

    @SerializedName("notificationread")
    @Expose
    private String notificationread;
    @SerializedName("status")
    @Expose
    private String status;

    public String getNotificationread() {
        return notificationread;
    }

    public void setNotificationread(String notificationread) {
        this.notificationread = notificationread;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
