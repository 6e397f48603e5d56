/*
 * Maps a clinic list through Gson: a status string and a cliniclisting array whose elements become
 * CliniclistingD objects with id, name, address, distance and coordinates, all as strings. Each
 * item also carries a selected flag that the JSON does not fill; it starts false and changes only
 * through setSelected.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClinicListDataResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("cliniclisting")
    @Expose
    private List<CliniclistingD> cliniclisting = null;

    public String getStatus() {
        return status;
    }

    public List<CliniclistingD> getCliniclisting() {
        return cliniclisting;
    }

    /**
     * selected is screen state only (the chosen clinic).
     */
    public static class CliniclistingD {

        @SerializedName("clinic_id")
        @Expose
        private String clinicId;
        @SerializedName("clinic_name")
        @Expose
        private String clinicName;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * distance is kept exactly as the server sends it; no unit or number conversion happens
         * here.
         */
        @SerializedName("distance")
        @Expose
        private String distance;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        private boolean selected;

        public String getClinicId() {
            return clinicId;
        }

        public String getClinicName() {
            return clinicName;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

}
