/*
 * One member entry read by Gson: profile fields and three consultation counters, all kept as
 * Strings with getters only.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * dob is the server's text; no date parsing or age arithmetic is done here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("relationship")
    @Expose
    private String relationship;
    /**
     * The counters are Strings such as "3". Compare them as numbers only after Integer.parseInt,
     * which throws NumberFormatException on null or non-digit text.
     */
    @SerializedName("total_consult")
    @Expose
    private String totalConsult;
    @SerializedName("total_call_consult")
    @Expose
    private String totalCallConsult;
    @SerializedName("total_visit_consult")
    @Expose
    private String totalVisitConsult;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getTotalConsult() {
        return totalConsult;
    }

    public String getTotalCallConsult() {
        return totalCallConsult;
    }

    public String getTotalVisitConsult() {
        return totalVisitConsult;
    }

}
