/*
 * One payment entry: transaction id, plan name, amount, payment type, status and creation time,
 * all read as Strings by Gson.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transcation {

    /**
     * Gson reads exactly the key "transcation_id"; a JSON key spelled any other way leaves this
     * field null.
     */
    @SerializedName("transcation_id")
    @Expose
    private String transcationId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Keyed "created_at" in snake_case, unlike the "createdAt" key of other entries.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;

    public String getTranscationId() {
        return transcationId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

}
