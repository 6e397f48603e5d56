/*
 * Maps a status string and a centerslisting array through Gson, each array element becoming a
 * CenterslistingItem with a name and a coordinate pair. The list stays null, not empty, when the
 * key is missing.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("centerslisting")
    @Expose
    private List<CenterslistingItem> centerslisting = null;

    public String getStatus() {
        return status;
    }

    public List<CenterslistingItem> getCenterslisting() {
        return centerslisting;
    }

    public static class CenterslistingItem {

        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Latitude and longitude are kept as strings, so turning them into numbers is left to the
         * reader, and a malformed value fails only there.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;

        public String getName() {
            return name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

    }

}
