package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, because DoctorDetailNew holds a list of these.
 */
public class QualificationPhaseNew implements Serializable {

    @SerializedName("degree")
    @Expose
    private String degree;

    public String getDegree() {
        return degree;
    }

}
