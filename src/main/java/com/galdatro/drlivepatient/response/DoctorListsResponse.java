/*
 * Maps a doctor list reply through Gson with a status string and one doctorlisting array. Its
 * nested Doctorlisting adds an experience string beside year and month, and carries call and visit
 * fees, on_call and on_visit, available_status, recommended and favourite, all as strings. Unlike
 * the entries of the other list models, it has getters only, so favourite cannot be changed in
 * place.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorListsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("doctorlisting")
    @Expose
    private List<Doctorlisting> doctorlisting = null;

    public String getStatus() {
        return status;
    }

    public List<Doctorlisting> getDoctorlisting() {
        return doctorlisting;
    }

    /**
     * A separate static class from the Doctorlisting types of DoctorListResponse and
     * DoctorCallListResponse despite the shared name, so objects of one cannot be passed where
     * another is expected.
     */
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
        /**
         * experience is a single string here, while the detail models map a key of that name to a
         * list; a JSON array under this key would make Gson fail the parse.
         */
        @SerializedName("experience")
        @Expose
        private String experience;
        @SerializedName("year")
        @Expose
        private String year;
        @SerializedName("month")
        @Expose
        private String month;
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

        public String getExperience() {
            return experience;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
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

        /**
         * No setFavourite exists here, so the favourite value can only change through a new parse.
         */
        public String getFavourite() {
            return favourite;
        }

    }

}
