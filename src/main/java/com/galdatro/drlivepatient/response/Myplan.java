/*
 * Holds a plan's name, amount, doctor limits as min and max strings, creation time and its
 * planDetails list, all read by Gson. Java serialization of this object also writes every
 * PlanDetails in that list. That type must therefore be Serializable as well, or serializing this
 * object throws NotSerializableException.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The plan of the old plan screens. Serializable, because it is passed to MyPlanDetailActivity as an
 * Intent extra.
 */
public class Myplan implements Serializable {

    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Both limits are text; nothing here checks that min is not above max.
     */
    @SerializedName("doctor_limit_min")
    @Expose
    private String doctor_limit_min;
    @SerializedName("doctor_limit_max")
    @Expose
    private String doctor_limit_max;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("planDetails")
    @Expose
    private List<PlanDetails> planDetails = null;

    public String getPlanName() {
        return planName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDoctor_limit_min() {
        return doctor_limit_min;
    }

    public String getDoctor_limit_max() {
        return doctor_limit_max;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<PlanDetails> getPlanDetails() {
        return planDetails;
    }

}
