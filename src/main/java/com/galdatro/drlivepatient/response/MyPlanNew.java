/*
 * Holds one plan entry as parsed by Gson: name, speciality, amount, colour, icon, consultation
 * totals, validity, createdAt, receipt and the recommended doctors list. Java serialization of
 * this object also writes every RecommendedDoctorsNew in that list, so each element must stay
 * Serializable. The list Gson creates for a List field is an ArrayList, which is Serializable
 * itself.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One bought plan. Serializable, because it is passed to the plan detail screen as an Intent
 * extra; so is RecommendedDoctorsNew, which it holds.
 */
public class MyPlanNew implements Serializable {

    @SerializedName("plan_id")
    @Expose
    private String planId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("speciality")
    @Expose
    private String speciality;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * consultation_num and consultation_used are both text. The consultations left need two
     * Integer.parseInt calls; for example "10" and "3" give 7.
     */
    @SerializedName("consultation_num")
    @Expose
    private String consultationNum;
    @SerializedName("consultation_used")
    @Expose
    private String consultationUsed;
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * receipt is stored exactly as received; nothing here checks or opens it.
     */
    @SerializedName("receipt")
    @Expose
    private String receipt;
    /**
     * Null, not empty, when the key is missing, so check it before iterating.
     */
    @SerializedName("recommendedDoctors")
    @Expose
    private List<RecommendedDoctorsNew> recommendedDoctors = null;

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getAmount() {
        return amount;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getConsultationNum() {
        return consultationNum;
    }

    public String getConsultationUsed() {
        return consultationUsed;
    }

    public String getValidity() {
        return validity;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getReceipt() {
        return receipt;
    }

    public List<RecommendedDoctorsNew> getRecommendedDoctors() {
        return recommendedDoctors;
    }

}
