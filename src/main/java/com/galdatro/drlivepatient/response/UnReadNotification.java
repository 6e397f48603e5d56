/*
 * Gson model for a reply with two strings, "notificationunread" and "status", each returned
 * unchanged by its getter; neither is parsed or checked here.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnReadNotification {

    @SerializedName("notificationunread")
    @Expose
    private String notificationunread;
    @SerializedName("status")
    @Expose
    private String status;

    public String getNotificationunread() {
        return notificationunread;
    }

    public void setNotificationunread(String notificationunread) {
        this.notificationunread = notificationunread;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
