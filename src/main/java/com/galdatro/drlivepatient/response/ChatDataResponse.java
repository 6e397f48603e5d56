package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message as the socket delivers it. The key is the "sender_id" the app itself emits.
 */
public class ChatDataResponse {

    @SerializedName("sender_id")
    @Expose
    private String senderId;

    public String getSenderId() {
        return senderId;
    }

}
