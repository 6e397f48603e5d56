/*
 * Maps a profile check onto status and completed, both raw strings, so completed is text rather
 * than a boolean and reads null if absent.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckProfileStatusResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("completed")
    @Expose
    private String completed;

    public String getStatus() {
        return status;
    }

    public String getCompleted() {
        return completed;
    }

}
