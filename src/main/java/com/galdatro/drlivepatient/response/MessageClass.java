package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message, from the history call and from the socket alike. "sender_id", "type" and
 * "message" are the keys the app itself emits with a message.
 */
public class MessageClass {

    @SerializedName("sender_id")
    @Expose
    private String senderId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;

    public String getSenderId() {
        return senderId;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedOn() {
        return createdOn;
    }

}
