/*
 * One record entry: id, patient and hospital names, a type, a date and a file reference, each kept
 * as the server's String. type and file pass through untouched, so anything done with them depends
 * on their exact text.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Patientrecord {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("patientName")
    @Expose
    private String patientName;
    @SerializedName("hospitalName")
    @Expose
    private String hospitalName;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("file")
    @Expose
    private String file;

    public String getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getFile() {
        return file;
    }

}
