/*
 * One feedback entry read by Gson: user name, rating, comment and createdAt, all as Strings. A
 * numeric rating such as 4 arrives as the text "4", so callers must parse it.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, because DoctorDetailNew holds a list of these.
 */
public class FeedbackNew implements Serializable {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * createdAt keeps the server's text as it is; nothing here parses it as a date.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getUserName() {
        return userName;
    }

    public String getRating() {
        return rating;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

}
