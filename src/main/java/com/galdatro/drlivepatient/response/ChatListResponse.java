/*
 * Maps a chat history reply through Gson: a status string and the userchathistory array, whose
 * elements become MessageClass objects. The list is null when the key is absent. Doctorchathistory
 * is a separate static nested model of one message with sender_id, type, message and createdOn,
 * all kept as strings.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("userchathistory")
    @Expose
    private List<MessageClass> userchathistory = null;

    public String getStatus() {
        return status;
    }

    public List<MessageClass> getUserchathistory() {
        return userchathistory;
    }

    public static class Doctorchathistory {

        @SerializedName("sender_id")
        @Expose
        private String senderId;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * createdOn stays the raw server string; no date parsing happens in this model.
         */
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

}
