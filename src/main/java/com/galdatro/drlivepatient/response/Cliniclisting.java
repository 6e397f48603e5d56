/*
 * Maps one clinic reduced to its clinic_id and clinic_name keys; both are strings that stay null
 * when their key is missing.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cliniclisting {

    @SerializedName("clinic_id")
    @Expose
    private String clinicId;
    @SerializedName("clinic_name")
    @Expose
    private String clinicName;

    public String getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

}
