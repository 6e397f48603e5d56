/*
 * Has the same user_name, rating and comment keys as FeedbackNew, but no createdAt. It is not
 * Serializable, so Java serialization cannot write it.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackResponse {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("comment")
    @Expose
    private String comment;

    public String getUserName() {
        return userName;
    }

    public String getRating() {
        return rating;
    }

    public String getComment() {
        return comment;
    }

}
