/*
 * Reply holding status, message and the "myplan" array of MyPlanNew entries. The list is null when
 * the key is missing or null, so guard before calling size or iterating.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPlanNewResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("myplan")
    @Expose
    private List<MyPlanNew> myplan = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MyPlanNew> getMyplan() {
        return myplan;
    }

}
