/*
 * Gson model for one subscription's consultation counts: subscription id, consultation,
 * consultation_num and consultation_used, all as strings. It is Serializable so it can pass
 * through Java serialization, and toString prints every field for logging.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanDetails implements Serializable {
    /**
     * This public int is copied into serialVersionUID. Raising it, say from 3 to 4, makes objects
     * serialized under 3 fail to deserialize with an InvalidClassException.
     */
    public final static int mSerialVersionUID = 3;
    private static final long serialVersionUID = mSerialVersionUID;
    @SerializedName("subscription_id")
    @Expose
    private String subscriptionId;

    @SerializedName("consultation")
    @Expose
    private String consultation;

    @SerializedName("consultation_num")
    @Expose
    private String consultationNum;

    /**
     * Like the other counts this is a String, so it must be parsed before any arithmetic.
     */
    @SerializedName("consultation_used")
    @Expose
    private String consultationUsed;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getConsultation() {
        return consultation;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    public String getConsultationNum() {
        return consultationNum;
    }

    public void setConsultationNum(String consultationNum) {
        this.consultationNum = consultationNum;
    }

    public String getConsultationUsed() {
        return consultationUsed;
    }

    public void setConsultationUsed(String consultationUsed) {
        this.consultationUsed = consultationUsed;
    }

    @Override
    public String toString() {
        // Produces text such as PlanDetails{subscriptionId='7', consultation='x',
        // consultationNum='10', consultationUsed='4'}; a null field prints as 'null' inside its
        // quotes.
        return "PlanDetails{" +
                "subscriptionId='" + subscriptionId + '\'' +
                ", consultation='" + consultation + '\'' +
                ", consultationNum='" + consultationNum + '\'' +
                ", consultationUsed='" + consultationUsed + '\'' +
                '}';
    }
}
