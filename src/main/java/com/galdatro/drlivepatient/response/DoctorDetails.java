/*
 * Maps a doctor detail reply through Gson: status, message and a doctordetail object. Doctordetail
 * holds the profile as strings (name, image, mobile, specialty, registrationNum, rating, address,
 * distance, etaTime, fees, availableStatus) plus lists of qualifications, experience, feedback,
 * availabilityCall and availabilityVisit. Qualification is nested inside Doctordetail and carries
 * only a degree string. Nothing here converts values, and every absent key or list reads back as
 * null.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorDetails {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * doctordetail is a nested JSON object; if its key is absent or null, getDoctordetail returns
     * null and a caller chaining another getter onto it gets a NullPointerException.
     */
    @SerializedName("doctordetail")
    @Expose
    private Doctordetail doctordetail;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Doctordetail getDoctordetail() {
        return doctordetail;
    }

    /**
     * Static nested so Gson can instantiate it alone; unlike DoctorDetailNew it is not
     * Serializable and has no id field or slot days, only the availabilityCall and
     * availabilityVisit lists.
     */
    public static class Doctordetail {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("specialty")
        @Expose
        private String specialty;
        /**
         * The key is qualifications, plural, with items of the nested Qualification type, whereas
         * DoctorDetailNew reads qualification into QualificationPhaseNew items; the two shapes are
         * not interchangeable.
         */
        @SerializedName("qualifications")
        @Expose
        private List<Qualification> qualifications = null;
        @SerializedName("registrationNum")
        @Expose
        private String registrationNum;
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
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * distance and etaTime are kept as the server sends them; no unit or number conversion
         * happens in this model.
         */
        @SerializedName("distance")
        @Expose
        private String distance;
        @SerializedName("etaTime")
        @Expose
        private String etaTime;
        @SerializedName("callFees")
        @Expose
        private String callFees;
        @SerializedName("visitFees")
        @Expose
        private String visitFees;
        @SerializedName("availableStatus")
        @Expose
        private String availableStatus;
        @SerializedName("experience")
        @Expose
        private List<Experience> experience = null;
        /**
         * The key is feedback, singular, mapped to FeedbackResponse items; DoctorDetailNew reads
         * feedbacks into FeedbackNew items instead.
         */
        @SerializedName("feedback")
        @Expose
        private List<FeedbackResponse> feedback = null;
        @SerializedName("availabilityCall")
        @Expose
        private List<AvailabilityCall> availabilityCall = null;
        @SerializedName("availabilityVisit")
        @Expose
        private List<AvailabilityVisit> availabilityVisit = null;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSpecialty() {
            return specialty;
        }

        public List<Qualification> getQualifications() {
            return qualifications;
        }

        public String getRegistrationNum() {
            return registrationNum;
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

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getEtaTime() {
            return etaTime;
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

        public List<Experience> getExperience() {
            return experience;
        }

        public List<FeedbackResponse> getFeedback() {
            return feedback;
        }

        public List<AvailabilityCall> getAvailabilityCall() {
            return availabilityCall;
        }

        public List<AvailabilityVisit> getAvailabilityVisit() {
            return availabilityVisit;
        }

        /**
         * Nested two levels deep, so outside code names it
         * DoctorDetails.Doctordetail.Qualification; its single degree string is null when missing.
         */
        public static class Qualification {

            @SerializedName("degree")
            @Expose
            private String degree;

            public String getDegree() {
                return degree;
            }

        }

    }

}
