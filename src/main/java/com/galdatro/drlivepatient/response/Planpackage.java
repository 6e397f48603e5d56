/*
 * Describes one package (id, name, price, doctor limits, color, icon and a nested list of
 * PlanOption), filled by Gson and carried between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and both the Parcel constructor and
 * readFromParcel read them back in that same order. The option list goes through Parcel's list
 * methods using PlanOption's class loader. A new field must be added at the same position in all
 * three methods.
 */
package com.galdatro.drlivepatient.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Planpackage implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("plan_options")
    @Expose
    private List<PlanOption> planOptions = null;
    @SerializedName("plan_price")
    @Expose
    private String planPrice;
    /**
     * The min and max limits arrive as separate strings and are never checked against each other;
     * the value= form of the annotation works the same as passing the key directly.
     */
    @SerializedName(value = "doctor_limit_min")
    @Expose
    private String doctor_limit_min;
    @SerializedName(value = "doctor_limit_max")
    @Expose
    private String doctor_limit_max;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("icon")
    @Expose
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public List<PlanOption> getPlanOptions() {
        return planOptions;
    }

    public void setPlanOptions(List<PlanOption> planOptions) {
        this.planOptions = planOptions;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public String getDoctor_limit_min() {
        return doctor_limit_min;
    }

    public void setDoctor_limit_min(String doctor_limit_min) {
        this.doctor_limit_min = doctor_limit_min;
    }

    public String getDoctor_limit_max() {
        return doctor_limit_max;
    }

    public void setDoctor_limit_max(String doctor_limit_max) {
        this.doctor_limit_max = doctor_limit_max;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * A fresh ArrayList is assigned before readList, which only adds into the list it is given.
     * This leaves planOptions non-null, though possibly empty, after unparceling.
     */
    protected Planpackage(Parcel in) {
        this.id = in.readString();
        this.planName = in.readString();
        this.planOptions = new ArrayList<PlanOption>();
        // PlanOption's class loader lets the Parcel find PlanOption.CREATOR for each element that
        // writeList stored as a Parcelable.
        in.readList(this.planOptions, PlanOption.class.getClassLoader());
        this.planPrice = in.readString();
        this.doctor_limit_min = in.readString();
        this.doctor_limit_max = in.readString();
        this.color = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<Planpackage> CREATOR = new Creator<Planpackage>() {
        @Override
        public Planpackage createFromParcel(Parcel source) {
            return new Planpackage(source);
        }

        @Override
        public Planpackage[] newArray(int size) {
            return new Planpackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-arg constructor, usable by Gson and by code that builds a package by hand; planOptions
     * stays null until it is set.
     */
    public Planpackage() {
    }

    /**
     * Writes in the order id, planName, planOptions, planPrice, doctor_limit_min,
     * doctor_limit_max, color, icon. The constructor above and readFromParcel below read in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.planName);
        dest.writeList(this.planOptions);
        dest.writeString(this.planPrice);
        dest.writeString(this.doctor_limit_min);
        dest.writeString(this.doctor_limit_max);
        dest.writeString(this.color);
        dest.writeString(this.icon);
    }

    /**
     * Refills an existing instance from a Parcel in the same sequence as the Parcel constructor.
     * It replaces planOptions with a new list rather than adding to the old one.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.planName = source.readString();
        this.planOptions = new ArrayList<PlanOption>();
        source.readList(this.planOptions, PlanOption.class.getClassLoader());
        this.planPrice = source.readString();
        this.doctor_limit_min = source.readString();
        this.doctor_limit_max = source.readString();
        this.color = source.readString();
        this.icon = source.readString();
    }


}
