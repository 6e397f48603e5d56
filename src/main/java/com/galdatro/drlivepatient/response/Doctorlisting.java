/*
 * Holds one doctor entry that Gson parses from a JSON object. Each field is filled from the key
 * named in its @SerializedName, and each getter only returns the stored value. Every value is a
 * String, numeric ones such as rating, year and call_fee included, so callers parse them
 * themselves. A key the JSON lacks leaves its field null.
 */
package com.galdatro.drlivepatient.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Doctorlisting {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("specialty")
    @Expose
    private String specialty;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("experience")
    @Expose
    private String experience;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("call_fee")
    @Expose
    private String call_fee;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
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

    public String getCall_fee() {
        return call_fee;
    }

}
