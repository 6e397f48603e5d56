/*
 * One plan package entry read by Gson: id, name, speciality, price, consultation count, validity,
 * colour and icon. Unlike MyPlanNew, it is not Serializable, and it reads the price from
 * "plan_price" rather than "amount". The two classes therefore cannot parse the same JSON without
 * losing the price.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanPackagesNew {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("speciality")
    @Expose
    private String speciality;
    @SerializedName("plan_price")
    @Expose
    private String planPrice;
    @SerializedName("consultation_num")
    @Expose
    private String consultationNum;
    /**
     * validity is text, and no unit is given here.
     */
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("icon")
    @Expose
    private String icon;

    public String getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public String getConsultationNum() {
        return consultationNum;
    }

    public String getValidity() {
        return validity;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

}
