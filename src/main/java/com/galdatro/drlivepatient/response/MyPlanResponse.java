/*
 * Gson model for a reply with a status string and a single Myplan object under "myplan". getMyplan
 * returns null when the reply omits that key.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyPlanResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("myplan")
    @Expose
    private Myplan myplan;

    public Myplan getMyplan() {
        return myplan;
    }

    public void setMyplan(Myplan myplan) {
        this.myplan = myplan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
