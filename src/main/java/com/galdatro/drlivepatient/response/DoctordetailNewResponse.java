/*
 * Wraps a DoctorDetailNew object under doctordetail and a status string, and implements
 * Serializable. toString prints status in quotes and defers to the nested object's own toString
 * for doctordetail.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctordetailNewResponse implements Serializable {

    /**
     * serialVersionUID takes its value from this public constant, so changing UID also changes the
     * serialization id and breaks reading bytes written with 1L. Gson ignores both static fields.
     */
    public final static long UID = 1L;
    private static final long serialVersionUID = UID;

    @SerializedName("doctordetail")
    @Expose
    private DoctorDetailNew doctordetail;
    @SerializedName("status")
    @Expose
    private String status;

    public DoctorDetailNew getDoctordetail() {
        return doctordetail;
    }

    public void setDoctordetail(DoctorDetailNew doctordetail) {
        this.doctordetail = doctordetail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DoctordetailNewResponse{" +
                "doctordetail=" + doctordetail +
                ", status='" + status + '\'' +
                '}';
    }
}
