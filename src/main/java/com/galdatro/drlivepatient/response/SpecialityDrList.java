package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialityDrList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("specialty")
    @Expose
    private String specialty;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("callFee")
    @Expose
    private String callFee;
    @SerializedName("visitFees")
    @Expose
    private String visitFees;
    @SerializedName("on_call")
    @Expose
    private String on_call;
    @SerializedName("on_visit")
    @Expose
    private String on_visit;
    @SerializedName("availableStatus")
    @Expose
    private String availableStatus;
    @SerializedName("recommended")
    @Expose
    private String recommended;
    @SerializedName("favourite")
    @Expose
    private String favourite;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getRating() {
        return rating;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getCallFee() {
        return callFee;
    }

    public String getVisitFees() {
        return visitFees;
    }

    public String getOn_call() {
        return on_call;
    }

    public String getOn_visit() {
        return on_visit;
    }

    public String getAvailableStatus() {
        return availableStatus;
    }

    public String getRecommended() {
        return recommended;
    }

    public String getFavourite() {
        return favourite;
    }

}
