/*
 * Maps one doctor's profile through Gson: id, name, image, specialty, rating, year and month,
 * consult and about text, call and visit fees, availableStatus and favourite, all as strings, plus
 * four lists. qualification, experience and feedbacks map to their own item types;
 * availabilitySlots holds AvSlot days, each with its own list of AvailabilitySlotPhaseNew times.
 * Every list is null when its key is absent, and the class offers getters only.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Doctor profile of the new detail screen. Serializable like DoctordetailNewResponse, which holds it;
 * so are the item types of its lists.
 */
public class DoctorDetailNew implements Serializable {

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
    @SerializedName("qualification")
    @Expose
    private List<QualificationPhaseNew> qualification = null;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("consult")
    @Expose
    private String consult;
    @SerializedName("about")
    @Expose
    private String about;
    /**
     * callFees and visitFees are camelCase keys here, unlike the call_fee and visit_fees keys of
     * the list replies, so the two model families map different JSON names for fees.
     */
    @SerializedName("callFees")
    @Expose
    private String callFees;
    @SerializedName("visitFees")
    @Expose
    private String visitFees;
    @SerializedName("availableStatus")
    @Expose
    private String availableStatus;
    @SerializedName("favourite")
    @Expose
    private String favourite;
    @SerializedName("experience")
    @Expose
    private List<Experience> experience = null;
    @SerializedName("feedbacks")
    @Expose
    private List<FeedbackNew> feedbacks = null;
    /**
     * The key is snake_case availability_slots while the neighbouring keys are camelCase, so
     * SerializedName must match it exactly or the list stays null. Java serialization includes the
     * non-transient selected flags of the days and slots, so a serialized copy keeps the
     * highlighted day and chosen slot.
     */
    @SerializedName("availability_slots")
    @Expose
    private List<AvSlot> availabilitySlots = null;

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

    public List<QualificationPhaseNew> getQualification() {
        return qualification;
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

    public String getConsult() {
        return consult;
    }

    public String getAbout() {
        return about;
    }

    public String getCallFees() {
        return callFees;
    }

    public String getVisitFees() {
        return visitFees;
    }

    public String getAvailableStatus() {
        return availableStatus;
    }

    public String getFavourite() {
        return favourite;
    }

    public List<Experience> getExperience() {
        return experience;
    }

    public List<FeedbackNew> getFeedbacks() {
        return feedbacks;
    }

    public List<AvSlot> getAvailabilitySlots() {
        return availabilitySlots;
    }

}
