/*
 * Maps an availability check through Gson: status, message, and checkavailability as a plain list
 * of strings. The list is null, not empty, when the server omits it.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckAvailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("checkavailability")
    @Expose
    private List<String> checkavailability = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getCheckavailability() {
        return checkavailability;
    }

}
