/*
 * Parses a reply of nested levels: status, then a "version" object whose "patient" array lists
 * PatientItem entries. Each entry has an apiVersion and the recommendUpdate and forceUpdate flags.
 * version is null if its key is missing, and so is patient, so callers need null checks at both
 * levels before reading an item.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("version")
    @Expose
    private Version version;

    public String getStatus() {
        return status;
    }

    public Version getVersion() {
        return version;
    }

    public static class Version {

        @SerializedName("patient")
        @Expose
        private List<PatientItem> patient = null;

        public List<PatientItem> getPatient() {
            return patient;
        }

        public static class PatientItem {

            @SerializedName("apiVersion")
            @Expose
            private String apiVersion;
            /**
             * Both update flags are text; a JSON true or 1 arrives as "true" or "1".
             */
            @SerializedName("recommendUpdate")
            @Expose
            private String recommendUpdate;
            @SerializedName("forceUpdate")
            @Expose
            private String forceUpdate;

            public String getApiVersion() {
                return apiVersion;
            }

            public String getRecommendUpdate() {
                return recommendUpdate;
            }

            public String getForceUpdate() {
                return forceUpdate;
            }

        }

    }

}
