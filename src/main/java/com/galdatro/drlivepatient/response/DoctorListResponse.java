/*
 * Maps a doctor list reply through Gson that carries two arrays of the same nested Doctorlisting
 * type, doctorlisting and doctorlistingFavourite. Each entry holds its values as strings, such as
 * fees, on_call, on_visit, available_status and recommended, plus a nested Slottime object with
 * call and visit strings. Either list, and slottime, is null when its key is absent. favourite is
 * the only value with a setter.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("doctorlisting")
    @Expose
    private List<Doctorlisting> doctorlisting = null;
    /**
     * Filled with the same element type as doctorlisting; an entry present in both arrays is
     * parsed into two separate objects, so setFavourite on one leaves the other unchanged.
     */
    @SerializedName("doctorlistingFavourite")
    @Expose
    private List<Doctorlisting> doctorlistingFavourite = null;

    public String getStatus() {
        return status;
    }

    public List<Doctorlisting> getDoctorlisting() {
        return doctorlisting;
    }

    public List<Doctorlisting> getDoctorlistingFavourite() {
        return doctorlistingFavourite;
    }

    public static class Doctorlisting {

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
        @SerializedName("consult")
        @Expose
        private String consult;
        /**
         * Fee keys are snake_case, call_fee and visit_fees, unlike the camelCase callFees and
         * visitFees of the detail models; the getter names keep the underscores.
         */
        @SerializedName("call_fee")
        @Expose
        private String call_fee;
        @SerializedName("visit_fees")
        @Expose
        private String visit_fees;
        @SerializedName("on_call")
        @Expose
        private String on_call;
        @SerializedName("on_visit")
        @Expose
        private String on_visit;
        @SerializedName("available_status")
        @Expose
        private String available_status;
        @SerializedName("recommended")
        @Expose
        private String recommended;
        @SerializedName("favourite")
        @Expose
        private String favourite;
        /**
         * slottime is a nested JSON object, not a string; when the key is missing or null,
         * getSlottime returns null, and chaining getCall or getVisit onto it throws.
         */
        @SerializedName("slottime")
        @Expose
        private Slottime slottime;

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

        public String getConsult() {
            return consult;
        }

        public String getCall_fee() {
            return call_fee;
        }

        public String getVisit_fees() {
            return visit_fees;
        }

        public String getOn_call() {
            return on_call;
        }

        public String getOn_visit() {
            return on_visit;
        }

        public String getAvailable_status() {
            return available_status;
        }

        public String getRecommended() {
            return recommended;
        }

        public String getFavourite() {
            return favourite;
        }

        /**
         * The only mutator in this entry; it rewrites the in-memory string and sends nothing
         * anywhere, and a fresh parse yields new objects with the server's value.
         */
        public void setFavourite(String favourite) {
            this.favourite = favourite;
        }

        public Slottime getSlottime() {
            return slottime;
        }

        /**
         * Static nested inside Doctorlisting so Gson can build it without an enclosing instance;
         * call and visit are separate strings, each null when its key is missing.
         */
        public static class Slottime {

            @SerializedName("call")
            @Expose
            private String call;
            @SerializedName("visit")
            @Expose
            private String visit;

            public String getCall() {
                return call;
            }

            public String getVisit() {
                return visit;
            }

        }

    }

}
